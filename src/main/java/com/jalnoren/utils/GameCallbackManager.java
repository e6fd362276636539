/*
 * Holds one static GameCallback and relays name, method and param to it. Calls made while no
 * callback is set are dropped, and a new callback replaces the old one.
 */
package com.jalnoren.utils;

public class GameCallbackManager {
    public interface GameCallback {
        void onGameCallback(String name, String method, String param);
    }

    private static GameCallback callback;

    public static void setCallback(GameCallback gameCallback) {
        callback = gameCallback;
    }

    public static void gameCallback(String name, String method, String param) {
        if (callback != null) {
            callback.onGameCallback(name, method, param);
        }
    }
}

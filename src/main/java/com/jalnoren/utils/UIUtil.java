/*
 * Activity helpers built on App: start an activity for a result from mainActivity, post delayed
 * work to the main thread, and open a screen by class name.
 */
package com.jalnoren.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jalnoren.app.App;

public class UIUtil {
    public static void mainStartActivityForResult(Intent intent, int requestCode) {
        // Throws NullPointerException while no main activity is alive, because App clears
        // mainActivity when that activity is destroyed.
        App.get().mainActivity.startActivityForResult(intent, requestCode);
    }

    public static void postTaskDelay(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    public static void startActivityByName(Activity from, String className, String key, String value) {
        // Any exception, such as an unknown class or a null from activity, is printed and
        // swallowed, so the caller can't tell whether the screen opened.
        try {
            from.startActivity(new Intent().setClassName(from, className).putExtra(key, value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

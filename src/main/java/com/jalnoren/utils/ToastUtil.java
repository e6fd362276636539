/*
 * Shows a long toast with the application context from App.get().
 */
package com.jalnoren.utils;

import android.widget.Toast;

import com.jalnoren.app.App;

public class ToastUtil {
    public static void showToastLong(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_LONG).show();
    }
}

/*
 * Logs at error level through android.util.Log, using the tag BBLog when none is given.
 */
package com.jalnoren.utils;

import android.util.Log;

public class BBLogUtil {
    public static void e(String msg) {
        e("BBLog", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

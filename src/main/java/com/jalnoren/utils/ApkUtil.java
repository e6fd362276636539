/*
 * Reads two boolean flags from the app's resources, so the answers are fixed per build; App.get()
 * must already be set.
 */
package com.jalnoren.utils;

import com.jalnoren.app.App;
import com.jalnoren.plugin.verify.R;

public class ApkUtil {
    public static boolean isInternationalApp() {
        return App.get().getResources().getBoolean(R.bool.international_app);
    }

    public static boolean isDomesticChannelInternationalApp() {
        return App.get().getResources().getBoolean(R.bool.domestic_channel_international_app);
    }
}

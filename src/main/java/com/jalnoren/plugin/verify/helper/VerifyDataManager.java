/*
 * Singleton whose init copies the verify_type_multiplication resource flag into the
 * VERIFY_TYPE_MULTIPLICATION preference; it needs App.get() set, so it must run after
 * App.onCreate.
 */
package com.jalnoren.plugin.verify.helper;

import com.jalnoren.app.App;
import com.jalnoren.plugin.verify.R;
import com.jalnoren.utils.SpUtil;

public class VerifyDataManager {
    private static final VerifyDataManager INSTANCE = new VerifyDataManager();

    public static VerifyDataManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        SpUtil.putBoolean("VERIFY_TYPE_MULTIPLICATION", App.get().getResources().getBoolean(R.bool.verify_type_multiplication));
    }
}

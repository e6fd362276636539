/*
 * Base for app modules: App constructs each one, calls afterSDKInit once, and looks it up by its
 * getModuleImpl object.
 */
package com.jalnoren.base;

import android.content.Context;

public abstract class AppModule<T> {
    public AppModule(Context context) {
    }

    public abstract String desc();

    public void afterSDKInit() {
    }

    public abstract T getModuleImpl();

    public abstract String getModuleName();
}

/*
 * Application subclass that keeps one static instance, builds its module list once in onCreate and
 * tracks activities through its own lifecycle callbacks. onCreate registers those callbacks, adds
 * the PluginVerify module and calls afterSDKInit on each module in order. getModule then finds a
 * module by the type of the object its getModuleImpl returns. mainActivity holds the first created
 * activity until that activity is destroyed, and curAct holds the last resumed one; helpers use
 * both as launch contexts.
 */
package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.verify.PluginVerify;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private static App app;
    private final List<AppModule<?>> modules = new ArrayList<>();
    public Activity mainActivity;
    private Activity curAct;

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first, so App.get() already returns it while modules are
        // constructed and initialized.
        app = this;
        registerActivityLifecycleCallbacks(this);
        modules.add(new PluginVerify(this));
        for (AppModule<?> module : modules) {
            module.afterSDKInit();
        }
    }

    public <T> AppModule<T> getModule(Class<T> type) {
        for (AppModule<?> module : modules) {
            // The first module whose implementation matches wins; null comes back when none does.
            if (type.isInstance(module.getModuleImpl())) {
                return (AppModule<T>) module;
            }
        }
        return null;
    }

    public Activity getCurAct() {
        return curAct;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Later activities never replace a living mainActivity; after it is destroyed and cleared,
        // the next created activity takes its place.
        if (mainActivity == null) {
            mainActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curAct = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mainActivity == activity) {
            mainActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

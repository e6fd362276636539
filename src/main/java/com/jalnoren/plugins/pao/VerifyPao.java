/*
 * Returns the verify module's name; throws NullPointerException when no module has an IVerify
 * implementation.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.app.App;
import com.jalnoren.plugins.interfaces.IVerify;

public class VerifyPao {
    public static String getPluginName() {
        return App.get().getModule(IVerify.class).getModuleName();
    }
}

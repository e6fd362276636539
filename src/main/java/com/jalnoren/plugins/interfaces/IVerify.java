/*
 * Contract of the verify module's implementation, reached through
 * App.getModule(IVerify.class).getModuleImpl(). The showVerify overloads differ in whether they
 * take a vertical value, an icon resource id and a VerifyListener. Only the overloads without a
 * listener return a boolean.
 */
package com.jalnoren.plugins.interfaces;

import com.jalnoren.listeners.VerifyListener;

public interface IVerify {
    boolean isLock();
    void showFlowRemindSetting(int requestCode);
    boolean showVerify(int titleKind, int requestCode, String place);
    boolean showVerify(int titleKind, int requestCode, String place, int vertical);
    boolean showVerifyForMain(int titleKind, int requestCode, String place, int vertical);
    void showVerify(int titleKind, int requestCode, String place, VerifyListener from);
    void showVerify(int titleKind, int requestCode, String place, int vertical, VerifyListener from);
    void showVerify(int titleKind, int requestCode, String place, int vertical, int imageVoiceId, VerifyListener from);
}

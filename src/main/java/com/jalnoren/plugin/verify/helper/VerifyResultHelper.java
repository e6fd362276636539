/*
 * Passes a result code to one statically held VerifyListener. Code 1 means success; any other code
 * means failure, along with VerifyFormHelper's current lock state. With no listener set, the
 * result is dropped.
 */
package com.jalnoren.plugin.verify.helper;

import com.jalnoren.listeners.VerifyListener;
import com.ralbetec.jalnoren.verify.VerifyFormHelper;

public class VerifyResultHelper {
    private static VerifyListener listener;

    public static void setListener(VerifyListener verifyListener) {
        listener = verifyListener;
    }

    public static void dispatchResult(int resultCode) {
        if (listener == null) {
            return;
        }
        if (resultCode == 1) {
            listener.verifySuccess();
        } else {
            listener.verifyFailure(VerifyFormHelper.get().isLocked());
        }
    }
}

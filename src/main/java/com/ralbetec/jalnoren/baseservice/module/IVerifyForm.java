/*
 * Declares the callback that receives a verification's request code, result code and optional
 * data.
 */
package com.ralbetec.jalnoren.baseservice.module;

import android.content.Intent;

public interface IVerifyForm {
    interface OnVerifyResult {
        void onVerifyResult(int srcRequestCode, int resultCode, Intent data);
    }
}

/*
 * Receives a verification outcome; a failure also says whether answering is locked.
 */
package com.jalnoren.listeners;

public interface VerifyListener {
    void verifySuccess();

    void verifyFailure(boolean isLock);
}

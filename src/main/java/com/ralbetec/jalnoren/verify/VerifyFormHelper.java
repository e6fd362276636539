/*
 * Singleton holding verification settings (lock time, maximum errors, skip flag, icon id) and a
 * running count of wrong answers. countAnswer clears the count on a right answer. Once wrong
 * answers reach maxErrorTime, it clears the count and locks until elapsedRealtime plus lockTime.
 * isLocked compares the same clock with that deadline, so deep-sleep time counts toward the lock.
 */
package com.ralbetec.jalnoren.verify;

import android.os.SystemClock;

public class VerifyFormHelper {
    private static final VerifyFormHelper INSTANCE = new VerifyFormHelper();
    private long lockTime;
    private boolean avoidVerify;
    private int maxErrorTime;
    private int imageVoiceId = -1;
    private int errorTime;
    private long lockedUntil;

    public static VerifyFormHelper get() {
        return INSTANCE;
    }

    public void init() {
        errorTime = 0;
        lockedUntil = 0;
        imageVoiceId = -1;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public void setAvoidVerify(boolean avoidVerify) {
        this.avoidVerify = avoidVerify;
    }

    public boolean isAvoidVerify() {
        return avoidVerify;
    }

    public void setMaxErrorTime(int maxErrorTime) {
        this.maxErrorTime = maxErrorTime;
    }

    public void setImageVoiceId(int imageVoiceId) {
        this.imageVoiceId = imageVoiceId;
    }

    public int getImageVoiceId() {
        return imageVoiceId;
    }

    public boolean isLocked() {
        return SystemClock.elapsedRealtime() < lockedUntil;
    }

    public void countAnswer(boolean right) {
        if (right) {
            errorTime = 0;
        } else if (++errorTime >= maxErrorTime) {
            errorTime = 0;
            lockedUntil = SystemClock.elapsedRealtime() + lockTime;
        }
    }
}

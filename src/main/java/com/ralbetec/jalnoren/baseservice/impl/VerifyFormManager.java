/*
 * Shows a dialog that asks for the sum or product of two random numbers from 2 to 9. A right
 * answer reports 1 and a wrong one 0 through the Builder's OnVerifyResult, together with its
 * request code. The Builder gathers the title index, question type, place and request code.
 * showVerify reads VerifyFormHelper for the skip flag and the icon, and feeds each OK answer into
 * the helper's error count, which can start a lock. Cancel reports 0 without counting anything.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.jalnoren.plugin.verify.R;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.baseservice.module.IVerifyForm;
import com.ralbetec.jalnoren.verify.VerifyFormHelper;

import java.util.Random;

public class VerifyFormManager implements IVerifyForm {
    private static final VerifyFormManager INSTANCE = new VerifyFormManager();
    private final Random random = new Random();

    public static VerifyFormManager get() {
        return INSTANCE;
    }

    public boolean showVerify(Activity activity, final Builder builder) {
        // A missing or finishing activity gets no dialog and no result, only false.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        final VerifyFormHelper helper = VerifyFormHelper.get();
        // With avoidVerify set, 1 is sent at once, with no dialog and no counting.
        if (helper.isAvoidVerify()) {
            builder.sendResult(1);
            return true;
        }
        // Only verifyType 2 asks for a product; every other value, including the default 0, asks
        // for a sum.
        final boolean multiply = builder.verifyType == 2;
        // nextInt(8) gives 0 to 7, so each operand is 2 to 9; a=3 and b=7 expect "21" when
        // multiplied and "10" when added.
        final int a = 2 + random.nextInt(8);
        final int b = 2 + random.nextInt(8);
        final EditText answer = new EditText(activity);
        // titleKind indexes the verify_titles array, so an index outside it throws before any
        // dialog is shown.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getStringArray(R.array.verify_titles)[builder.titleKind])
                .setMessage(activity.getString(multiply ? R.string.verify_question_multiply : R.string.verify_question_add, a, b))
                .setView(answer)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The typed text is trimmed and compared as a string, so " 21 " counts as
                        // right, while "021" or an empty field counts as wrong.
                        boolean right = String.valueOf(multiply ? a * b : a + b).equals(answer.getText().toString().trim());
                        // Counting comes before sending, so code run from the result already sees
                        // any lock that this answer started.
                        helper.countAnswer(right);
                        builder.sendResult(right ? 1 : 0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        builder.sendResult(0);
                    }
                });
        // -1 means no icon, the value the helper starts with and restores in init.
        if (helper.getImageVoiceId() != -1) {
            dialog.setIcon(helper.getImageVoiceId());
        }
        BBLogUtil.e("VerifyForm", "show at " + builder.place);
        dialog.show();
        return true;
    }

    public static class Builder {
        private int titleKind;
        private OnVerifyResult result;
        private String place;
        private int verifyType;
        private int requestCode;

        public Builder setTitleKind(int titleKind) {
            this.titleKind = titleKind;
            return this;
        }

        public Builder setResult(OnVerifyResult result) {
            this.result = result;
            return this;
        }

        public Builder setPlace(String place) {
            this.place = place;
            return this;
        }

        public Builder setVerifyType(int verifyType) {
            this.verifyType = verifyType;
            return this;
        }

        public Builder setRequestVoice(boolean requestVoice) {
            return this;
        }

        public Builder setVertical(boolean vertical) {
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * Reports the stored request code with null data; a result sent with no OnVerifyResult set
         * is lost.
         */
        void sendResult(int resultCode) {
            if (result != null) {
                result.onVerifyResult(requestCode, resultCode, null);
            }
        }
    }
}

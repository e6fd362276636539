/*
 * Provides the verification module: after SDK setup it configures the shared VerifyFormHelper, and
 * each showVerify entry point checks the lock and a short repeat-call guard before building a
 * VerifyFormManager.Builder and showing the form. The overloads differ in whether they register a
 * VerifyListener with VerifyResultHelper, which then gets the result code through the builder's
 * callback, or a verifyFailure call when the form is not shown. Results for a few request codes
 * trigger follow-up actions such as a game callback or opening the parent or member center. When
 * ApkUtil.isInternationalApp() is true, setup is skipped and isLock reports false.
 */
package com.jalnoren.plugin.verify;

import android.content.Context;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.plugin.verify.activity.FlowRemindSettingActivity;
import com.jalnoren.plugin.verify.helper.VerifyDataManager;
import com.jalnoren.plugin.verify.helper.VerifyResultHelper;
import com.jalnoren.plugins.interfaces.IVerify;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.baseservice.impl.VerifyFormManager;
import com.ralbetec.jalnoren.baseservice.module.IVerifyForm;
import com.ralbetec.jalnoren.verify.VerifyFormHelper;

public class PluginVerify extends AppModule<IVerify> implements IVerify {

    private static final int LOCK_TIME = 60 * 1000;//锁屏时间
    private static final long TIME = 15 * 60 * 1000;

    /**
     * Time in milliseconds of the last showVerifyImpl call, whether it was accepted or rejected;
     * it starts at 0, so the first call always passes the 800 ms check.
     */
    private long lastTime;

    public PluginVerify(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "Verify";
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        if (ApkUtil.isInternationalApp()) {
            return;
        }
        // Data manager setup comes first; the helper's base init then runs before the lock time of
        // 60,000 ms and the limit of 4 errors are set on it.
        VerifyDataManager.getInstance().init();//初始化
        // 家长验证参数初始化
        VerifyFormHelper.get().init();//家长验证参数基础初始化
        VerifyFormHelper.get().setLockTime(LOCK_TIME);
        VerifyFormHelper.get().setAvoidVerify(false);
        VerifyFormHelper.get().setMaxErrorTime(4);
    }

    @Override
    public boolean isLock() {
        // International builds never report a lock, so every showVerify path skips the lock branch
        // for them.
        if (ApkUtil.isInternationalApp()) {
            return false;
        }
        return VerifyFormHelper.get().isLocked();
    }

    @Override
    public void showFlowRemindSetting(int requestCode) {
        Intent intent = new Intent();
        try {
            // Any exception here, such as a missing main activity, is only logged, so the caller
            // gets no result for requestCode.
            intent.setClass(App.get().mainActivity, FlowRemindSettingActivity.class);
            UIUtil.mainStartActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            BBLogUtil.e("App.get().getCurrentAct() is error");
        }
    }

    /**
     * Shared by showVerifyImpl and showVerifyForMain and recomputed on each call before the
     * builder reads it.
     */
    private int verifyType;

    /**
     * 多数验证
     */
    private static final int VERIFY_TYPE_MULTIPLE_MULTI = 2;
    /**
     * 默认
     */
    private static final int VERIFY_TYPE_MULTIPLE_DEFAULT = 3;

    @Override
    public boolean showVerify(int titleKind, int requestCode, String place) {
        // Clears any listener left by an earlier listener overload, so this form's result is not
        // delivered to it.
        VerifyResultHelper.setListener(null);
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return false;
        }
        // Returns false without showing anything for domestic-channel international builds;
        // otherwise it uses the default vertical value 0, which maps to setVertical(false).
        return showVerify(titleKind, requestCode, place, 0);
    }

    private boolean showVerifyImpl(int titleKind, final int requestCode, String place, int vertical) {
        // Request code 9000 also gets a game callback with "0" on every early return, so the game
        // side is always told the check did not pass.
        if (isLock()) {
            if (9000 == requestCode) {
                GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "0");
            }
            ToastUtil.showToastLong(App.get().mainActivity.getString(R.string.verify_google_check_error_2_much));
            return false;
        }
        long curTime = System.currentTimeMillis();
        // Example: calls at 1000 ms and 1500 ms differ by 500 < 800, so the second is dropped and
        // lastTime becomes 1500; a third call at 2100 ms is dropped too, because each rejected
        // call also moves lastTime.
        if (Math.abs(curTime - lastTime) < 800) {
            lastTime = curTime;
            if (9000 == requestCode) {
                GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "0");
            }
            return false;
        }
        lastTime = curTime;

        /**
         * 判断验证弹窗类型
         */
        boolean isMultiplication = SpUtil.getBoolean("VERIFY_TYPE_MULTIPLICATION", false);//乘法
        // A stored multiplication flag of true gives type 2; false or absent gives type 3.
        verifyType = isMultiplication ? VERIFY_TYPE_MULTIPLE_MULTI : VERIFY_TYPE_MULTIPLE_DEFAULT;

        VerifyFormManager.Builder builder = new VerifyFormManager.Builder()
                .setTitleKind(titleKind)
                //通过该事件拿到验证成功的回调
                .setResult(new IVerifyForm.OnVerifyResult() {
                    @Override
                    public void onVerifyResult(int srcRequestCode, int resultCode, Intent data) {
                        // Results are acted on only while the Verify plugin name matches the name
                        // this module reports.
                        if (!"Verify".equals(VerifyPao.getPluginName())) {
                            return;
                        }
                        // Goes to whatever listener was set just before showVerifyImpl, or to none
                        // after the non-listener overloads.
                        VerifyResultHelper.dispatchResult(resultCode);
                        // 执行后续动作
                        if (9000 == srcRequestCode) {
                            //主页验证
                            BBLogUtil.e("Test555", "onActivityResult");
                            GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", resultCode + "");
                        } else if (9006 == srcRequestCode) {
                            //永久解锁会员
                            if (resultCode == 1) {
                                ParentCenterPao.showParentCenter("5");
                            }
                        } else if (srcRequestCode == 8410) {
                            //跳转会动库，banner验证入口
                            if (resultCode == 1) {
                                MemberCenterPao.toMemberCenter(App.get().getCurAct(), "banner广告入口");
                            }
                        }

                    }
                }).setPlace(place)
                //设置验证方式
                .setVerifyType(verifyType)
                //是否请求语音
                .setRequestVoice(false)
                //是否竖屏
                .setVertical(vertical == 1)
                .setRequestCode(requestCode);
        // Shown on the current activity, and the manager's boolean is returned as the call's
        // result.
        return VerifyFormManager.get().showVerify(App.get().getCurAct(), builder);
    }

    @Override
    public boolean showVerifyForMain(int titleKind, int requestCode, String place, int vertical) {
        if (isLock()) {
            ToastUtil.showToastLong(App.get().mainActivity.getString(R.string.verify_google_check_error_2_much));
            return false;
        }

        VerifyResultHelper.setListener(null);

        /**
         * 判断验证弹窗类型
         */
        boolean isMultiplication = SpUtil.getBoolean("VERIFY_TYPE_MULTIPLICATION", false);//乘法
        verifyType = isMultiplication ? VERIFY_TYPE_MULTIPLE_MULTI : VERIFY_TYPE_MULTIPLE_DEFAULT;

        VerifyFormManager.Builder builder = new VerifyFormManager.Builder()
                .setTitleKind(titleKind)
                .setPlace(place)
                //设置验证方式
                .setVerifyType(verifyType)
                //是否请求语音
                .setRequestVoice(false)
                //是否竖屏
                .setVertical(vertical == 1)
                .setRequestCode(requestCode);

        // The form is opened 100 ms later on the main activity; the builder is captured as it is
        // at this point.
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                VerifyFormManager.get().showVerify(App.get().mainActivity, builder);
            }
        }, 100);

        // Reports true once the task is posted, so a failure in the delayed showVerify never
        // reaches the caller.
        return true;
    }


    @Override
    public boolean showVerify(int titleKind, int requestCode, String place, int vertical) {
        VerifyResultHelper.setListener(null);
        return showVerifyImpl(titleKind, requestCode, place, vertical);
    }

    @Override
    public void showVerify(int titleKind, final int requestCode, String place, final VerifyListener from) {
        VerifyResultHelper.setListener(from);
        if (!showVerifyImpl(titleKind, requestCode, place, 0)) {
            // isLock() is re-read so the listener can tell a lock failure from a rejected repeat
            // call or a form the manager did not show.
            from.verifyFailure(isLock());
        }
    }

    @Override
    public void showVerify(int titleKind, final int requestCode, String place, int vertical, final VerifyListener from) {
        VerifyResultHelper.setListener(from);
        if (!showVerifyImpl(titleKind, requestCode, place, vertical)) {
            from.verifyFailure(isLock());
        }

    }

    @Override
    public void showVerify(int titleKind, int requestCode, String place, int vertical, int imageVoiceId, VerifyListener from) {
        // The image voice id is set before the form is built; on failure it is put back to -1 so a
        // later form does not reuse it.
        VerifyFormHelper.get().setImageVoiceId(imageVoiceId);
        VerifyResultHelper.setListener(from);
        if (!showVerifyImpl(titleKind, requestCode, place, vertical)) {
            from.verifyFailure(isLock());
            VerifyFormHelper.get().setImageVoiceId(-1);
        }
    }

    @Override
    public IVerify getModuleImpl() {
        // The module is its own IVerify implementation.
        return this;
    }

    @Override
    public String getModuleName() {
        return "Verify";
    }
}

/*
 * Robolectric tests that drive the verify module through IVerify and check the dialogs, started
 * screens, toasts and callbacks it produces. setUp builds the first activity of each test, which
 * App keeps as mainActivity. It also fetches the IVerify implementation and routes game callbacks,
 * like the VerifyListener methods, into heard, whose text the tests compare with an expected
 * sequence. answer reads the two factors from the latest dialog and types the right product or a
 * wrong one.
 */
package com.jalnoren.plugin.verify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalnoren.app.App;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.plugin.verify.activity.FlowRemindSettingActivity;
import com.jalnoren.plugins.interfaces.IVerify;
import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.birthdayparty.wxapi.WXEntryActivity;
import com.ralbetec.jalnoren.birthdayparty.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginVerifyTest implements VerifyListener {
    private final StringBuilder heard = new StringBuilder();
    private Activity main;
    private IVerify verify;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(Activity.class).setup().get();
        verify = App.get().getModule(IVerify.class).getModuleImpl();
        // Only a name and method that concatenate to VERIFY_CALLBACKGLOBAL_VERIFY_CALLBACK record
        // " game " plus param; anything else adds " ?" and breaks the comparison.
        GameCallbackManager.setCallback((name, method, param) -> heard.append((name + method).equals("VERIFY_CALLBACKGLOBAL_VERIFY_CALLBACK") ? " game " + param : " ?"));
    }

    public void verifySuccess() {
        heard.append(" success");
    }

    public void verifyFailure(boolean isLock) {
        heard.append(" failure " + isLock);
    }

    private static AlertDialog answer(boolean right) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Splitting on " × " and " = " needs a product question such as "3 × 7 = ", for which 21
        // is typed when right and 22 when wrong.
        String[] numbers = shadowOf(dialog).getMessage().toString().split(" × | = ");
        int product = Integer.parseInt(numbers[0]) * Integer.parseInt(numbers[1]);
        ((EditText) shadowOf(dialog).getView()).setText(String.valueOf(right ? product : product + 1));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private String nextStarted(String extra) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName() + " " + intent.getExtras().get(extra);
    }

    @Test
    public void appStartsWithVerifyModule() {
        assertEquals("Verify", App.get().getModule(IVerify.class).getModuleName());
    }

    @Test
    public void weChatScreensForwardTheirIntent() {
        // Started with code 5, each WeChat entry screen must forward it and finish. For example,
        // birthdayparty.wxapi.WXEntryActivity maps to pay.wechat.JalnoRenWXEntryActivity.
        for (Class<? extends Activity> screen : new Class[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            Activity entry = Robolectric.buildActivity(screen, new Intent().putExtra("code", 5)).setup().get();
            Intent forwarded = shadowOf(entry).getNextStartedActivity();
            assertEquals(screen.getName().replace("birthdayparty.wxapi.", "pay.wechat.JalnoRen"), forwarded.getComponent().getClassName());
            assertEquals(5, forwarded.getIntExtra("code", 0));
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void flowRemindSettingIsStartedAndKeepsTheChoice() {
        // The box starts checked because FLOW_REMIND reads as true when unset. One click stores
        // false, which a freshly built screen then shows, and sets RESULT_OK.
        verify.showFlowRemindSetting(7);
        assertEquals(7, shadowOf(main).getNextStartedActivityForResult().requestCode);
        Activity setting = Robolectric.buildActivity(FlowRemindSettingActivity.class).setup().get();
        CheckBox box = (CheckBox) shadowOf(setting).getContentView();
        assertTrue(box.isChecked());
        box.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        setting = Robolectric.buildActivity(FlowRemindSettingActivity.class).setup().get();
        assertFalse(((CheckBox) shadowOf(setting).getContentView()).isChecked());
    }

    @Test
    public void gameAndListenerHearEachAnswerAndFourWrongOnesLockForAMinute() throws InterruptedException {
        // Round 1 is right and resets the count, so the fourth wrong answer in a row, round 5, is
        // the first to report failure true.
        for (int i = 0; i < 6; i++) {
            Thread.sleep(850);
            verify.showVerify(1, 9000, "home", 0, android.R.drawable.ic_lock_lock, this);
            assertEquals(android.R.drawable.ic_lock_lock, shadowOf(answer(i == 1)).getIconId());
        }
        // Called while locked, it must report at once, game callback before listener, and leave
        // the too-many-errors toast.
        verify.showVerify(0, 9000, "home", this);
        assertEquals(" failure false game 0 success game 1 failure false game 0 failure false game 0 failure false game 0"
                + " failure true game 0 game 0 failure true", heard.toString());
        assertEquals(main.getString(R.string.verify_google_check_error_2_much), ShadowToast.getTextOfLatestToast());
        // Sixty seconds of Robolectric clock time must end the lock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        assertFalse(verify.isLock());
    }

    @Test
    public void rightAnswerStartsTheFollowUpOfItsRequest() throws InterruptedException {
        // Request 9006 answered right opens the parent center with page 5. Called again at once
        // with a listener, it must report only failure false, with no game callback.
        verify.showVerify(0, 9006, "vip");
        answer(true);
        assertEquals("com.jalnoren.plugin.parentcenter.ParentCenterActivity 5", nextStarted("page"));
        verify.showVerify(0, 9006, "vip", this);
        assertEquals(" failure false", heard.toString());
        Thread.sleep(850);
        verify.showVerify(0, 8410, "banner");
        answer(true);
        assertEquals("com.jalnoren.plugin.membercenter.MemberCenterActivity banner广告入口", nextStarted("from"));
        Thread.sleep(850);
        verify.showVerify(0, 9006, "vip");
        // A wrong answer must start no follow-up screen.
        answer(false);
        assertNull(nextStarted("page"));
    }

    @Test
    public void verifyForMainShowsOnMainActivityLaterWithoutFollowUp() {
        Robolectric.buildActivity(Activity.class).setup();
        // Although a second activity is now current, the dialog must appear only after looper time
        // passes, on main, and with no follow-up.
        verify.showVerifyForMain(0, 9006, "main", 0);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The dialog's context wraps the activity that showed it, so its base context identifies
        // that activity.
        assertSame(main, ((ContextWrapper) answer(true).getContext()).getBaseContext());
        assertNull(nextStarted("page"));
    }
}

/*
 * Forwards WeChat Pay result intents by retargeting the incoming intent to
 * JalnoRenWXPayEntryActivity, found by class name, starting it and then finishing.
 */
package com.ralbetec.jalnoren.birthdayparty.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WXPayEntryActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A loaded Robust patch for onCreate takes over and returns isSupported, which skips the
        // forwarding below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        try {
            // If the class is not found, the exception is only printed and no forwarding happens.
            ComponentName componentName = new ComponentName(this, Class.forName("com.ralbetec.jalnoren.pay.wechat.JalnoRenWXPayEntryActivity"));
            startActivity(getIntent().setComponent(componentName));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
    }
}

/*
 * Forwards WeChat callback intents by retargeting the incoming intent to JalnoRenWXEntryActivity,
 * loaded by class name, starting it and then closing itself.
 */
package com.ralbetec.jalnoren.birthdayparty.wxapi;

import android.content.ComponentName;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust hot patch is loaded for this method, the patched code runs and reports
        // isSupported, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        try {
            ComponentName componentName = new ComponentName(this, Class.forName("com.ralbetec.jalnoren.pay.wechat.JalnoRenWXEntryActivity"));
            startActivity(getIntent().setComponent(componentName));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs whether or not forwarding failed, so this entry activity never stays open.
        finish();
    }
}

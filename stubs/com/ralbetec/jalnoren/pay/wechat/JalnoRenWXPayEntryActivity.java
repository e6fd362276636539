// Stand-in: the pay module's WeChat pay handler.
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;

public class JalnoRenWXPayEntryActivity extends Activity {
}

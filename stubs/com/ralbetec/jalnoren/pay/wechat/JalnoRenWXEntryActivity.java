// Stand-in: the pay module's WeChat handler.
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;

public class JalnoRenWXEntryActivity extends Activity {
}

// Stand-in: the share SDK's WeChat callback screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Empty here, whereas the share SDK's screen handles the incoming WeChat response.
 */
public class WXCallbackActivity extends Activity {
}

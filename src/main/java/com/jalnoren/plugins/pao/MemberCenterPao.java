/*
 * Opens the member center screen by class name from the given activity, passing from as the "from"
 * extra.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;

import com.jalnoren.utils.UIUtil;

public class MemberCenterPao {
    public static void toMemberCenter(Activity activity, String from) {
        UIUtil.startActivityByName(activity, "com.jalnoren.plugin.membercenter.MemberCenterActivity", "from", from);
    }
}

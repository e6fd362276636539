/*
 * Opens the parent center screen by class name from the last resumed activity, passing page as the
 * "page" extra.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.app.App;
import com.jalnoren.utils.UIUtil;

public class ParentCenterPao {
    public static void showParentCenter(String page) {
        UIUtil.startActivityByName(App.get().getCurAct(), "com.jalnoren.plugin.parentcenter.ParentCenterActivity", "page", page);
    }
}

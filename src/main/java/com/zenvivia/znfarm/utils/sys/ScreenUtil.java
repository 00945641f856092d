/*
 * Reads the status bar height from the platform's dimen resource, looked up by name.
 */
package com.zenvivia.znfarm.utils.sys;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕相关尺寸。
 */
public class ScreenUtil {

    /**
     * 状态栏高度（px），取系统的 status_bar_height，取不到时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, and the check below turns that
        // into a height of 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}

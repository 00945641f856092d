/*
 * Shows toasts centred on screen and debounces clicks. The debounce keeps one timestamp for the
 * whole process, so a click on one button can suppress a click on another within 500 ms.
 */
package com.zenvivia.znfarm.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 界面小工具：居中 Toast、防止连点。
 */
public class ViewUtil {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * 初值远早于任何时钟读数，第一次点击总被放行。
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context, int resId) {
        showCenterToast(context, context.getString(resId));
    }

    /**
     * 距上一次被放行的点击不足 500ms（且时钟确有前进）时返回 true，表示应忽略这次点击；
     * 否则记下这次时间并返回 false。时钟读数相同或倒退（如时钟被重置）都不算连点。
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: last allowed click at 1000 and now 1300 gives a gap of 300, which is ignored;
        // now 1600 gives 600, which is allowed and recorded. Starting from MIN_VALUE / 2 keeps
        // this subtraction from overflowing.
        long gap = now - lastClickTime;
        if (gap > 0 && gap < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}

/*
 * Tells whether a task of this app holds more than one activity. From Android 6.0 it scans only
 * this app's own tasks through getAppTasks. Earlier versions look only at the topmost running task
 * from getRunningTasks, so a task of this app lying behind another app counts as false there.
 * isOwnTask compares the base activity's package with this app's package.
 */
package com.zenvivia.znfarm.utils.sys;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * 系统运行信息。
 */
public class SysInfoUtil {

    /**
     * 本 app 的任务栈里是否已有其它页面（即 app 是被从后台唤回的）。
     *
     * @throws SecurityException 系统不允许读取任务信息时
     */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // RecentTaskInfo carries numActivities from API 23, which is why the version check splits
        // the two lookups here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                if (isOwnTask(info.baseActivity, packageName) && info.numActivities > 1) {
                    return true;
                }
            }
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ActivityManager.RunningTaskInfo info = tasks.get(0);
        return isOwnTask(info.baseActivity, packageName) && info.numActivities > 1;
    }

    private static boolean isOwnTask(ComponentName baseActivity, String packageName) {
        return baseActivity != null && packageName.equals(baseActivity.getPackageName());
    }
}

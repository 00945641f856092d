/*
 * Holds the permissions the app asks for and two dialogs that send the user to system settings:
 * one for disabled notifications and one for permanently denied permissions. Each dialog builds an
 * Intent when its positive button is pressed and starts it from the given context.
 * appDetailsIntent supplies the per-app details screen, which showDialog uses and which the
 * notification dialog falls back to before Android 8.0.
 */
package com.zenvivia.znfarm.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 权限相关：app 需要的基本权限、通知开关检查、引导去设置页的对话框。
 */
public class PermissionUtils {

    /**
     * 基本权限：相机（扫码授权登录）。
     */
    public static final String[] BASIC_PERMISSIONS = {Manifest.permission.CAMERA};

    /**
     * 通知被关闭时提示用户去设置里开启；context 须是 Activity，否则不提示。
     */
    public static void checkNotifiPermission(Context context) {
        // Nothing is built when notifications are already on, or when the context is not an
        // Activity, because an AlertDialog is shown only from an Activity context here.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()
                || !(context instanceof Activity)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开启通知")
                .setMessage("通知权限未开启，将无法及时收到鸡舍环境异常推送，是否前往设置开启？")
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent;
                    // The app's own notification settings screen exists from Android 8.0 (API 26).
                    // Earlier versions open the general app details page instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    } else {
                        intent = appDetailsIntent(context);
                    }
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 权限被永久拒绝时，提示用户去应用设置页手动授权。
     */
    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("app 需要的权限已被拒绝，请在设置-权限中开启，否则部分功能无法使用。")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(appDetailsIntent(activity)))
                .setNegativeButton("取消", null)
                .show();
    }

    private static Intent appDetailsIntent(Context context) {
        // The "package:" URI with this app's package name picks its details screen. The fragment
        // argument is null because none is needed.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}

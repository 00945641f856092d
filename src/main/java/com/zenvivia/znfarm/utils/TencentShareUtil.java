/*
 * Sends a link to WeChat or QQ as plain text through an ACTION_SEND Intent aimed at that app's
 * package. Both public share methods go through share, which joins title, description and url on
 * separate lines. isAppAvilible is a separate check callers can make first. share itself handles a
 * missing target only by showing a toast.
 */
package com.zenvivia.znfarm.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * 分享到微信、QQ：用系统的文本分享 Intent 直接交给对应 app，不接 SDK、不需要 app key。
 */
public class TencentShareUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 是否安装了包名为 packageName 的 app。
     */
    public static boolean isAppAvilible(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is not found, which becomes
        // false. Flags 0 asks for no extra package details.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 分享网页链接给微信好友。文本分享不带图片，thumb 不使用。
     */
    public static void shareWeb(Context context, String url, String title, String description, Bitmap thumb) {
        share(context, WECHAT_PACKAGE, url, title, description);
    }

    /**
     * 分享网页链接给 QQ 好友。文本分享不带图片，thumb 不使用。
     */
    public static void qqShare(Activity activity, String url, String title, String description, Bitmap thumb) {
        share(activity, QQ_PACKAGE, url, title, description);
    }

    private static void share(Context context, String packageName, String url, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage sends the Intent only to that app, so no chooser appears. If the app is
        // absent, startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}

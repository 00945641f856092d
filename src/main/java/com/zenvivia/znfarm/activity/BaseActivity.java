/*
 * Common base for screens: it reports each instance's creation and destruction to
 * ActivityStackManager, shows and hides a loading tip dialog, and checks runtime permissions.
 * checkReadPermission and onRequestPermissionsResult work as a pair. The first requests a missing
 * permission and returns false at once, and the user's answer later arrives in the second, which
 * only reacts to REQUEST_CALL_PERMISSION.
 */
package com.zenvivia.znfarm.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenvivia.znfarm.app.ActivityStackManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CALL_PERMISSION = 10111;

    /**
     * Each show call replaces this reference, so dismissProgressDialog only reaches the dialog
     * shown last.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, and removed in onDestroy, so the stack manager sees the
        // activity for its whole life.
        ActivityStackManager.getInstance().onActivityCreated(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().onActivityDestroyed(this);
    }

    public void showProgressDialog() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("处理中...")
                .create();
        tipDialog.show();
    }

    public void showProgressDialog(String message) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        tipDialog.show();
    }

    /**
     * 取消进度
     */
    public void dismissProgressDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Hides the progress dialog exactly as dismissProgressDialog does.
     */
    public void cusStartActivity() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 检测权限，未授予时发起请求
     */
    public boolean checkReadPermission(String permission, int requestCode) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{ permission }, requestCode);
            result = false;
        }

        return result;
    }

    /**
     * 请求权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // Empty arrays mean the request was cancelled, so no toast appears; for requestCode
            // 10111 with grantResults[0] denied, the dialing-permission toast is shown.
            if (permissions.length != 0) {
                if (grantResults[ 0 ] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

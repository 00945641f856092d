/*
 * Runs the launch screen and decides whether to open the login or main screen. A static firstEnter
 * flag, shared by every instance in the process, splits the paths: on the first launch onCreate
 * paints the splash image as the window background and onResume moves on one second later. Later
 * launches skip the splash and go through onIntent, which may just finish when the task is being
 * resumed. Each path ends in startMainActivity or finish.
 */
package com.zenvivia.znfarm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.zenvivia.znfarm.R;
import com.zenvivia.znfarm.app.AuthPreferences;
import com.zenvivia.znfarm.app.DemoCache;
import com.zenvivia.znfarm.utils.StringUtil;
import com.zenvivia.znfarm.utils.sys.SysInfoUtil;

/**
 * 启动/欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    private static boolean firstEnter = true; // 是否首次进入
    private boolean customSplash = false;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        mContext = this;
        if (savedInstanceState != null) {
            // A fresh empty intent keeps onIntent from acting again on the intent the activity was
            // first started with.
            setIntent(new Intent()); // 从堆栈恢复，不再重复解析之前的intent
        }
        if (firstEnter) {
            // 显示启动动画
            showSplashView();
        } else {
            onIntent();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (firstEnter) {
            // Cleared before the delayed task is posted, so a second onResume during the delay
            // cannot post another.
            firstEnter = false;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                }
            };

            if (customSplash) {
                // The Handler is created on the main thread in onResume, so the delayed start also
                // runs there.
                new Handler().postDelayed(runnable, 1000);
            } else {
                runnable.run();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Nothing is saved for a recreated instance to restore.
        savedInstanceState.clear();
    }

    private void onIntent() {
        if (TextUtils.isEmpty(DemoCache.getAccount())) {
            try {
                if (!SysInfoUtil.stackResumed(mContext)) {
                    startMainActivity();
                } else {
                    finish();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
                finish();
            }
        } else {
            // 已经登录过了，处理过来的请求
            Intent intent = getIntent();
            // Only when the splash has already run and there is no intent is this treated as a
            // return to a running task, which just closes this screen.
            boolean isResume = !firstEnter && intent == null;
            if (isResume) {
                finish();
                return;
            }

            startMainActivity();
        }
    }

    private void showSplashView() {
        getWindow().setBackgroundDrawableResource(R.mipmap.splash);

        // 开启透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        customSplash = true;
    }

    private void startMainActivity() {
        // The stored username, not the cached account checked in onIntent, decides between login
        // and main.
        if (StringUtil.isBlank(AuthPreferences.getUsername())) {//未登入
            LoginActivity.start(mContext);
        } else {
            MainActivity.start(mContext);
        }
        finish();
    }
}

/*
 * Static holders for the application context and the signed-in account; the account is null until
 * login sets it.
 */
package com.zenvivia.znfarm.app;

import android.content.Context;

/**
 * 内存缓存：应用 context 与当前登录的账号
 */
public class DemoCache {

    private static Context context;

    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps only the application context, so no activity is held; a null argument throws.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}

/*
 * Application subclass whose onCreate runs before any activity is created, so DemoCache has its
 * context before AuthPreferences reads it.
 */
package com.zenvivia.znfarm.app;

import android.app.Application;

/**
 * 应用入口，把应用的 context 交给 DemoCache，供静态调用（如 AuthPreferences）使用
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
    }
}

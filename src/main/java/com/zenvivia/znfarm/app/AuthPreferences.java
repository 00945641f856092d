/*
 * Static accessors over the private preferences file "znfarm_auth". Both getters return null when
 * nothing has been saved. Every call reaches DemoCache.getContext, so MyApplication must have set
 * the context first.
 */
package com.zenvivia.znfarm.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvivia.znfarm.constant.PreferenceKeyCons;

/**
 * 登录信息的本地存储（用户名、鸡场 id）
 */
public class AuthPreferences {

    private static final String PREFERENCES_NAME = "znfarm_auth";

    public static String getUsername() {
        return getSharedPreferences().getString(PreferenceKeyCons.sp_key_user_name, null);
    }

    public static void saveUsername(String username) {
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows right away already sees the new value.
        getSharedPreferences().edit().putString(PreferenceKeyCons.sp_key_user_name, username).apply();
    }

    public static String getFarmId() {
        return getSharedPreferences().getString(PreferenceKeyCons.sp_key_farm_id, null);
    }

    public static void saveFarmId(String farmId) {
        getSharedPreferences().edit().putString(PreferenceKeyCons.sp_key_farm_id, farmId).apply();
    }

    /**
     * 退出登录时清除
     */
    public static void clear() {
        // Removes every key in the file, not only the two used here, and also drops the in-memory
        // account.
        getSharedPreferences().edit().clear().apply();
        DemoCache.setAccount(null);
    }

    private static SharedPreferences getSharedPreferences() {
        // Throws a NullPointerException if DemoCache has no context yet.
        return DemoCache.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}

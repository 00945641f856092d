/*
 * Holds one eagerly created, process-wide list of live activities. Callers must report each
 * creation and destruction, and finishAllActivities asks every listed activity to finish.
 */
package com.zenvivia.znfarm.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity，退出登录时可一次全部关闭
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public void onActivityCreated(Activity activity) {
        activities.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Iterates over a copy so that removals made while the loop runs cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

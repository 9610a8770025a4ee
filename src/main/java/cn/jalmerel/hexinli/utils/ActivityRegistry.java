/*
 * Process-wide list of activities kept in the order they were added. getCurrentActivity returns
 * the last one added, or null when the list is empty.
 */
package cn.jalmerel.hexinli.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity，最后加入的是当前页
 */
public class ActivityRegistry {
    private static final ActivityRegistry instance = new ActivityRegistry();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        // Removes only the first matching entry, so an activity added twice stays listed once.
        activities.remove(activity);
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}

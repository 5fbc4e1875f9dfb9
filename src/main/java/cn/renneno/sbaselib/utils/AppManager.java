/*
 * Keeps open activities on a static stack: addActivity pushes and removeActivity drops the first
 * equal entry. currentActivity answers the last one added that is still present, or null when the
 * stack is empty. Each activity stays referenced until it is removed.
 */
package cn.renneno.sbaselib.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities, kept by BaseActivity.
 */
public class AppManager {
    private static final Stack<Activity> ACTIVITIES = new Stack<>();

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    public static int getActivitySize() {
        return ACTIVITIES.size();
    }

    public static Activity currentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.lastElement();
    }
}

/*
 * Keeps every registered activity in one stack so they can all be finished at once. BaseActivity
 * adds itself in onCreate and removes itself in onDestroy, so the stack tracks screens that are
 * still alive.
 */
package com.garsalor.jingyuan.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open BaseActivity screens, so logout, re-login and exit can close them all.
 */
public class AppManager {

    private static volatile AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void clear() {
        // Iterates a copy so that removeActivity calls changing the stack cannot break the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing right away leaves nothing behind, even before the finished screens reach
        // onDestroy.
        activityStack.clear();
    }
}

package com.selnedex.Business.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; MyApplication adds and removes them as they are created and
 * destroyed.
 */
public class ActivityStackManager {
    private static final ActivityStackManager instance = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    void add(Activity activity) {
        activities.add(activity);
    }

    void remove(Activity activity) {
        activities.remove(activity);
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every activity but those of the given class. */
    public void killAllActivityExceptOne(Class<?> keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /** Whether an unfinished activity of the class is open. */
    public boolean isExistMainActivity(Context context, Class<?> clz) {
        for (Activity activity : activities) {
            if (clz.isInstance(activity) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}

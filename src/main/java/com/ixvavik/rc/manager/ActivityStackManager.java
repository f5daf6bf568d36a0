package com.ixvavik.rc.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities: BaseActivity adds each one when it is created and removes it when destroyed.
 */
public final class ActivityStackManager {
    public static final ActivityStackManager INSTANCE = new ActivityStackManager();
    public final List<Activity> activities = new ArrayList<>();
}

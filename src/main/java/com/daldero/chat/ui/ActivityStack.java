/*
 * Static list of open activities that callers add and remove themselves. It holds strong
 * references until remove is called, allows duplicates, and remove drops only the first match.
 */
package com.daldero.chat.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities, oldest first. */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}

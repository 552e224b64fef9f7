/*
 * Keeps a process-wide, insertion-ordered list of live activities behind a lazily created
 * singleton, so routing code can find one by class, take the newest, or finish them newest first.
 * Adding, removing and lookup lock on the instance, and getActivities hands out the shared list
 * itself.
 */
package com.ixvoro.android.route;

import android.app.Activity;

import java.util.LinkedList;

public class ActivityManager2 {
    private static final LinkedList<Activity> activities = new LinkedList();
    /**
     * volatile lets the double-checked null test in getInstance see a fully built instance without
     * taking the lock on every call.
     */
    private volatile static ActivityManager2 instance = null;
    public static ActivityManager2 getInstance() {
        if (instance == null) {
            synchronized (ActivityManager2.class) {
                if (instance == null)
                    instance = new ActivityManager2();
            }
        }
        return instance;
    }
    private ActivityManager2() {}

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
        Router.logger.info("ActivityManager" ,"Add [Activity::" + activity.getLocalClassName() + "] into list...");
        Router.logger.info("ActivityManager", "activity list size = " + getActivities().size());
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        Router.logger.info("ActivityManager", "Remove [Activity::" + activity.getLocalClassName() + "] out of list...");
        Router.logger.info("ActivityManager", "activity list size = " + getActivities().size());
    }
    private boolean isEmpty(){
        return activities == null || activities.size() == 0;
    }
    public synchronized Activity findActivity(Class activityClass){
        if (isEmpty())
            return null;
        for (Activity activity : activities) {
            // Only the exact runtime class matches, so a subclass does not count, and the earliest
            // added match wins.
            if (activity.getClass().equals(activityClass)) {
                return activity;

            }
        }
        return null;
    }
    public void finishAll(){
        final LinkedList<Activity> list = getActivities();
        // Walks from the tail so the newest activity is finished first.
        for (int i = list.size() - 1; i >=0 ; i--) {
            list.get(i).finish();
        }
    }
    public LinkedList<Activity> getActivities(){
        return activities;
    }
}

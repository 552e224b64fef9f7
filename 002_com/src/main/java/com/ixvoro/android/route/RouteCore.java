/*
 * Turns a path string into a Postcard, resolves it against RouteCenter and starts the target
 * activity under one of several stack policies. init3 must run once with the Application before
 * getInstance, which otherwise throws, and it also registers the lifecycle tracker. A navigation
 * goes through createPostcard, then navigate for lookup and callbacks, then dispatch. dispatch
 * posts the actual start to the main thread and reads the activity list from ActivityManager2.
 */
package com.ixvoro.android.route;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvoro.android.route.callback.ActivityLifecycleTracker;
import com.ixvoro.android.route.callback.NavigationCallback;
import com.ixvoro.android.route.core.RouteCenter;
import com.ixvoro.android.route.enums.NaviType;
import com.ixvoro.android.route.exception.HandlerException;
import com.ixvoro.android.route.exception.InitException;
import com.ixvoro.android.route.exception.NoRouteFoundException;
import com.ixvoro.android.route.logging.Logger;
import com.ixvoro.android.route.support.DefaultLogger;

import java.util.LinkedList;

/**
 * Core in charge of route.
 */
final class RouteCore {
    // Context
    private static Context appContext;
    // Router Logger
    static Logger logger = new DefaultLogger("BestRoute::");
    private static volatile boolean debugMode = false;


    private static volatile RouteCore instance = null;
    /**
     * Set only at the end of init3, after RouteCenter and the lifecycle tracker are in place, and
     * checked by getInstance.
     */
    private static volatile boolean initialized = false;
    private RouteCore(){}
    protected synchronized static boolean init3(Application context3) {
        appContext = context3;
        RouteCenter.init(appContext);
        context3.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        logger.info("BestRoute::","BestRoute init success!");
        initialized = true;
        return true;
    }
    protected static RouteCore getInstance() {
        if (!initialized) {
            throw new InitException("BestRouteCore::Init::Invoke init(context) first!");
        } else {
            if (instance == null) {
                synchronized (RouteCore.class) {
                    if (instance == null) {
                        instance = new RouteCore();
                    }
                }
            }

            return instance;
        }
    }
    static boolean isDebug() {
        return debugMode;
    }
    protected Postcard createPostcard(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new HandlerException("BestRoute::Parameter is invalid!");
        } else {
            // The group defaults to the first path segment, so "/app/main" goes into group "app".
            return this.createPostcard(path, this.extractDefaultGroup(path));
        }
    }
    protected Postcard createPostcard(String path, String group) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(group)) {
            return new Postcard(path, group);
        } else {
            throw new HandlerException("BestRoute::Parameter is invalid!");
        }
    }
    private String extractDefaultGroup(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            try {
                // For "/app/main", indexOf("/", 1) is 4 and the group is "app". With no second
                // slash, indexOf gives -1 and substring throws. For "//main" the group is empty
                // and a HandlerException is thrown. Both cases land in the catch below.
                String e = path.substring(1, path.indexOf("/", 1));
                if (TextUtils.isEmpty(e)) {
                    throw new HandlerException("BestRoute::Extract the default group failed! There\'s nothing between 2 \'/\'!");
                } else {
                    return e;
                }
            } catch (Exception ex) {
                logger.error("BestRoute::", "Failed to extract default group! " + ex.getMessage());
                // A null group makes createPostcard(path, group) throw HandlerException, so a bad
                // path still fails at the caller.
                return null;
            }
        } else {
            throw new HandlerException("BestRoute::Extract the default group failed, the path must be start with \'/\' and contain more than 2 \'/\'!");
        }
    }
    protected Object navigate(Context context, NaviType naviType, Postcard postcard, int requestCode, NavigationCallback callback) {
        try {
            // complete resolves the postcard against the route table; when no route matches it
            // throws, and the callback gets onLost instead of onFound.
            RouteCenter.complete(postcard);
        } catch (NoRouteFoundException ex) {
            logger.error("BestRoute::", ex.getMessage());
            if (isDebug()) {
                // Duration 1 is Toast.LENGTH_LONG; the toast shows only in debug mode and uses the
                // application context.
                Toast.makeText(appContext, "There\'s no route matched!\n Path = [" + postcard.getPath() + "]\n Group = [" + postcard.getGroup() + "]", 1).show();
            }
            if (null != callback) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (null != callback) {
            // onFound runs before dispatch, so the callback sees the resolved postcard before any
            // activity starts.
            callback.onFound(postcard);
        }
        return dispatch(context, naviType, postcard, requestCode);
    }
    private Object dispatch(final Context context, final NaviType naviType, final Postcard postcard, final int requestCode) {
        // A null caller context falls back to the application context for the intent, toasts and
        // the untracked start below.
        final Context callingActivity = null == context ? appContext : context;
        switch (postcard.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(callingActivity, postcard.getDestination());
                intent.putExtras(postcard.getExtras());

                int flags = postcard.getFlags();
                // -1 marks flags as unset, so the intent keeps its default flags.
                if (-1 != flags) {
                    intent.setFlags(flags);
                }
                // The start is posted to the main looper, so dispatch returns before the activity
                // launches and its result says nothing about success.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        // A positive request code starts for result from the caller context and
                        // skips all the stack policies below.
                        if (requestCode > 0) {
                            ((Activity) callingActivity).startActivityForResult(intent, requestCode);
                        }else {
                            LinkedList<Activity> acts = ActivityManager2.getInstance().getActivities();
                            if (acts!=null && acts.size()>0){
                                // ROLLBACK starts nothing. It finishes tracked activities from
                                // newest back to the first one of the destination class. With [A,
                                // B, C, D] and destination B, D and C are finished and B stays on
                                // top.
                                if (naviType == NaviType.ROLLBACK) {
                                    /*rollback*/
                                    Activity act = ActivityManager2.getInstance().findActivity(postcard.getDestination());
                                    if (act != null) {
                                        for (int i = acts.size() - 1; i >= 0; i--) {
                                            Activity activity = acts.get(i);
                                            if (activity.equals(act)) {
                                                break;
                                            }
                                            activity.finish();
                                        }
                                    }else {
                                        Toast.makeText(callingActivity ,"Can't roll back activity as it's not exist",Toast.LENGTH_LONG).show();
                                    }
                                }else {
                                    Activity lastActivity = acts.getLast();
                                    // Each policy below launches from the newest tracked activity,
                                    // not from the caller context.
                                    intent.setClass(lastActivity,postcard.getDestination());

                                    if (naviType == NaviType.REPLACE) {
                                        /*replace last*/
                                        lastActivity.startActivity(intent);
                                        // REPLACE starts the destination and then finishes the
                                        // activity that was on top.
                                        lastActivity.finish();
                                    } else if (naviType == NaviType.REPLACEALL) {
                                        /*replace all*/
                                        Activity act = ActivityManager2.getInstance().findActivity(postcard.getDestination());
                                        // If the destination is already tracked, REPLACEALL
                                        // behaves like ROLLBACK. Otherwise it starts the
                                        // destination and finishes every activity that was tracked
                                        // before.
                                        if (act != null) {
                                            for (int i = acts.size() - 1; i >= 0; i--) {
                                                Activity activity = acts.get(i);
                                                if (activity.equals(act)) {
                                                    break;
                                                }
                                                activity.finish();
                                            }
                                        }else {
                                            lastActivity.startActivity(intent);
                                            for (int i = acts.size() - 1; i >= 0; i--) {
                                                acts.get(i).finish();
                                            }
                                        }
                                    }else {
                                        /*keep all*/
                                        lastActivity.startActivity(intent);
                                    }

                                }
                                // Transitions apply only when either animation is set and the
                                // caller context is an activity.
                                if (postcard.getEnterAnim() != 0 || postcard.getExitAnim() != 0) {
                                    if (callingActivity instanceof   Activity){
                                        ((Activity) callingActivity).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                                    }
                                }
                            }else {
                                // With no tracked activity the start goes through the caller
                                // context. setFlags here replaces any postcard flags with
                                // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
                                // from a non-activity context.
                                intent.setClass(callingActivity,postcard.getDestination());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                callingActivity.startActivity(intent);
                            }
                        }
                    }
                });
            // The ACTIVITY case falls through to here, so every postcard type returns null.
            default:
                return null;
        }
    }
}

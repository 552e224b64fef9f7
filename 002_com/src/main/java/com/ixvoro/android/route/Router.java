/*
 * Static entry point: init passes the Application to RouteCore.init3, and build asks the RouteCore
 * instance for a postcard of the path.
 */
package com.ixvoro.android.route;

import android.app.Application;

import com.ixvoro.android.route.logging.Logger;

/**
 * Entry of the router: init once from the Application, then build a postcard per path.
 */
public final class Router {
    static Logger logger = RouteCore.logger;

    private Router() {
    }

    public static void init(Application application) {
        RouteCore.init3(application);
    }

    public static Postcard build(String path) {
        return RouteCore.getInstance().createPostcard(path);
    }
}

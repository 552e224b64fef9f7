/*
 * RouteCenter.init finds implementations on the classpath and calls loadInto with its group index.
 */
package com.ixvoro.android.route.template;

import java.util.Map;

/**
 * Root table of one module: puts each group name with the class that fills that group's routes.
 */
public interface RouteRoot {
    void loadInto(Map<String, Class<? extends RouteGroup>> routes);
}

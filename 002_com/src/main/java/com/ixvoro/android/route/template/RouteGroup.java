/*
 * Implementations put each path's RouteMeta into the shared route map.
 */
package com.ixvoro.android.route.template;

import com.ixvoro.android.route.model.RouteMeta;

import java.util.Map;

/**
 * Routes of one group, keyed by the path callers pass.
 */
public interface RouteGroup {
    void loadInto(Map<String, RouteMeta> routes);
}

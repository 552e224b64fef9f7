/*
 * Plain holder of one route's fields. RouteGroup.loadInto fills a map with these, and Postcard
 * extends this class so that RouteCenter.complete can set the destination and type in place.
 */
package com.ixvoro.android.route.model;

import com.ixvoro.android.route.enums.RouteType;

/**
 * One route: its type, destination class, path and group.
 */
public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String path;
    private String group;

    public RouteMeta(RouteType type, Class<?> destination, String path, String group) {
        this.type = type;
        this.destination = destination;
        this.path = path;
        this.group = group;
    }

    /**
     * Takes path, group, destination and type, the reverse of the constructor's order, and maps
     * each one across.
     */
    public static RouteMeta build(String path, String group, Class<?> destination, RouteType type) {
        return new RouteMeta(type, destination, path, group);
    }

    public RouteType getType() {
        return type;
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public void setDestination(Class<?> destination) {
        this.destination = destination;
    }

    /**
     * Path and group have no setters and stay as created.
     */
    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }
}

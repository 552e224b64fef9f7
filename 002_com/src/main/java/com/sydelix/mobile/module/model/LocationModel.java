/*
 * An immutable pair of latitude and longitude, both doubles set once in the constructor and
 * afterwards only read through getters.
 */
package com.sydelix.mobile.module.model;

/**
 * The last place found by the location service.
 */
public class LocationModel {

    private double latitude;

    private double longitude;

    public LocationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

// Stand-in for the AMap search SDK (com.amap.api:search), built in its place: the real one asks only AMap's servers.
// Only the members the app calls.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    /** city: where to look; "" (as the app passes) is the whole country, the only search here. */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() { return locationName; }
}

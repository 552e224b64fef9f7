// Stand-in for the AMap location SDK (com.amap.api:location), built in its place: the real client needs a device and
// AMap's network location service. Only the members the app calls.
// A fix (error code 0) or a failure (the SDK's codes: 12 no location permission, 13 no fix); no address is filled.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation {
    private final int errorCode;
    private double latitude, longitude, altitude;
    private float accuracy, speed;
    private String province = "", city = "", district = "", street = "", streetNum = "";

    AMapLocation(int errorCode, Location fix) {
        this.errorCode = errorCode;
        if (fix != null) {
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
            altitude = fix.getAltitude();
            accuracy = fix.getAccuracy();
            speed = fix.getSpeed();
        }
    }

    public int getErrorCode() { return errorCode; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public float getAccuracy() { return accuracy; }
    public float getSpeed() { return speed; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setDistrict(String district) { this.district = district; }
}

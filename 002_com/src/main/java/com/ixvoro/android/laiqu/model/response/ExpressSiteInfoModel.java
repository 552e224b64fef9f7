/*
 * One site with name, coordinates as doubles, distance and address as strings, and a phone number.
 */
package com.ixvoro.android.laiqu.model.response;

public class ExpressSiteInfoModel {

    public String siteName;
    public double longitude;
    public double latitude;
    public String locationDistance;
    public String locationAddress;
    public String sitePhone;
}

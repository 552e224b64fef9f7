// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
package com.tencent;

public class TIMLocationElem extends TIMElem {
    private String desc;
    private double latitude;
    private double longitude;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Location;
    }
}

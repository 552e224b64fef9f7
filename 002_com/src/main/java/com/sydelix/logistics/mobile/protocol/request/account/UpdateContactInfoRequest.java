/*
 * Request to updateContactInfo.do that sends a contact name, a mobile, a province, city, area and
 * street address, and a lat/lng pair. FetchQrCode4Response returns the same fields with the same
 * types, so values read there can be copied one by one into this request. check accepts anything.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.UpdateContactInfoResponse;

public class UpdateContactInfoRequest extends BestRequest<UpdateContactInfoResponse> {

    private String contact;

    private String mobile;

    /**
     * province, city and area are separate strings and address holds the rest; nothing here checks
     * that they agree with each other.
     */
    private String province;

    private String city;

    private String area;

    private String address;

    /**
     * lat and lng are boxed Doubles, so an unknown position can stay null. A primitive would
     * default to 0.0, which is a real coordinate on the equator at the prime meridian.
     */
    private Double lat;

    private Double lng;

    @Override
    public Class<UpdateContactInfoResponse> getResponseClass() {
        return UpdateContactInfoResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "updateContactInfo.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}

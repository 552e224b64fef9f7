/*
 * Serializable bean for an address record: private fields with plain get and set pairs that
 * neither check nor convert anything. Reference fields stay null until set, and isDefault stays
 * false. The fixed serialVersionUID lets Java serialization read streams written before fields
 * were added or removed.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so null marks an id that was never set, unlike a primitive that would read 0.
     */
    private Long id;

    private String name;

    private String mobile;

    private String phone;

    private String province;

    private String city;

    private String district;

    private String address;

    /**
     * Primitive, so it reads false until set; its accessors are named getIsDefault and
     * setIsDefault rather than isDefault.
     */
    private boolean isDefault;

    private String addressType;

    /**
     * Boxed like id, so a missing owner reads as null rather than 0.
     */
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

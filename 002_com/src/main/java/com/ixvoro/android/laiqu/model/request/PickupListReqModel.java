/*
 * Carries pickup data and a pickup type, both set directly as fields.
 */
package com.ixvoro.android.laiqu.model.request;

public class PickupListReqModel {
    public String pickupData;
    public String pickupType;
}

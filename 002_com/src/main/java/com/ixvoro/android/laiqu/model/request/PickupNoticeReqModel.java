/*
 * Wraps an int push switch, which is zero when the object is built without arguments.
 */
package com.ixvoro.android.laiqu.model.request;

public class PickupNoticeReqModel {
    public int pushSwitch;

    public PickupNoticeReqModel() {
    }

    public PickupNoticeReqModel(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }
}

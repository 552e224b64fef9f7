/*
 * Request carrying one alliance user id; the no-argument constructor leaves it null until it is
 * assigned.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 联营用户解绑请求类
 */
public class AllianceUserUnbindReqModel {

    public String allianceUserId;

    public AllianceUserUnbindReqModel() {
    }

    public AllianceUserUnbindReqModel(String allianceUserId) {
        this.allianceUserId = allianceUserId;
    }
}

/*
 * Holds an express company's push status. Two display fields, pushStatusValue and expressName, are
 * skipped by JSON and filled locally.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PeerBusinessToGuoGuoResModel {


    /**
     * 快递公司编码
     */
    public String expressCode;
    /**
     * 推送状态描述
     */
    @JsonIgnore
    public String pushStatusValue;
    /**
     * 是否推送过国过驿站
     */
    public int status;
    /**
     * 快递公司名称
     */
    @JsonIgnore
    public String expressName;
}

/*
 * Holds an authorization check result. Jackson fills three of its fields from lowercase JSON keys
 * and maps the unannotated requestTime by its own name. toString prints all four fields.
 */
package com.ixvoro.android.laiqu.base.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BtAuth {

    @JsonProperty(value = "isvalid")
    public boolean isValid;
    @JsonProperty(value = "blockreasonmessagecn")
    public String message;
    @JsonProperty(value = "blockreason")
    public int errorCode;
    public long requestTime;
    @Override
    public String toString() {
        return "BtAuth{" +
                "isValid=" + isValid +
                ", message='" + message + '\'' +
                ", errorCode=" + errorCode +
                ", requestTime=" + requestTime +
                '}';
    }
}

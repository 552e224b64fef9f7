/*
 * Holds one SMS send result per bill, covering success and failure. messageType is set locally and
 * skipped by JSON.
 */
package com.ixvoro.android.laiqu.model.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 发短信 接口返回模型
 * 包含发送成功与失败情况
 */
public class SmsSendResModel implements Serializable {

    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 当前返回与bill2成对用
     */
    public List<String> contents;
    /**
     * 本地变量，短信类型
     */
    @JsonIgnore
    public String messageType;
    /**
     * Identifies the parcel this result belongs to, together with billCode.
     */
    public String expressCode;
    public String billCode;
    /**
     * 结果描述
     */
    public String message;
}

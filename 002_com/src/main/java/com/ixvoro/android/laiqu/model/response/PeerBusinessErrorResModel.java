package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 同行业务结果返回模型
 */
public class PeerBusinessErrorResModel {

    /**
     * 快递公司编码
     */
    public String expressCode;
    /**
     * 错误信息
     */
    @JsonProperty(value = "errorMsg")
    public String errorMessage;
}

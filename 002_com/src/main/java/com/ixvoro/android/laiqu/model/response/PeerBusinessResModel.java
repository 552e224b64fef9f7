package com.ixvoro.android.laiqu.model.response;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 同行业务接口返回模型
 */
public class PeerBusinessResModel {

    /**
     * 快递公司编码
     */
    public String expressCode;
    /**
     * '状态 0、待取件，1、已取件，5、问题件，6、退件'
     */
    public int status;
    /**
     * 是否推送过国过驿站
     */
    public int guoguoStatus;
    /**
     * 详细描述
     */
    public String desc;

    /**
     * 本地变量，是否展开
     */
    @JsonIgnore
    public boolean isExpand;
}

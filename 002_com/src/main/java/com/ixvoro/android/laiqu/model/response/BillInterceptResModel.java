/*
 * Says whether one bill is intercepted and lists its tag details; DetailInfo is also used by
 * BillReceiverResModel.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

/**
 * Description : 拦截数据
 */
public class BillInterceptResModel {
    public String expressCode;
    public String billCode;
    public boolean isIntercept;
    public List<DetailInfo> billDetailInfo;


    /**
     * One tag with its code, display name and description.
     */
    public static class DetailInfo{
        public String billTag;
        public String billTagName;
        public String description;

    }
}

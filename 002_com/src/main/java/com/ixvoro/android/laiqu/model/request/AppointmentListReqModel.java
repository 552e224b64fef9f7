/*
 * List query request whose constructor stores the page type in type and the keyword in content.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 描述 获取派件管家列表请求model
 */

public class AppointmentListReqModel {

    public AppointmentListReqModel() {
    }

    public AppointmentListReqModel(int pageType, String keyWord) {
        this.type = pageType;
        this.content = keyWord;
    }

    public int type;
    public String content;
}

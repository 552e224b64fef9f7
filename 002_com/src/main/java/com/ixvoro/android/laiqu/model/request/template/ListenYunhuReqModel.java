/*
 * Request body holding a mobile number, message content and an isAudio flag kept as a string, all
 * three set by the constructor.
 */
package com.ixvoro.android.laiqu.model.request.template;

public class ListenYunhuReqModel {
    public String mobile;
    public String content;
    public String isAudio;

    public ListenYunhuReqModel(String mobile, String content, String isAudio) {
        this.mobile = mobile;
        this.content = content;
        this.isAudio = isAudio;
    }
}

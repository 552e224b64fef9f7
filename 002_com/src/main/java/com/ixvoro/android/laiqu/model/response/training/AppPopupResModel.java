package com.ixvoro.android.laiqu.model.response.training;

public class AppPopupResModel {

    /**
     * "id": "xxxxx",
     * "appConfigId":"xxxx",
     * "appId":"app id",
     * "bgImgUrl":"https://xxx/xxx.png",
     * "btnImgUrl":"https://xxx/xxx.png",
     * "intervalDay":3,
     * "linkUrl":"",
     * "linkName": "xxxx",
     * "linkAddress":"",
     * "needToken":true,
     * "needUserId":true,
     * "popupFrequency":1,
     * "popupType":1
     */
    public String id;
    public String appConfigId;
    public String appId;
    public String bgImgUrl;
    public String btnImgUrl;
    public int intervalDay;
    public String linkUrl;
    /**
     * needToken and needUserId are boxed so that a flag missing from the response stays null
     * rather than turning into false.
     */
    public Boolean needToken;
    public Boolean needUserId;
    public int popupFrequency;
    public String linkName;
    public String linkAddress;

    public int popupType;
}

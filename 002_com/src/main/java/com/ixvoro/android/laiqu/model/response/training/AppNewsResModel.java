package com.ixvoro.android.laiqu.model.response.training;

public class AppNewsResModel {
    /**
     * "title": "xxxx",
     * "subTitle": "xxxxxI",
     * "imgUrl": "[\"https://xxx/xxx.png\"]",
     * "linkName": "xxxx",
     * "linkType": 1,
     * "linkUrl": "",
     * "linkAddress":"",
     * "needToken":true,
     * "needUserId":true,
     * "sort": 0
     */
    public String title;
    public String subTitle;
    public String linkName;
    public int linkType;
    public String linkUrl;
    public String linkAddress;
    public Boolean needToken;
    public Boolean needUserId;
    public int sort;
    /**
     * Unlike the other string fields, imgUrl carries a JSON array encoded as text, per the sample,
     * so callers must parse it.
     */
    public String imgUrl;
}

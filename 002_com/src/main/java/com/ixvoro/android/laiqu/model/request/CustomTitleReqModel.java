/*
 * Request pairing a main title with a subtitle, both set at construction.
 */
package com.ixvoro.android.laiqu.model.request;

public class CustomTitleReqModel {
    public CustomTitleReqModel(String mainTitle, String subTitle) {
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }

    public String mainTitle;
    public String subTitle;
}

/*
 * Mutable holder of three strings, title, des and webUrl; each is null until its setter runs and
 * is returned unchanged by its getter.
 */
package com.ixvoro.android.laiqu.model.view;

public class ShareModel {
    private String title;
    private String des;
    private String webUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}

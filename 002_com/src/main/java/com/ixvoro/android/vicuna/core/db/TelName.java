/*
 * Holds one telname row. The constructor sets tel, name and count, while the row id, update time
 * and site code stay 0, 0 and null until their setters run.
 */
package com.ixvoro.android.vicuna.core.db;

/**
 * A row of the telname table: a phone number and a recipient name seen at a site, with a use count.
 */
public class TelName {
    private int rowid;
    private long updateTime;
    private String sscode;
    private String tel;
    private String name;
    private int num;

    public TelName(String tel, String name, int num) {
        this.tel = tel;
        this.name = name;
        this.num = num;
    }

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSscode() {
        return sscode;
    }

    public void setSscode(String sscode) {
        this.sscode = sscode;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        // num, tel and name have no setters, so they stay as constructed.
        return num;
    }
}

/*
 * Mutable holder of one telnameserver row, with a no-argument constructor, setters for every field
 * and a converter to the TelName row type.
 */
package com.ixvoro.android.vicuna.core.db;

/**
 * A row of the telnameserver table: a phone number and recipient name synced from the server for a
 * site, with the server's count.
 */
public class TelNameServer {
    private int rowid;
    private long updatetime;
    private String sscode;
    private String tel;
    private String name;
    private int num;

    /**
     * Leaves every field at 0 or null.
     */
    public TelNameServer() {
    }

    /**
     * rowid, updatetime and sscode stay 0, 0 and null here.
     */
    public TelNameServer(String tel, String name, int num) {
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

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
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

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public TelName toTelName() {
        // All six fields are carried over, and the updatetime field lands in TelName's updateTime.
        TelName telName = new TelName(tel, name, num);
        telName.setRowid(rowid);
        telName.setUpdateTime(updatetime);
        telName.setSscode(sscode);
        return telName;
    }
}

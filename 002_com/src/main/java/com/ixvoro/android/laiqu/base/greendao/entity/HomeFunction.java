/*
 * Holds one home function entry, with user and site ids, a function name, a sort order, a status
 * and an update time, as a stored entity with an auto-increment key.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页功能
 */
@Entity
public class HomeFunction {

    /**
     * Null until inserted; the row id is written back here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String userId;
    public String siteCode;
    public String functionName;
    /**
     * sort and status are int and default to 0, while updateTime is a boxed Long that stays null
     * until set.
     */
    public int sort;
    public Long updateTime;
    public int status;

    public HomeFunction() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Accepts null, unlike the primitive sort and status setters.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

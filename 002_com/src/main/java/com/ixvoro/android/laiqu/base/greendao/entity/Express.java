/*
 * Holds one express company entry as public fields with getters and setters, marked as a stored
 * entity with an auto-increment key.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 快递公司
 */
@Entity
public class Express {

    /**
     * Null until the entity is inserted, then set to the row id.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * siteCode and userId are plain strings with no checks; either may be null.
     */
    public String siteCode;
    public String userId;
    public String expressCode;
    public String expressName;
    /**
     * cooperate, sortingNum and updateTime are primitives, so they can never be null and start as
     * false, 0 and 0 on a new instance.
     */
    public boolean cooperate;
    public int sortingNum;
    public long updateTime;

    public Express() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpressCode() {
        return this.expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return this.expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    /**
     * Uses the get prefix rather than is for this boolean field.
     */
    public boolean getCooperate() {
        return this.cooperate;
    }

    public void setCooperate(boolean cooperate) {
        this.cooperate = cooperate;
    }

    public int getSortingNum() {
        return this.sortingNum;
    }

    public void setSortingNum(int sortingNum) {
        this.sortingNum = sortingNum;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

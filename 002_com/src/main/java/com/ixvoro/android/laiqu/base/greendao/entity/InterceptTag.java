/*
 * Holds one text intercept tag as an id and name pair. InterceptTagDao stores it in INTERCEPT_TAG,
 * a table separate from CUSTOM_INTERCEPT_TAG but with the same columns.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 自定义文字拦截标签
 */
@Entity
public class InterceptTag {

    /**
     * Null until inserted, then holds the assigned row id.
     */
    @Id(autoincrement = true)
    public Long id;
    public String interceptId;
    public String interceptName;

    public InterceptTag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getInterceptId() {
        return this.interceptId;
    }

    public void setInterceptId(String interceptId) {
        this.interceptId = interceptId;
    }

    public String getInterceptName() {
        return this.interceptName;
    }

    public void setInterceptName(String interceptName) {
        this.interceptName = interceptName;
    }
}

/*
 * Holds one customer-to-tag link as a pair of text ids, customerId and tagId. CustomerTagDao
 * stores each pair as a row of CUSTOMER_TAG.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客户与标签的关系
 */
@Entity
public class CustomerTag {

    /**
     * Null until inserted; the DAO then writes the assigned row id here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String customerId;
    public String tagId;

    public CustomerTag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}

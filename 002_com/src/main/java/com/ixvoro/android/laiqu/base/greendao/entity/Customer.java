/*
 * Holds one customer record as public fields with matching getters and setters. CustomerDao stores
 * it in the CUSTOMER table, with one TEXT column per string field.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客户
 */
@Entity
public class Customer {

    /**
     * Stays null until the entity is inserted; the DAO then writes the assigned row id here.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * Stored as text, separate from the numeric row key id.
     */
    public String customerId;
    public String name;
    public String phone;
    public String source;
    public String remark;

    public Customer() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

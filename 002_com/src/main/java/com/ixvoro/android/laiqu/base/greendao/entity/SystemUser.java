/*
 * Holds a user id, a name and a phone, stored by SystemUserDao in the SYSTEM_USER table under an
 * auto-assigned row id; every field except id is an optional string.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 客服系统用户
 */
@Entity
public class SystemUser {

    /**
     * Null until the object is inserted; this is the local row key and is separate from userId.
     */
    @Id(autoincrement = true)
    public Long id;
    public String userId;
    public String name;
    public String phone;

    public SystemUser() {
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
}

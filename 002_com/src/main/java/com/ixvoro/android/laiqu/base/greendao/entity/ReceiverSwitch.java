/*
 * Holds an integer status for an express code, persisted by ReceiverSwitchDao in the
 * RECEIVER_SWITCH table under an auto-assigned row id.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 收件人开关
 */
@Entity
public class ReceiverSwitch {

    @Id(autoincrement = true)
    public Long id;
    public String expressCode;
    /**
     * This is a primitive int, so a new object carries 0 until it is set, and the column never
     * stores NULL.
     */
    public int status;

    public ReceiverSwitch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExpressCode() {
        return this.expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

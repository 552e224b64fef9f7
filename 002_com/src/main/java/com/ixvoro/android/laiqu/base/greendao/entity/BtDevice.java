/*
 * Records a Bluetooth device that has been connected before, as a greenDAO entity that BtDeviceDao
 * persists in the BT_DEVICE table. BtDeviceDao creates it through the no-argument constructor,
 * fills it through the setters and reads it back through the getters, always in the column order
 * id, name, address, type, status, lastConnectTime, command.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已连接过的蓝牙设备（巴枪 sg / 打印机 printer）
 */
@Entity
public class BtDevice {

    /**
     * The id is null until the row is inserted. BtDeviceDao.updateKeyAfterInsert then stores the
     * row id here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String name;
    public String address;
    public String type;
    /**
     * status and lastConnectTime are primitives, so BtDeviceDao always binds them and their
     * columns are NOT NULL. A value that was never set is saved as 0.
     */
    public int status;
    public long lastConnectTime;
    public String command;

    public BtDevice() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastConnectTime() {
        return this.lastConnectTime;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public String getCommand() {
        return this.command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}

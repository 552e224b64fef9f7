/*
 * Holds one processed push message record, which greenDAO maps to the PUSH_LOG table through
 * PushLogDao, keyed by an auto-assigned row id.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已处理的推送消息
 */
@Entity
public class PushLog {

    /**
     * Stays null until the object is inserted, when PushLogDao writes the new row id back here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String msgId;
    public long createTime;

    public PushLog() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

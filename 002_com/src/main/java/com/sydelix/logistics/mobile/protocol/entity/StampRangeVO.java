/*
 * Serializable value object for one stamp range. It holds the code the range starts at and the
 * code it ends at, an int status, the owning user's id and user name, and a creation time. It only
 * stores what its setters are given and checks nothing. Every field except status can be null;
 * status is a primitive int and reads 0 when it is never set.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;
import java.util.Date;

public class StampRangeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String startCode;

    private String endCode;

    private int status;

    private Long userId;

    private String username;

    /**
     * Date is mutable and the getter returns the stored instance itself, so a caller that changes
     * that Date changes this object too.
     */
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public String getEndCode() {
        return endCode;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}

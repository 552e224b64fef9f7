/*
 * Serializable bean for one record entry holding an address, a time and a remark, with plain
 * accessors.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;
import java.util.Date;

public class RecordVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String acceptAddress;

    private Date acceptTime;

    private String remark;

    public String getAcceptAddress() {
        return acceptAddress;
    }

    public void setAcceptAddress(String acceptAddress) {
        this.acceptAddress = acceptAddress;
    }

    public Date getAcceptTime() {
        // Returns the stored Date itself, so a caller that changes it changes this record too.
        return acceptTime;
    }

    public void setAcceptTime(Date acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

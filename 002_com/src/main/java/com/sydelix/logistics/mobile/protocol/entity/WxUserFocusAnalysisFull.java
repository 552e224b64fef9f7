/*
 * Serializable row that pairs a Chinese name and a user name with a focus count. focusNumber is a
 * primitive long, so an unset count reads as 0 rather than null.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;

public class WxUserFocusAnalysisFull implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nameCn;

    private String username;

    private long focusNumber;

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(long focusNumber) {
        this.focusNumber = focusNumber;
    }
}

/*
 * Serializable bean for one payment entry with plain accessors. The fee is kept as a String, so
 * nothing here parses or checks it as a number.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import java.io.Serializable;
import java.util.Date;

public class PaymentRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nickName;

    private Date paymentTime;

    private String fee;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Date getPaymentTime() {
        // Returns the stored Date itself, so changing the returned object changes this record too.
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}

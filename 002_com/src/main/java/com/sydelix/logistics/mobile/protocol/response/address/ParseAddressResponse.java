/*
 * Reply of parseAddress.do, which adds an Address, a remark string and a uuid string to the
 * envelope. Each stays null unless it is set.
 */
package com.sydelix.logistics.mobile.protocol.response.address;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class ParseAddressResponse extends BestResponse {

    private Address address;

    private String remark;

    /**
     * The uuid is kept as a String, and nothing here checks its form.
     */
    private String uuid;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Reply of saveAddress.do, which returns an Address alongside the envelope. That Address is a
 * separate object from the one sent in SaveAddressRequest.
 */
package com.sydelix.logistics.mobile.protocol.response.address;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class SaveAddressResponse extends BestResponse {

    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}

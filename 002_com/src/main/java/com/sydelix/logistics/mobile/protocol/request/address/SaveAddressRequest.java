/*
 * Sends one Address, held in the field input, to saveAddress.do, and SaveAddressResponse returns
 * an Address as well. check leaves input untested, so a null input passes.
 */
package com.sydelix.logistics.mobile.protocol.request.address;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.address.SaveAddressResponse;

public class SaveAddressRequest extends BestRequest<SaveAddressResponse> {

    /**
     * The request's fields form its body, so renaming input changes the shape the server receives.
     */
    private Address input;

    @Override
    public Class<SaveAddressResponse> getResponseClass() {
        return SaveAddressResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "saveAddress.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public Address getInput() {
        return input;
    }

    public void setInput(Address input) {
        this.input = input;
    }
}

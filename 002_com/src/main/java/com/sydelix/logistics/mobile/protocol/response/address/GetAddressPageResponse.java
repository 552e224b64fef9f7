/*
 * Page reply that holds a list of Address records and a separate long total. total is a primitive,
 * so it reads 0 when unset, while list reads null.
 */
package com.sydelix.logistics.mobile.protocol.response.address;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class GetAddressPageResponse extends BestResponse {

    private List<Address> list;

    private long total;

    public List<Address> getList() {
        return list;
    }

    public void setList(List<Address> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}

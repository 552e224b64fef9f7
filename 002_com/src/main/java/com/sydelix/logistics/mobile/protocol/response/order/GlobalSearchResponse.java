/*
 * Reply of globalSearch.do, which adds a GlobalSearchResultType and a list of ShippingRequest to
 * the envelope. Both are plain fields that stay null unless set, so a reply can carry a result
 * type with no list.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class GlobalSearchResponse extends BestResponse {

    private GlobalSearchResultType resultType;

    private List<ShippingRequest> list;

    public GlobalSearchResultType getResultType() {
        return resultType;
    }

    public void setResultType(GlobalSearchResultType resultType) {
        this.resultType = resultType;
    }

    public List<ShippingRequest> getList() {
        return list;
    }

    public void setList(List<ShippingRequest> list) {
        this.list = list;
    }
}

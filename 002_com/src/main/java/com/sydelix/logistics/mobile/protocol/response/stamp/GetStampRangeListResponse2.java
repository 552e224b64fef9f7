/*
 * Reply with a list of StampRangeVO and a separate total count. The list is the kind of page that
 * BindStampRangeAdapter.append takes.
 */
package com.sydelix.logistics.mobile.protocol.response.stamp;

import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class GetStampRangeListResponse2 extends BestResponse {

    /**
     * Carried apart from the list, so it need not equal the list's size; it is 0 when the body
     * leaves it out.
     */
    private long total;

    private List<StampRangeVO> list;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<StampRangeVO> getList() {
        return list;
    }

    public void setList(List<StampRangeVO> list) {
        this.list = list;
    }
}

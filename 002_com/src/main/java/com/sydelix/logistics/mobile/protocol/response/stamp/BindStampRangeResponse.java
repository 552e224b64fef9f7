/*
 * Reply carrying a single StampRangeVO, the same type BindStampRangeAdapter shows as a row; it
 * stays null when the body leaves it out.
 */
package com.sydelix.logistics.mobile.protocol.response.stamp;

import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class BindStampRangeResponse extends BestResponse {

    private StampRangeVO stampRangeVO;

    public StampRangeVO getStampRangeVO() {
        return stampRangeVO;
    }

    public void setStampRangeVO(StampRangeVO stampRangeVO) {
        this.stampRangeVO = stampRangeVO;
    }
}

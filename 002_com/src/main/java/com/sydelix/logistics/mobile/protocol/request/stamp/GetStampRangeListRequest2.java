/*
 * Paged stamp-range query to getStampRangeList2.do, filtered by userId and keywords. The page is
 * chosen by pageNumber and objectsPerPage, and the reply is read as GetStampRangeListResponse2.
 */
package com.sydelix.logistics.mobile.protocol.request.stamp;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.stamp.GetStampRangeListResponse2;

public class GetStampRangeListRequest2 extends BestRequest<GetStampRangeListResponse2> {

    /**
     * This is a boxed Long, so the user filter can be left null.
     */
    private Long userId;

    private String keywords;

    /**
     * Both paging ints default to 0 when unset, and check does not require positive values.
     * Whether pages count from 0 or from 1 is not fixed here.
     */
    private int pageNumber;

    private int objectsPerPage;

    @Override
    public Class<GetStampRangeListResponse2> getResponseClass() {
        return GetStampRangeListResponse2.class;
    }

    @Override
    public String getApiMethodName() {
        return "getStampRangeList2.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getObjectsPerPage() {
        return objectsPerPage;
    }

    public void setObjectsPerPage(int objectsPerPage) {
        this.objectsPerPage = objectsPerPage;
    }
}

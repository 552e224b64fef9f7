/*
 * Batch request listing service sites, each with its own service site, previous site, dispatch
 * area and provider codes, plus one long id that covers the whole batch.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 描述 批量代发件请求
 */

public class BatchAgencyReqModel {

    public List<serviceSite> serviceSites;

    public static class serviceSite {
        public String serviceSiteCode;
        public String prevSiteCode;
        public String prevSiteName;
        // 派件区域编号;
        public String dispatchAreaCode;
        public String serviceProvideCode;
    }

    // 批量收件管家id
    public long dispatchOrSendManId;
}

/*
 * Lists service sites, each with a site code and an int sort number.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class ServiceSiteSortReqModel {
    public List<serviceSite> serviceSites;

    public static class serviceSite{
        public String serviceSiteCode;
        public int sortNumber;
    }
}

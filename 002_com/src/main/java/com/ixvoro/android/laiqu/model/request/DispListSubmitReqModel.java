/*
 * Submission of a list of waybill codes for one dispatcher, identified by id and name, at a site
 * and dispatch area.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class DispListSubmitReqModel {
    public String siteCode;
    public String dispatchAreaCode;
    public long dispatchManId;
    public String dispatchManName;
    public List<code> codes;

    public static class code {
        public String expressCode;
        public String billCode;
        /**
         * selected defaults to true and, like errorMessage, carries the JsonIgnore marker from
         * org.codehaus.jackson.
         */
        @JsonIgnore
        public boolean selected = true;
        @JsonIgnore
        public String errorMessage;
    }
}

/*
 * Request holding a list of express codes, reachable both through the public field and through the
 * getter and setter.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class AllianceQrReqModel {

    public List<String> getExpressCodes() {
        return expressCodes;
    }

    public void setExpressCodes(List<String> expressCodes) {
        this.expressCodes = expressCodes;
    }

    public List<String> expressCodes;
}

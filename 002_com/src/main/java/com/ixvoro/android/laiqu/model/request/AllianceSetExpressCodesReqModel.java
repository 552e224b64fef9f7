/*
 * Request pairing an alliance user id with a list of express codes.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class AllianceSetExpressCodesReqModel {

    public String allianceUserId;
    public List<String> expressCodes;
}

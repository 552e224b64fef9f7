/*
 * Response describing a user by nickname and id, together with a list of express codes.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class AllianceUserResModel {
    public String nickName;
    public String allianceUserId;
    public List<String> expressCodes;

    /**
     * Builds a debug string from all three fields; a null list or name prints as the text null.
     */
    @Override
    public String toString() {
        return "AllianceUserResModel{" +
                "nickName='" + nickName + '\'' +
                ", allianceUserId='" + allianceUserId + '\'' +
                ", expressCodes=" + expressCodes +
                '}';
    }
}

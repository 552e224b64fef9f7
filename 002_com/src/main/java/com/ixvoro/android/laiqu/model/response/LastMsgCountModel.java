/*
 * Remaining message balance with SMS and yunhu totals, own and shared parts, and share details for
 * each site.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class LastMsgCountModel{
    public Integer smsCount;
    public Integer yunhuTime;
    public int smsMy;
    public int smsShare;
    public int yunhuMy;
    public int yunhuShare;

    /**
     * These three fields are filled locally; Jackson skips them when reading and when writing.
     */
    @JsonIgnore public String runoutHint; //告警提示
    @JsonIgnore public boolean smsEnough;
    @JsonIgnore public boolean yunhuEnough;


    public List<shareDetailModel> shareDetail;
    /**
     * Extends UserInfo.OpenService and adds an SMS count and yunhu time for each site.
     */
    public static class shareDetailModel extends UserInfo.OpenService{
        public int smsCount;
        public int yunhuTime;
    }

}

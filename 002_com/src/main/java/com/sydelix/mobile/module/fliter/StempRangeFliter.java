/*
 * Holds the saved account filter as three values fixed at construction and read through getters.
 * The popup matches getSelectAccount against the listed names and falls back to 全部 when nothing
 * matches.
 */
package com.sydelix.mobile.module.fliter;

/**
 * The account filter of the stamp-range list as saved (preference "senderSelectBindSatampRange",
 * JSON): the account's name, its user id and when it was chosen.
 */
public class StempRangeFliter {

    private String selectAccount;
    private Long selectUserId;
    private Long time;

    public StempRangeFliter(String selectAccount, Long selectUserId, Long time) {
        this.selectAccount = selectAccount;
        this.selectUserId = selectUserId;
        this.time = time;
    }

    public String getSelectAccount() {
        return selectAccount;
    }

    public Long getSelectUserId() {
        return selectUserId;
    }

    public Long getTime() {
        return time;
    }
}

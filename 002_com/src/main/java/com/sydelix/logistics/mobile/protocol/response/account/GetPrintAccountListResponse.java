/*
 * Reply of getPrintAccountList.do, which adds the accounts to the envelope as a List of
 * PrintAccount.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import java.util.List;

public class GetPrintAccountListResponse extends BestResponse {

    /**
     * The list stays null unless it is set, so callers cannot assume an empty list.
     */
    private List<PrintAccount> list;

    public List<PrintAccount> getList() {
        return list;
    }

    public void setList(List<PrintAccount> list) {
        this.list = list;
    }
}

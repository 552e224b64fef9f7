/*
 * Reply listing printers and a print account, read by Gson through ModuleClient.execute like the
 * other replies here. Either field stays null when the reply body leaves it out, so check both
 * before use.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class PreOrderPrintResponse extends BestResponse {

    private List<Printer> printerList;

    private PrintAccount account;

    public List<Printer> getPrinterList() {
        return printerList;
    }

    public void setPrinterList(List<Printer> printerList) {
        this.printerList = printerList;
    }

    public PrintAccount getAccount() {
        return account;
    }

    public void setAccount(PrintAccount account) {
        this.account = account;
    }
}

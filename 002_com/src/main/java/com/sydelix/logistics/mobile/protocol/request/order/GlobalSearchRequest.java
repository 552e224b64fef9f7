/*
 * Search request to globalSearch.do. keywords is the query, and needPrint, machineCode,
 * orderSource and the two check fields are sent along with it. GlobalSearchResponse returns a
 * result type and a list of ShippingRequest. check does no validation, so null or empty keywords
 * pass.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.GlobalSearchResponse;

public class GlobalSearchRequest extends BestRequest<GlobalSearchResponse> {

    private String keywords;

    /**
     * This is a primitive boolean that defaults to false, so unlike the String fields it cannot be
     * left unset.
     */
    private boolean needPrint;

    private String machineCode;

    private String orderSource;

    /**
     * checkPrinterOnline and checkPrintAccount are Strings rather than booleans, so they carry
     * text instead of true or false and stay null unless set.
     */
    private String checkPrinterOnline;

    private String checkPrintAccount;

    @Override
    public Class<GlobalSearchResponse> getResponseClass() {
        return GlobalSearchResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "globalSearch.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isNeedPrint() {
        return needPrint;
    }

    public void setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getCheckPrinterOnline() {
        return checkPrinterOnline;
    }

    public void setCheckPrinterOnline(String checkPrinterOnline) {
        this.checkPrinterOnline = checkPrinterOnline;
    }

    public String getCheckPrintAccount() {
        return checkPrintAccount;
    }

    public void setCheckPrintAccount(String checkPrintAccount) {
        this.checkPrintAccount = checkPrintAccount;
    }
}

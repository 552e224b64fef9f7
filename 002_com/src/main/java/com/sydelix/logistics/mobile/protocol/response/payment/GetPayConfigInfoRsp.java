/*
 * Reply with the payment settings: switches, refMachineCode, siteCode, employeeCode, a first and
 * an additional weight, and a list of PriceInfo. Gson fills it through ModuleClient.execute.
 */
package com.sydelix.logistics.mobile.protocol.response.payment;

import com.sydelix.logistics.mobile.protocol.entity.PriceInfo;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class GetPayConfigInfoRsp extends BestResponse {

    /**
     * Primitive fields keep their Java defaults when the body omits them: each boolean is false
     * and each weight 0.0, so an absent switch reads the same as a disabled one.
     */
    private boolean paySwitch;

    private boolean lqWalletEnable;

    private String refMachineCode;

    private double firstWeight;

    private double additionalWeight;

    /**
     * Stays null, not empty, when the body has no price list.
     */
    private List<PriceInfo> priceList;

    private String siteCode;

    private String employeeCode;

    private boolean receiveAccountEnable;

    public boolean isPaySwitch() {
        return paySwitch;
    }

    public void setPaySwitch(boolean paySwitch) {
        this.paySwitch = paySwitch;
    }

    public boolean isLqWalletEnable() {
        return lqWalletEnable;
    }

    public void setLqWalletEnable(boolean lqWalletEnable) {
        this.lqWalletEnable = lqWalletEnable;
    }

    public String getRefMachineCode() {
        return refMachineCode;
    }

    public void setRefMachineCode(String refMachineCode) {
        this.refMachineCode = refMachineCode;
    }

    public double getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(double firstWeight) {
        this.firstWeight = firstWeight;
    }

    public double getAdditionalWeight() {
        return additionalWeight;
    }

    public void setAdditionalWeight(double additionalWeight) {
        this.additionalWeight = additionalWeight;
    }

    public List<PriceInfo> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceInfo> priceList) {
        this.priceList = priceList;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public boolean isReceiveAccountEnable() {
        return receiveAccountEnable;
    }

    public void setReceiveAccountEnable(boolean receiveAccountEnable) {
        this.receiveAccountEnable = receiveAccountEnable;
    }
}

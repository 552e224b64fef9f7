/*
 * Response bundling the starting values a client needs: a default sender address, a default
 * receiver address, express company names as plain strings, and a list of ExpressCompany objects.
 * Each field is written and read independently through its own accessor pair. None has a default
 * value, so any field the server leaves unset reaches the client as null.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.entity.ExpressCompany;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import java.util.List;

/**
 * @Description 获取初始化数据的请求返回值
 */
public class GetInitDataResponse extends BestResponse {

    private Address defaultSender;  //默认发件人信息

    private Address defaultReceiver; //默认收件地址信息

    private List<String> expressList; //快递公司传统名称

    /**
     * Carries the companies as full objects, next to the plain-string expressList above.
     */
    private List<ExpressCompany> expressCompaniesList;

    public Address getDefaultSender() {
        return defaultSender;
    }

    public void setDefaultSender(Address defaultSender) {
        this.defaultSender = defaultSender;
    }

    public Address getDefaultReceiver() {
        return defaultReceiver;
    }

    public void setDefaultReceiver(Address defaultReceiver) {
        this.defaultReceiver = defaultReceiver;
    }

    public List<String> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<String> expressList) {
        this.expressList = expressList;
    }

    public List<ExpressCompany> getExpressCompaniesList() {
        return expressCompaniesList;
    }

    public void setExpressCompaniesList(List<ExpressCompany> expressCompaniesList) {
        this.expressCompaniesList = expressCompaniesList;
    }

}

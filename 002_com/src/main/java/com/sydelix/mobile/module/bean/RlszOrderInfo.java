/*
 * Serializable order record whose raw fields hold sender, receiver, item and identifier data, plus
 * an optional RlszSpReceiveInfo. Derived getters pick a contact number, join province, city and
 * county into address lines, and classify the order from orderflag and datasource. getFlagName and
 * getFlagBackgroundColor test the same predicates in the same order, so the first predicate that
 * matches decides both the label and its color. getFlagTextColor singles out only O2O.
 */
package com.sydelix.mobile.module.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.sydelix.mobile.module.utils.StringUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing members changes it and breaks deserializing copies stored before the change.
 */
public class RlszOrderInfo implements Serializable {
    private String name;
    private String mobile;
    private String phone;
    private String provname;
    private String cityname;
    private String countyname;
    private String address;
    private String consignee;
    private String consigneemobile;
    private String consigneephone;
    private String consigneeprov;
    private String consigneecity;
    private String consigneecounty;
    private String shippingaddress;
    private String logisticid;
    private String billcode;
    private String itemname;
    private int expressType; //0:快递单1:运单
    private String specialMoney; //代收金额
    private String cussendcode; //客户订单号
    private String remark; //备注
    private String customerid; //客户签约编号

    /*标识*/
    //60：拼多多
    //10：小米、招商银行及其他
    //61：国际件
    //40：O2O订单
    private String orderflag;
    /*订单数据来源
    "65621"：小米订单，此时orderFlag应为10
    "65708"：招商银行订单，此时orderFlag应为10
    "PDDSMJJ"：拼多多订单，此时orderFlag应为60
    "SP":物流来了订单*/
    private String datasource;

    /**
     * The nested RlszSpReceiveInfo is also Serializable, which lets the whole order serialize. The
     * field stays null until a value is set.
     */
    public RlszSpReceiveInfo getSpreceiveinfo() {
        return spreceiveinfo;
    }

    public void setSpreceiveinfo(RlszSpReceiveInfo spreceiveinfo) {
        this.spreceiveinfo = spreceiveinfo;
    }

    private RlszSpReceiveInfo spreceiveinfo; //物流来了单号

    public String getSenderMobilePhone() {
        // Falls back to phone when mobile is null or empty. phone is returned as it is, so the
        // result can still be null or empty.
        return TextUtils.isEmpty(mobile) ? phone : mobile;
    }

    public String getSenderSSQInfo() {
        // Concatenates province, city and county with no separator, each passed through
        // StringUtils.getString. getSenderSSQInfo2 gives the same parts separated by single
        // spaces.
        return StringUtils.getString(provname) + StringUtils.getString(cityname)+ StringUtils.getString(countyname);
    }

    public String getSenderSSQInfo2() {
        return StringUtils.getString(provname) + " " + StringUtils.getString(cityname)+ " "+ StringUtils.getString(countyname);
    }

    public String getReceiverSSQInfo() {
        // Joins the consignee fields the same way as the sender versions; the 2 variant puts a
        // space between the parts.
        return StringUtils.getString(consigneeprov) + StringUtils.getString(consigneecity)+ StringUtils.getString(consigneecounty);
    }

    public String getReceiverSSQInfo2() {
        return StringUtils.getString(consigneeprov) + " " + StringUtils.getString(consigneecity)+ " "+ StringUtils.getString(consigneecounty);
    }

    public String getReceiverMobilePhone() {
        // Prefers consigneemobile and uses consigneephone only when the mobile is null or empty.
        return TextUtils.isEmpty(consigneemobile) ? consigneephone : consigneemobile;
    }

    public String getFlagName() {
        // The order of checks matters because isBest matches every orderflag "10" outside the two
        // listed datasources, so isSp must run first. For example, orderflag "10" with datasource
        // "SP" fails isXiaomi, isCMB and isO2o, hits isSp and yields 物流来了订单. When nothing matches,
        // such as orderflag "60" with another datasource, the result is an empty string.
        String result = "";
        if (isPdd()) {
            result = "拼多多";
        } else if (isXiaomi()) {
            result = "小米";
        } else if (isInternational()) {
            result = "国际件";
        } else if (isCMB()) {
            result = "招商银行";
        } else if (isO2o()) {
            result = "O2O";
        }else if(isSp()){
            result = "物流来了订单";
        }
        else if (isBest()) {
            result = "我要寄百世";
        }

        return result;
    }

    public int getFlagTextColor() {
        // Only O2O orders get a different text color; every other order, including one with no
        // flag, uses the same value.
        return Color.parseColor(isO2o() ? "#50E3C2" : "#FFFFFF");

    }

    public int getFlagBackgroundColor() {
        // Follows getFlagName's order so the background matches the label. An order with no label
        // falls through to the final default.
        if (isPdd()) {
            return Color.parseColor("#F40009");
        } else if (isXiaomi()) {
            return Color.parseColor("#F36704");
        } else if (isInternational()) {
            return Color.parseColor("#FF8452");
        } else if (isCMB()) {
            return Color.parseColor("#B01827");
        } else if (isO2o()) {
            return Color.parseColor("#DEFAF4");
        } else if (isSp()){
            return Color.parseColor("#00BAFF");
        }
        else if (isBest()) {
            return Color.parseColor("#ff0000");
        }

        return Color.parseColor("#ffffff");
    }

    public boolean isPdd() {
        // TextUtils.equals treats two nulls as equal and a null against a string as unequal. A
        // missing orderflag or datasource therefore never throws and never matches here.
        return TextUtils.equals(orderflag, "60") && TextUtils.equals(datasource, "PDDSMJJ");
    }

    public boolean isXiaomi() {
        return TextUtils.equals(orderflag, "10") && TextUtils.equals(datasource, "65621");
    }

    public boolean isInternational() {
        // Checks orderflag alone, so datasource is ignored for international orders.
        return TextUtils.equals(orderflag, "61");
    }

    public boolean isCMB() {
        return TextUtils.equals(orderflag, "10") && TextUtils.equals(datasource, "65708");
    }

    public boolean isO2o() {
        return TextUtils.equals(orderflag, "40");
    }

    /*
    来自物流来了订单
     */
    public boolean isSp() {
        // Decided by datasource alone, so it can be true with any orderflag. That includes "10",
        // where isBest is also true.
        return TextUtils.equals(datasource, "SP");
    }

    public boolean isBest() {
        // Catch-all for orderflag "10": true unless the datasource is one of the two codes that
        // isXiaomi and isCMB claim. A null datasource also counts as a match.
        return TextUtils.equals(orderflag, "10") && !TextUtils.equals(datasource, "65621") && !TextUtils.equals(datasource, "65708");
    }

    public boolean isThrowaway() {
        // True for every order with orderflag "10", which covers the isXiaomi, isCMB and isBest
        // cases together.
        return TextUtils.equals(orderflag, "10");
    }


    public String getName() {
        // This getter, and the getters for address, consignee, shipping address, item name and
        // remark, pass their value through StringUtils.getString before returning it. The phone
        // and region getters return the raw field.
        return StringUtils.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvname() {
        return provname;
    }

    public void setProvname(String provname) {
        this.provname = provname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCountyname() {
        return countyname;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    public String getAddress() {
        return StringUtils.getString(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return StringUtils.getString(consignee);
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneemobile() {
        return consigneemobile;
    }

    public void setConsigneemobile(String consigneemobile) {
        this.consigneemobile = consigneemobile;
    }

    public String getConsigneephone() {
        return consigneephone;
    }

    public void setConsigneephone(String consigneephone) {
        this.consigneephone = consigneephone;
    }

    public String getConsigneeprov() {
        return consigneeprov;
    }

    public void setConsigneeprov(String consigneeprov) {
        this.consigneeprov = consigneeprov;
    }

    public String getConsigneecity() {
        return consigneecity;
    }

    public void setConsigneecity(String consigneecity) {
        this.consigneecity = consigneecity;
    }

    public String getConsigneecounty() {
        return consigneecounty;
    }

    public void setConsigneecounty(String consigneecounty) {
        this.consigneecounty = consigneecounty;
    }

    public String getShippingaddress() {
        return StringUtils.getString(shippingaddress);
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    public String getLogisticid() {
        return logisticid;
    }

    public void setLogisticid(String logisticid) {
        this.logisticid = logisticid;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getItemname() {
        return StringUtils.getString(itemname);
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public int getExpressType() {
        return expressType;
    }

    public void setExpressType(int expressType) {
        this.expressType = expressType;
    }

    public String getSpecialMoney() {
        return specialMoney;
    }

    public void setSpecialMoney(String specialMoney) {
        this.specialMoney = specialMoney;
    }

    public String getCussendcode() {
        return cussendcode;
    }

    public void setCussendcode(String cussendcode) {
        this.cussendcode = cussendcode;
    }

    public String getRemark() {
        return StringUtils.getString(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(String orderflag) {
        this.orderflag = orderflag;
    }

    public String getDatasource() {
        return datasource;
    }

    public void setDatasource(String datasource) {
        this.datasource = datasource;
    }
}

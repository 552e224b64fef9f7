package com.sydelix.mobile.module.bean;

import java.util.List;

/**
 * Public fields named after the keys in the sample record below. Primitive fields such as
 * itemweight, discountway and discountvalue cannot hold the nulls the sample shows. postfee and
 * insurancevalue are Double, so they can.
 */
public class RLSZTaskInfo {
    /**
     * cityname :
     * mobile : null
     * collectiteminfolist : [{"logisticid":null,"itemname":"测试物品","itemvalue":0.1,"piece":1}]
     * address :
     * datasource : null
     * customerid : null
     * customersource : null
     * transferCode :
     * consignee :
     * consigneecity : 上海市
     * consigneemobile :
     * consigneephone :
     * countyname :
     * consigneeprov : 上海
     * itemname :
     * consigneecounty : 安阳区
     * expressType : 0
     * remark :
     * specialMoney : 0
     * provname : 浙江省
     * billcode : CVQM2
     * statuscode : 1
     * pickcodestatus : 0
     * logisticid : EDIPI0T80CHA4
     * piece : 1
     * serviceflag : ["DYGH"]
     * shippingaddress : XXX
     * paymenttype : 1
     * orderspecial : 0
     * postfee : 0
     * itemweight : null
     * statusname : 智能柜调度
     * orderflag : 60
     * insurancevalue : null
     * pickupendtime : null
     * createdtime : 2021-12-08 09:10:40
     * goodsvalue : 0.1
     * statusid : 1
     * pickupstarttime : null
     * phone :
     * name :
     * discountway : null
     * discountvalue : null
     * foreignreceiverzipcode :
     * foreignreceivercounty :
     * foreignreceiverphone :
     * foreignreceivercity :
     * foreignreceiverprovince :
     * foreignreceivername :
     * foreignreceivercountryname :
     * foreignreceivercountry :
     * foreignreceiveraddress :
     */

    public String cityname;
    public String mobile;
    public String address;
    public String datasource;
    public String customerid;
    public String customersource;
    public String transferCode;
    public String consignee;
    public String consigneecity;
    public String consigneemobile;
    public String consigneephone;
    public String countyname;
    public String consigneeprov;
    public String itemname;
    public String consigneecounty;
    /**
     * Same codes as RlszOrderInfo.expressType: 0 for 快递单, 1 for 运单.
     */
    public int expressType;
    public String remark;
    public String specialMoney;
    public String provname;
    public String billcode;
    public String statuscode;
    public String pickcodestatus;
    public String logisticid;
    public int piece;
    public String shippingaddress;
    public String paymenttype;
    public String orderspecial;
    public Double postfee;
    public String statusname;
    /**
     * Holds the codes RlszOrderInfo checks, such as "60", "10", "61" and "40". It is a String, so
     * compare with equals, not ==.
     */
    public String orderflag;
    public Double insurancevalue;
    public String pickupendtime;
    public String createdtime;
    public double goodsvalue;
    /**
     * statusid is numeric while statuscode is a String.
     */
    public long statusid;
    public String pickupstarttime;
    public String phone;
    public String name;
    public int discountway;
    public int discountvalue;
    public String foreignreceiverzipcode;
    public String foreignreceivercounty;
    public String foreignreceiverphone;
    public String foreignreceivercity;
    public String foreignreceiverprovince;
    public String foreignreceivername;
    public String foreignreceivercountryname;
    public String foreignreceivercountry;
    public String foreignreceiveraddress;
    public String discountwayname;
    public List<String> serviceflag;
    public double itemweight;
    /**
     * One entry per collected item, each with its own name, value and piece count.
     */
    public List<RLSZCollectItemInfo> collectiteminfolist;
}

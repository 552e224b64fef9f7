/*
 * Holds the data for one waybill being stored: receiver, codes, express name, shelf, goods number,
 * message settings, call info and virtual-bill details. It is either filled field by field after
 * the empty constructor or copied in one step from a WaybillDetailResModel. The copy fills every
 * field except scanTime and isEditPhone. Boxed fields start null so that "not set" stays distinct
 * from zero or false, and Jackson renames one flag to the key fieldB.
 */
package com.ixvoro.android.laiqu.model.request;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 接收快递
 */
public class StoreGoodsReqModel {

    public String receiverPhone;
    public String billCode;
    public String expressCode;
    public String expressCompanyCode;
    public String expressName;
    public String receiverName;
    public String shelfName;
    public String shelfNum;
    public String goodsNumber;
    public Long scanTime;
    public String remark;
    /**
     * messageResult, messageType and cancelSign start null, so an unset value stays distinct from
     * zero or false.
     */
    public Integer messageResult = null;

    public String messageType = null;
    /**
     * 取消该单推送
     */
    public Boolean cancelSign = null;

    /**
     * 代接点标识
     */
    public boolean agencySign;
    /**
     * 提前通知信息
     */
    public BeforeCallInfoModel beforeCallInfo;

    /**
     * An int flag copied as is by the data constructor.
     */
    public int virtualBill;//是否虚拟单

    public String virtualNumber;//虚拟单虚拟号

    public BeforeCallInfoModel virtualCallInfo;//虚拟单拨打信息

    /**
     * Not set by the copying constructor, so it stays false there, as scanTime stays null.
     */
    public boolean isEditPhone;
    public String problem;
    public String customerId;//重要客户id
    public StoreGoodsReqModel() {
    }

    /**
     * Jackson writes this flag under the key fieldB instead of hasFullPhone.
     */
    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;

    /**
     * Copies the fields one to one; a null data argument throws NullPointerException on the first
     * read.
     */
    public StoreGoodsReqModel(WaybillDetailResModel data) {
        this.billCode = data.billCode;
        this.expressCode = data.expressCode;
        // expressCompanyCode gets the same value as expressCode.
        this.expressCompanyCode = data.expressCode;
        this.expressName = data.expressName;
        // receiverName, shelfName and shelfNum become empty strings when the source is null or
        // empty; other Strings such as receiverPhone may stay null.
        this.receiverName = TextUtils.isEmpty(data.receiverName) ? "" : data.receiverName;
        this.receiverPhone = data.receiverPhone;
        this.shelfName = TextUtils.isEmpty(data.shelfName) ? "" : data.shelfName;
        this.shelfNum = TextUtils.isEmpty(data.shelfNum) ? "" : data.shelfNum;
        this.goodsNumber = data.goodsNumber;
        this.messageResult = data.messageResult;
        this.messageType = data.messageType;
        this.cancelSign = data.cancelSign;
        this.agencySign = data.agencySign;
        this.beforeCallInfo = data.beforeCallInfo;
        this.remark = data.remark;
        this.virtualBill = data.virtualBill;
        this.virtualNumber = data.virtualNumber;
        this.virtualCallInfo = data.virtualCallInfo;
        this.problem = data.problem;
        this.customerId = data.customerId;
        this.hasFullPhone = data.hasFullPhone;
    }

}

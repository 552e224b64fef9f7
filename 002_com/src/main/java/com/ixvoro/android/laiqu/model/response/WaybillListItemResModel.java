/*
 * Holds one row of a waybill list as read from JSON, plus flags that only the client sets for
 * selection, failure and edits. Two rows count as equal when both bill code and courier code
 * match. Several fields use JSON keys that differ from the field names.
 */
package com.ixvoro.android.laiqu.model.response;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.ixvoro.android.laiqu.model.request.BeforeCallInfoModel;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WaybillListItemResModel {

    public String billCode;                    //订单号
    /**
     * Filled from the JSON key goodsStatusCode.
     */
    @JsonProperty(value = "goodsStatusCode")
    public String statusCode;                  //订单状态code
    public String statusName;
    public String remark;                      //备注
    public String rejectReason;
    public String receiverPhone;
    public String pickupType;
    public String receiverName;
    /**
     * Client-only selection flag, skipped by JSON; a new row starts selected.
     */
    @JsonIgnore
    public boolean isSelect = true;            //是否选中
    /**
     * Client-only; set when an operation on this row fails, with errorMessage holding the reason.
     */
    @JsonIgnore
    public boolean isFail = false;             //是否操作失败
    public String errorMessage;                //操作失败的原因
    public int virtualBill;
    public String virtualNumber;
    public BeforeCallInfoModel beforeCallInfo;
    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;               //手机号完整标志
    public int instorageDays;                  //在库天数
    public int messageResult;
    public String messageType;                 //历史短信模板类型
    /**
     * Starts as an empty string, so it is not null when the response has no such key.
     */
    public String problemDescription = "";     //历史问题件及描述
    public int precost;                        //积分
    public String shelfNumber;                 //货架编号
    /**
     * Tags come from a local source, not from JSON.
     */
    @JsonIgnore
    public List<Tag> tags;
    public String shelfName;
    public String goodsNumber;
    public Boolean cancelSign;
    /**
     * Filled from the JSON key expressCompanyCode.
     */
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
    @JsonProperty(value = "c1")
    public String customerId;
    @JsonProperty(value = "expressCompanyName")
    public String expressName;                 //快递公司名称
    public String expressLogo;                 //快递公司快递标识(用于加载图片)
    public long instorageTime;                 //入库时间
    public long lastUpdateTime;                //最后更新时间
    public BeforeCallInfoModel virtualCallInfo;
    /**
     * Uses the photo type from the detail model, so list and detail share one photo shape.
     */
    public List<WaybillDetailResModel.PickupPhoto> pickupPhotos;
    public String oriPickupPhoto;
    public String pickupPhoto;
    public int oriPhotoSize;
    public String problemTypeId;
    public String problemType;
    public List<MsgStatusModel> messageList;
    public int subPickup;
    /**
     * Client-only flag marking rows changed locally, skipped by JSON.
     */
    @JsonIgnore
    public boolean isModified = false;
    public String photoPath;

    /**
     * Stays true unless the response sends the key.
     */
    public boolean agencySign = true;

    /**
     * Bill codes can repeat across couriers, so both codes are compared. For example, bill A with
     * courier X and bill A with courier Y are not equal. TextUtils.equals treats two null values
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        // The argument must be a non-null instance of this class, because it is cast and its
        // fields are read with no check.
        WaybillListItemResModel other = (WaybillListItemResModel) obj;
        return TextUtils.equals(billCode, other.billCode) && TextUtils.equals(expressCode, other.expressCode);
    }
}

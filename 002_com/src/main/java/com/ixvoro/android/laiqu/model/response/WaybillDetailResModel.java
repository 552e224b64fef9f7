/*
 * Holds one waybill's detail as read from JSON by Jackson: status, receiver, shelf, courier,
 * message history, call info and pickup photos. Some fields take their values from JSON keys that
 * differ from the field names.
 */
package com.ixvoro.android.laiqu.model.response;

import android.graphics.drawable.BitmapDrawable;

import com.ixvoro.android.laiqu.model.request.BeforeCallInfoModel;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class WaybillDetailResModel {

    public String billCode;                    //订单号
    /**
     * Filled from the JSON key goodsStatus, not from statusName.
     */
    @JsonProperty(value = "goodsStatus")
    public String statusName;                  //订单状态名称
    /**
     * Boxed Boolean, so it stays null when the key is absent, unlike a primitive that would read
     * false.
     */
    public Boolean cancelSign;
    public String remark;                      //备注
    /**
     * Read from the JSON key fieldB.
     */
    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;               //手机号完整标志
    public int instorageDays;                  //在库天数
    public String goodsNumber;                 //货品编号
    public String rejectReason;                //疑难件拒收原因
    public String pickupType;
    public String receiverPhone;               //收件手机号（或座机）
    public String receiverName;                //收件人姓名
    public String virtualNumber;
    public String statusCode;
    /**
     * Read from the JSON key c1.
     */
    @JsonProperty(value = "c1")
    public String customerId;
    public int virtualBill;
    public int messageResult;
    public String messageType;                 //短信模板
    public String shelfName;
    public List<MsgStatusModel> messageList;   //短信发送状态列表
    public String shelfNum;
    public String expressCode;                 //快递公司编码
    public String expressName;                 //快递公司名称
    public String expressLogo;                 //快递公司标识
    public String templateName;                //短信模板
    /**
     * Boxed, so a missing template id stays null instead of 0.
     */
    public Long templateId;
    public BeforeCallInfoModel beforeCallInfo; //电话前置信息
    public BeforeCallInfoModel virtualCallInfo;//安心码
    public long instorageTime;                 //入库时间
    public long lastUpdateTime;                //最后更新时间
    public int contactStatus;
    public List<PickupPhoto> pickupPhotos;
    public String shelfNumOld;
    public String shelfNameOld;
    public int oriPhotoSize;
    public String oriPickupPhoto;
    public String pickupPhoto;
    /**
     * Starts true, and Jackson leaves it true when the response has no agencySign key.
     */
    public boolean agencySign = true;
    public String problem;
    public String problemCode;

    /**
     * One pickup photo entry, with its URLs, size, source and upload time from JSON. It also holds
     * view-side objects for loading the image.
     */
    public static class PickupPhoto {
        public String pickupPhoto;
        public String oriPickupPhoto;
        public int oriPhotoSize;
        /**
         * Not read from or written to JSON. It keeps the Glide target used to load this photo into
         * a view.
         */
        @JsonIgnore
        public SimpleTarget<BitmapDrawable> target;
        /**
         * Not part of JSON. It holds the zoomable view that shows this photo.
         */
        @JsonIgnore
        public PhotoView photoView;
        public String source;
        public String uploadTime;
    }

}

/*
 * Receiver lookup result for one scanned bill, joining receiver data from an API source and from
 * OCR, a list of possible receivers, intercept tags and virtual-number data. Express code and name
 * each come under two JSON keys into separate fields, so callers have to check both.
 * SingleReceiver fills receiverName and receiverPhone or possibleReceiverName and
 * possibleReceiverPhone, depending on which JSON shape or constructor built it.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.greendao.entity.BillIntercept;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BillReceiverResModel{

    /**
     * hasFullPhone(boolean): true-有完整手机号、false1-没有完整手机号
     * possibleReceiver(List<SingleReceiver>): 可能收件人信息
     *   receiverName(String): 收件人姓名
     *   receiverPhone(String): 收件人手机号
     *   customerId(String): 1有手机号 2无手机号 3手机号待定（同步）
     * interceptList(包裹标签): 包裹的标签。 收货异常
     * virtualBill(虚拟号): 0无号码 1无绑定 2已绑定
     * virtualNumber(虚拟号码)
     *
     *
     * phoneLast4(String): 手机号后4位
     */

    @JsonProperty(value = "apiReceiverInfo")
    public SingleReceiver apiReceiver;
    /**
     * OCR-side receiver read from ocrReceiverInfo; the field above reads apiReceiverInfo.
     */
    @JsonProperty(value = "ocrReceiverInfo")
    public SingleReceiver ocrReceiver;

    /**
     * The expressCompanyCode key fills expressCode, while a plain expressCode key fills
     * expressCodeCompat, so either one may be null.
     */
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
    @JsonProperty(value = "expressCode")
    public String expressCodeCompat;
    /**
     * Same split for the name: expressCompanyName fills expressName, and expressName fills
     * expressNameCompat.
     */
    @JsonProperty(value = "expressCompanyName")
    public String expressName;
    @JsonProperty(value = "expressName")
    public String expressNameCompat;

    public String expressLogo;
    public String billCode;
    public String receiverName;
    public String receiverPhone;
    public String phoneLast4;
    public String virtualNumber; //虚拟号码
    public int virtualBill; //0无号码 1无绑定 2已绑定

    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;

    /**
     * Read from the key fieldA; when the key is missing the field keeps its default of true.
     */
    @JsonProperty(value = "fieldA")
    public boolean canTrust = true; //如果是代扫员，可信度为false的时候会尝试获取开单数据

    @JsonProperty(value = "c1")
    public String customerId; //这个一般用来记录开单网点名称，我们这边使用统一的 会员制的 标识

    public boolean newCustomer;
    public boolean wxBind;
    /**
     * Starts false and has no JSON rename, unlike canTrust.
     */
    public boolean ocrTrust = false;
    public List<SingleReceiver> possibleReceiver;
    public List<BillInterceptResModel.DetailInfo> billDetailInfo;
    /**
     * Tags held as the greendao BillIntercept entity, separate from the DetailInfo list above.
     */
    public List<BillIntercept> interceptList;

    @JsonProperty(value = "ignoreSensitivePhone")
    public int ignoreSensitivePhone;



    //ocr奇葩数据
    public static class SingleReceiver{
        //网关：
        public String receiverName;
        public String receiverPhone;

        //云仓：
        public String possibleReceiverName;
        public String possibleReceiverPhone;

        /**
         * c1 maps to customerId, the same as in the outer class.
         */
        @JsonProperty(value = "c1")
        public String customerId;

        public boolean newCustomer;
        public boolean wxBind;

        //手动构造（api获取）
        public SingleReceiver(){
        }
        //手动构造（获取ocr识别结果）
        public SingleReceiver(String possibleReceiverName, String possibleReceiverPhone) {
            this.possibleReceiverName = possibleReceiverName;
            this.possibleReceiverPhone = possibleReceiverPhone;
        }
        //手动构造（入库单选结果）
        public SingleReceiver(String possibleReceiverName, String possibleReceiverPhone, boolean newCustomer, boolean wxBind, String customerId) {
            this.possibleReceiverName = possibleReceiverName;
            this.possibleReceiverPhone = possibleReceiverPhone;
            this.newCustomer = newCustomer;
            this.wxBind = wxBind;
            this.customerId = customerId;
        }
    }
}

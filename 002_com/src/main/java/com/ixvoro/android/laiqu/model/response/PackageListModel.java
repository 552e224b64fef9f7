/*
 * Holds a purchasable SMS or voice package for data binding and derives two display values from
 * its prices. getItemPrice divides the price in yuan, scaled by 100, by the SMS count, or by the
 * voice count when there are no SMS. getDiscount turns price over originalPrice into a
 * tenths-scale string. Both derived values are recomputed on every call and are not read from the
 * response.
 */
package com.ixvoro.android.laiqu.model.response;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class PackageListModel extends BaseObservable implements Serializable {

    //套餐ID
    public String packageId;
    //套餐名字
    public String packageName;
    /**
     * 原价（元）,不显示给用户看
     */
    private double originalPrice;
    /**
     * 优惠价（元）
     */
    public double price;
    /**
     * 折扣(0~1)
     */
    private int discount;
    /**
     * 1通话-分钟
     */
    public int phoneTime;
    /**
     * 短信（条）
     */
    @JsonProperty(value = "smsNumber")
    public int smsNumber;
    /**
     * 通话（分钟）
     */
    public int voiceCount;
    //排序
    @JsonProperty(value = "sortingNum")
    public int priority;
    //描述1
    public String description;
    //描述2
    public String description2;
    //标签
    public String tag;
    /**
     * 附加参数
     */
    public String extras;
    /**
     * 单条单价（分）
     */
    @JsonIgnore
    private double itemPrice;

    /**
     * Exposes the private originalPrice to data binding, which has no public field for it.
     */
    @Bindable
    public double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * 获取单条单价（分）
     */
    @Bindable
    public double getItemPrice() {
        // A nonzero smsNumber wins. For example, price 10.0 and smsNumber 200 give 1000 / 200 =
        // 5.0 before rounding.
        if (smsNumber != 0) {
            itemPrice = AlipayUtil.round(price * 100 / smsNumber * 1.0, 1);
        } else {
            // When smsNumber is 0 the voice count is the divisor. If voiceCount is also 0, the
            // double division yields Infinity, or NaN when price is 0 as well.
            itemPrice = AlipayUtil.round(price * 100 / voiceCount * 1.0, 1);
        }
        // The result is stored in itemPrice, which is ignored by JSON and overwritten on each
        // call.
        return itemPrice;
    }

    /**
     * 折扣
     */
    @Bindable
    public String getDiscount() {
        // The result is derived from price and originalPrice, not from the private discount field.
        if (originalPrice != 0) {
            // Scales the ratio to tenths. For example, price 8 over originalPrice 10 gives "8.0".
            // The decimal separator follows the default locale.
            return String.format("%.1f", price * 10 / originalPrice);
        } else {
            // Reached only when originalPrice is 0. A price of 0 returns "100", and any other
            // price returns "0".
            if (originalPrice == price) {
                return "100";
            } else {
                return "0";
            }
        }
    }

    /**
     * 套餐类型 0：短信 1：语音
     */
    public int packageType;
    /**
     * 充值类型 0：短信 1：语音
     */
    public int rechargeType;
}

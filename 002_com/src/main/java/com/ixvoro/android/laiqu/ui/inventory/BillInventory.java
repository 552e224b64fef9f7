/*
 * Holds one waybill's inventory record: carrier, status, receiver, shelf and stock-in data, plus
 * per-row selection and failure flags. It is filled from a server list item through updateFrom,
 * read from JSON with the keys c1 and fieldB renamed, and passed between screens as a Parcelable.
 * Equality, and the matches lookup, rest only on the bill code and express code pair. Only the
 * fields writeToParcel writes survive a parcel round trip; failMsg, goodsNumber, tags and
 * hasFullPhone come back at their defaults.
 */
package com.ixvoro.android.laiqu.ui.inventory;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.base.greendao.entity.Tag;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class BillInventory implements Parcelable {
    /**
     * Boxed Long so it can be null; the parcel stores a presence byte ahead of it.
     */
    public Long id;

    /**
     * 运单号
     */
    public String billCode;

    /**
     * 快递公司快递代码
     */
    public String expressCode;

    /**
     * 快递公司名称
     */
    public String expressName;

    /**
     * 运单状态代码
     */
    public String statusCode;

    /**
     * 运单状态
     */
    public String statusName;

    /**
     * 收件人姓名
     */
    public String receiverName;

    /**
     * 收件人手机
     */
    public String receiverPhone;

    /**
     * 货架名称
     */
    public String shelfName;

    /**
     * 货架代码
     */
    public String shelfNumber;

    /**
     * 入库时间戳
     */
    public long instorageTime;

    /**
     * 入站天数
     */
    public int instorageDays;

    @JsonProperty(value = "c1")
    public String customerId;

    public String failMsg;

    /**
     * 是否选择
     */
    public boolean isSelect=true;
    /**
     * 是否失败
     */
    public boolean isFail=false;
    public String goodsNumber;//货品数量

    public List<Tag> tags;//运单标记

    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;//是否有完整手机号

    public BillInventory() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only makes every later field read the wrong bytes.
     */
    protected BillInventory(Parcel in) {
        // A presence byte of 0 means id was null and no long follows; any other value means the
        // next long is the id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        billCode = in.readString();
        expressCode = in.readString();
        expressName = in.readString();
        statusCode = in.readString();
        statusName = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        shelfName = in.readString();
        shelfNumber = in.readString();
        instorageTime = in.readLong();
        instorageDays = in.readInt();
        customerId = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isSelect = in.readByte()!= 0;
        isFail = in.readByte()!= 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The argument must be a non-null BillInventory, because it is cast and its fields read
        // without a check. Two records with the same bill code and express code are equal whatever
        // their other fields hold, and TextUtils.equals treats two nulls as equal.
        BillInventory other = (BillInventory) obj;
        return TextUtils.equals(billCode, other.billCode) && TextUtils.equals(expressCode, other.expressCode);
    }

    /**
     * Runs the same pair test as equals against raw strings, so a row can be found from scanned
     * codes without building an object.
     */
    public boolean matches(String billCode1, String expressCode1) {
        return TextUtils.equals(billCode1, billCode) && TextUtils.equals(expressCode1, expressCode);
    }

    /**
     * statusName, instorageDays, goodsNumber, tags, failMsg, isSelect and isFail are not touched
     * and keep their previous values.
     */
    public void updateFrom(WaybillListItemResModel resModel) {
        billCode = resModel.billCode;
        expressCode = resModel.expressCode;
        expressName = resModel.expressName;
        statusCode = resModel.statusCode;
        receiverName = resModel.receiverName;
        receiverPhone = resModel.receiverPhone;
        shelfName = resModel.shelfName;
        shelfNumber = resModel.shelfNumber;
        instorageTime = resModel.instorageTime;
        customerId = resModel.customerId;
        hasFullPhone=resModel.hasFullPhone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence byte that the parcel constructor tests before it reads the id.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(billCode);
        dest.writeString(expressCode);
        dest.writeString(expressName);
        dest.writeString(statusCode);
        dest.writeString(statusName);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(shelfName);
        dest.writeString(shelfNumber);
        dest.writeLong(instorageTime);
        dest.writeInt(instorageDays);
        dest.writeString(customerId);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isFail ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BillInventory> CREATOR = new Parcelable.Creator<BillInventory>() {
        @Override
        public BillInventory createFromParcel(Parcel in) {
            return new BillInventory(in);
        }

        @Override
        public BillInventory[] newArray(int size) {
            return new BillInventory[size];
        }
    };
}

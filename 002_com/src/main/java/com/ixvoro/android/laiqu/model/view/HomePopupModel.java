/*
 * A client-side copy of a home-screen popup setting: one constructor copies the server fields from
 * AppPopupResModel, and the client adds its own last-shown time and whether the link was clicked.
 * The class is Parcelable, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order, or values land in the wrong fields. Each nullable Boolean travels as one byte,
 * so null is kept apart from false.
 */
package com.ixvoro.android.laiqu.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvoro.android.laiqu.model.response.training.AppPopupResModel;

public class HomePopupModel implements Parcelable {
    /**
     * The popupType values the code names; the constructors store whatever int arrives, so other
     * numbers can still appear.
     */
    public static final int POPUP_TYPE_AD = 1;//广告
    public static final int POPUP_TYPE_LINK = 2;//跳转链接
    public static final int POPUP_TYPE_WX_MINIPROGRAM = 3;//微信小程序

    /**
     * The popupFrequency values the code names; as with popupType, the stored int is not checked
     * against them.
     */
    public static final int FREQUENCY_ONLY_FIRST = 1;//仅第一次
    public static final int FREQUENCY_EVERYDAY_FIRST = 2;//每天第一次
    public static final int FREQUENCY_INTERVAL = 3;//间隔几天
    public static final int FREQUENCY_BEFORE_CLICK = 4;//点击之前

    /**
     * id:xxxxx
     * appConfigId : xxxx
     * appId: app id
     * popupType: 1
     * bgImgUrl: https://xxx/xxx.png
     * btnImgUrl: https://xxx/xxx.png
     * intervalDay 3
     * popupFrequency 1仅首次 2每天首次 3 时间间隔
     * needToken": true
     */

    public String id;
    public String appConfigId;
    public String appId;
    public int popupType;
    public String bgImgUrl;
    public String btnImgUrl;
    public int intervalDay;
    public String linkUrl;
    public Boolean needToken;
    public Boolean needUserId;
    public int popupFrequency;

    public String linkName;
    public String linkAddress;
    //下面的属于客户端自己处理的数据
    public long lastShowTime;//上次该弹窗显示的时间戳
    public boolean isClickLink;//用户是否点击按钮跳转

    public HomePopupModel() {
    }

    /**
     * A null response leaves every field at its Java default (null, 0, false). lastShowTime and
     * isClickLink are never taken from the response, so they always start at 0 and false here.
     */
    public HomePopupModel(AppPopupResModel response) {
        if (response != null) {
            id = response.id;
            appConfigId = response.appConfigId;
            appId = response.appId;
            bgImgUrl = response.bgImgUrl;
            btnImgUrl = response.btnImgUrl;
            intervalDay = response.intervalDay;
            linkUrl = response.linkUrl;
            needToken = response.needToken;
            needUserId = response.needUserId;
            popupFrequency = response.popupFrequency;
            popupType = response.popupType;
            linkName = response.linkName;
            linkAddress = response.linkAddress;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go at the same position
     * in both methods.
     */
    protected HomePopupModel(Parcel in) {
        id = in.readString();
        appConfigId = in.readString();
        appId = in.readString();
        bgImgUrl = in.readString();
        btnImgUrl = in.readString();
        intervalDay = in.readInt();
        linkUrl = in.readString();
        byte tmpNeedToken = in.readByte();
        // Decodes the three-state byte: 0 becomes null, 1 becomes true, and any other value (2 as
        // written) becomes false.
        needToken = tmpNeedToken == 0 ? null : tmpNeedToken == 1;
        byte tmpNeedUserId = in.readByte();
        needUserId = tmpNeedUserId == 0 ? null : tmpNeedUserId == 1;
        popupFrequency = in.readInt();
        popupType = in.readInt();
        lastShowTime = in.readLong();
        isClickLink = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel; Parcelable
     * requires the name CREATOR.
     */
    public static final Creator<HomePopupModel> CREATOR = new Creator<HomePopupModel>() {
        @Override
        public HomePopupModel createFromParcel(Parcel in) {
            return new HomePopupModel(in);
        }

        @Override
        public HomePopupModel[] newArray(int size) {
            return new HomePopupModel[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(appConfigId);
        dest.writeString(appId);
        dest.writeString(bgImgUrl);
        dest.writeString(btnImgUrl);
        dest.writeInt(intervalDay);
        dest.writeString(linkUrl);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // needToken false writes 2 and reads back as false, while null writes 0 and reads back as
        // null.
        dest.writeByte((byte) (needToken == null ? 0 : needToken ? 1 : 2));
        dest.writeByte((byte) (needUserId == null ? 0 : needUserId ? 1 : 2));
        dest.writeInt(popupFrequency);
        dest.writeInt(popupType);
        dest.writeLong(lastShowTime);
        dest.writeByte((byte) (isClickLink ? 1 : 0));
    }
}

/*
 * Holds what a label preview needs: the chosen LaiQuMaTemplate plus custom text, shelf name and
 * number, bill code, a content line count and two flags. It is Parcelable. The template is nested
 * through writeParcelable and readParcelable, and both sides keep one field order.
 */
package com.ixvoro.android.laiqu.model.view;

import android.os.Parcel;
import android.os.Parcelable;

public class LaiQuMaTemplatePreview implements Parcelable {

    public LaiQuMaTemplate template;
    public String customInfo;
    public String shelfName;
    /**
     * Here shelfNum is text, while InboundDefaultModel keeps it as an int.
     */
    public String shelfNum;
    public String billCode;
    public int contentLine;
    public boolean needSeparate;
    public boolean printTime;

    public LaiQuMaTemplatePreview() {
    }

    protected LaiQuMaTemplatePreview(Parcel in) {
        // Passes LaiQuMaTemplate's class loader so the nested CREATOR can be found. A template
        // written as null by writeParcelable comes back null.
        template = in.readParcelable(LaiQuMaTemplate.class.getClassLoader());
        customInfo = in.readString();
        shelfName = in.readString();
        shelfNum = in.readString();
        billCode = in.readString();
        contentLine = in.readInt();
        needSeparate = in.readByte() != 0;
        printTime = in.readByte() != 0;
    }

    public static final Creator<LaiQuMaTemplatePreview> CREATOR = new Creator<LaiQuMaTemplatePreview>() {
        @Override
        public LaiQuMaTemplatePreview createFromParcel(Parcel in) {
            return new LaiQuMaTemplatePreview(in);
        }

        @Override
        public LaiQuMaTemplatePreview[] newArray(int size) {
            return new LaiQuMaTemplatePreview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, matching the readParcelable call that starts the Parcel constructor.
        dest.writeParcelable(template, flags);
        dest.writeString(customInfo);
        dest.writeString(shelfName);
        dest.writeString(shelfNum);
        dest.writeString(billCode);
        dest.writeInt(contentLine);
        dest.writeByte((byte) (needSeparate ? 1 : 0));
        dest.writeByte((byte) (printTime ? 1 : 0));
    }
}

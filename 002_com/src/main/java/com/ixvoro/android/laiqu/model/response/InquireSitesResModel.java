/*
 * Site record from the server that Android components can pass along as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: seven
 * strings, two doubles, then the distance with its marker byte. If the orders differ, every later
 * read is shifted and fields get wrong values.
 */
package com.ixvoro.android.laiqu.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class InquireSitesResModel implements Parcelable {

    public String siteCode;
    public String siteName;
    public String phone;
    public String principal;
    public String dispatchRange;
    public String notDispatchRange;
    public String address;
    public double longitude;
    public double latitude;
    /**
     * Boxed so that an unknown distance can be null; the parcel code writes a marker byte for this
     * case.
     */
    public Double distance;


    //region parcelable
    protected InquireSitesResModel(Parcel in) {
        siteCode = in.readString();
        siteName = in.readString();
        phone = in.readString();
        principal = in.readString();
        dispatchRange = in.readString();
        notDispatchRange = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        // Marker byte 0 means the writer saw null; any other value means a double follows.
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
    }

    /**
     * Empty constructor for building instances without a Parcel, next to the protected Parcel
     * constructor.
     */
    public InquireSitesResModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(siteCode);
        dest.writeString(siteName);
        dest.writeString(phone);
        dest.writeString(principal);
        dest.writeString(dispatchRange);
        dest.writeString(notDispatchRange);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        // Writes 0 for null, otherwise 1 and then the value; a distance of 2.5 becomes byte 1
        // followed by 2.5.
        if (distance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(distance);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR required by the Parcelable contract to rebuild single instances and arrays.
     */
    public static final Creator<InquireSitesResModel> CREATOR = new Creator<InquireSitesResModel>() {
        @Override
        public InquireSitesResModel createFromParcel(Parcel in) {
            return new InquireSitesResModel(in);
        }

        @Override
        public InquireSitesResModel[] newArray(int size) {
            return new InquireSitesResModel[size];
        }
    };
    //endregion
}

/*
 * Models a page of wallet trade records: total and pages describe the paging, walletTraceList
 * holds the entries and walletTraceSummary carries expense and income totals as strings. Each
 * WalletTrace is Parcelable so it can be passed between Android components. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them, or every later value is
 * misread. Nullable numbers go through writeValue and readValue so that null survives the round
 * trip.
 */
package com.ixvoro.android.laiqu.model.response

import android.os.Parcel
import android.os.Parcelable

class WalletTraceListResModel {
    var total: Int = 0
    var pages: Int = 0

    /**
     * Null when absent, which differs from an empty list; callers must handle both.
     */
    var walletTraceList: List<WalletTrace>? = null

    var walletTraceSummary: WalletTraceSummary? = null

    class WalletTraceSummary {
        var expenses: String? = null
        var income: String? = null
    }

    class WalletTrace : Parcelable {
        var serviceSiteName: String? = null
        var serviceSiteCode: String? = null
        var orderNumber: String? = null
        var totalAmount: Double? = null
        var tradingNumber: String? = null
        var tradeType: Int? = null

        var tradeStatus: Int? = null

        var packaheName: String? = null
        var serviceFee: Double? = null
        var paidAmount: Double? = null
        var payTime: Long = 0
        var withdrawType: String? = null
        var receiverId: String? = null


        constructor() {}

        /**
         * Mirrors writeToParcel field by field; adding a field means adding it at the same
         * position in both methods.
         */
        constructor(parcel: Parcel) : this() {
            serviceSiteName = parcel.readString()
            serviceSiteCode = parcel.readString()
            orderNumber = parcel.readString()
            // as? turns a value of another type into null instead of throwing.
            totalAmount = parcel.readValue(Double::class.java.classLoader) as? Double
            tradingNumber = parcel.readString()
            tradeType = parcel.readValue(Int::class.java.classLoader) as? Int
            tradeStatus = parcel.readValue(Int::class.java.classLoader) as? Int
            packaheName = parcel.readString()
            serviceFee = parcel.readValue(Double::class.java.classLoader) as? Double
            paidAmount = parcel.readValue(Double::class.java.classLoader) as? Double
            // payTime is non-null, so it uses writeLong and readLong and defaults to 0.
            payTime = parcel.readLong()
            withdrawType = parcel.readString()
            receiverId = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(serviceSiteName)
            parcel.writeString(serviceSiteCode)
            parcel.writeString(orderNumber)
            parcel.writeValue(totalAmount)
            parcel.writeString(tradingNumber)
            parcel.writeValue(tradeType)
            parcel.writeValue(tradeStatus)
            parcel.writeString(packaheName)
            parcel.writeValue(serviceFee)
            parcel.writeValue(paidAmount)
            parcel.writeLong(payTime)
            parcel.writeString(withdrawType)
            parcel.writeString(receiverId)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static field Android looks up when it recreates
         * a WalletTrace from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<WalletTrace> {
            override fun createFromParcel(parcel: Parcel): WalletTrace {
                return WalletTrace(parcel)
            }

            /**
             * Entries are null until the caller fills them.
             */
            override fun newArray(size: Int): Array<WalletTrace?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds tracking values parsed by Gson and passes them between Android components as a Parcel.
 * writeToParcel and createFromParcel walk the six fields in constructor order, and the reader
 * hands the values to the constructor by position, so both sides must change together.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Tracking values of a commodity; a missing default_payment_possibility counts as 1.0.
 */
data class CommodityTracking(
    @SerializedName("tracking_id") val trackingId: String? = null,
    @SerializedName("tracking_payment_amount") val trackingPaymentAmount: String? = null,
    @SerializedName("default_payment_possibility") val defaultPaymentPossibility: Double = 1.0,
    @SerializedName("product_category") val productCategory: String? = null,
    @SerializedName("payment_amount") val paymentAmount: String? = null,
    @SerializedName("payment_possibility") val paymentPossibility: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingId)
        dest.writeString(trackingPaymentAmount)
        // defaultPaymentPossibility is a non-null Double, so it goes through writeDouble and
        // readDouble; the five other fields are nullable strings carried with writeString and
        // readString.
        dest.writeDouble(defaultPaymentPossibility)
        dest.writeString(productCategory)
        dest.writeString(paymentAmount)
        dest.writeString(paymentPossibility)
    }

    companion object CREATOR : Parcelable.Creator<CommodityTracking> {
        override fun createFromParcel(parcel: Parcel) = CommodityTracking(
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CommodityTracking>(size)
    }
}

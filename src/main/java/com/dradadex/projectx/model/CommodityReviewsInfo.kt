package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The rating summary of a commodity and the reviews the item page already holds (handed to the
 * gallery so it needs no request).
 */
data class CommodityReviewsInfo(
    @SerializedName("avg") val avg: String? = null,
    @SerializedName("count") val count: String? = null,
    @SerializedName("reviews") val reviews: List<CommodityReview_Review>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avg)
        dest.writeString(count)
        dest.writeTypedList(reviews)
    }

    companion object CREATOR : Parcelable.Creator<CommodityReviewsInfo> {
        override fun createFromParcel(parcel: Parcel) = CommodityReviewsInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(CommodityReview_Review.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<CommodityReviewsInfo>(size)
    }
}

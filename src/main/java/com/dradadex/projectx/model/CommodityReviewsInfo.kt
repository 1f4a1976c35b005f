package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommodityReviewsInfo(
    @SerializedName("avg") val avg: String? = null,
    @SerializedName("count") val count: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avg)
        dest.writeString(count)
    }

    companion object CREATOR : Parcelable.Creator<CommodityReviewsInfo> {
        override fun createFromParcel(parcel: Parcel) = CommodityReviewsInfo(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CommodityReviewsInfo>(size)
    }
}

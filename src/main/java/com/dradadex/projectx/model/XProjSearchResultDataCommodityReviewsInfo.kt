/*
 * Carries a review average and count, both as strings, which Gson reads from the avg and count
 * keys, and makes them Parcelable so they can pass between Android components.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityReviewsInfo(

    @SerializedName("avg")
    val avg: String?,

    @SerializedName("count")
    val count: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(avg)
            writeString(count)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataCommodityReviewsInfo> {

            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodityReviewsInfo {
                return with(parcel) {
                    // The fields are read back as avg then count, matching writeToParcel. Both are
                    // strings, so swapping the order on either side would silently exchange the
                    // two values.
                    XProjSearchResultDataCommodityReviewsInfo(
                        readString(),
                        readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<XProjSearchResultDataCommodityReviewsInfo>(size)

        }

    }

}

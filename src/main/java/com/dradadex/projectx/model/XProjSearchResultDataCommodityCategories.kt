/*
 * Wraps a single category text read from JSON by Gson and makes it parcelable, writing and reading
 * just that one nullable string.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityCategories (
    @SerializedName("text") val text: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<com.dradadex.projectx.model.XProjSearchResultDataCommodityCategories> {
        override fun createFromParcel(parcel: Parcel) = XProjSearchResultDataCommodityCategories(
            parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size, for the platform to fill when it
         * unparcels arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<com.dradadex.projectx.model.XProjSearchResultDataCommodityCategories>(size)

    }
}

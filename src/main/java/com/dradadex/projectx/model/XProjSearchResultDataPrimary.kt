/*
 * Holds four nullable display strings of a search result, filled from JSON through Gson's
 * SerializedName keys, and makes them Parcelable. writeToParcel and createFromParcel move the
 * values by position, so both must keep the same order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataPrimary(
    @SerializedName("display_price")
    val displayPrice: String?,
    @SerializedName("display_price_suffix")
    val displayPriceSuffix: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("unit_text")
    val unit_text: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.displayPrice)
        dest.writeString(this.displayPriceSuffix)
        dest.writeString(this.label)
        dest.writeString(this.unit_text)
    }

    companion object CREATOR: Parcelable.Creator<XProjSearchResultDataPrimary> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataPrimary {
            // Arguments are evaluated left to right, matching the write order above, and a null
            // written by writeString reads back as null.
            return XProjSearchResultDataPrimary(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }
        override fun newArray(size: Int): Array<out XProjSearchResultDataPrimary?> = arrayOfNulls(size)
    }
}

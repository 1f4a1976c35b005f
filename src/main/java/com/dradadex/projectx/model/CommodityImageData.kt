/*
 * Carries four nullable string lists, filled by Gson, between Android components as a Parcel.
 * writeToParcel writes them in constructor order, and createFromParcel reads them back in that
 * order straight into the constructor by position, so the two sides must change together.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommodityImageData(
    @SerializedName("details") val details: List<String>? = null,
    @SerializedName("frames") val frames: List<String>? = null,
    @SerializedName("names") val names: List<String>? = null,
    @SerializedName("frame") val frame: List<String>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(details)
        dest.writeStringList(frames)
        dest.writeStringList(names)
        dest.writeStringList(frame)
    }

    companion object CREATOR : Parcelable.Creator<CommodityImageData> {
        /**
         * createStringArrayList returns null for a list written as null, so null fields survive
         * the trip.
         */
        override fun createFromParcel(parcel: Parcel) = CommodityImageData(
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<CommodityImageData>(size)
    }
}

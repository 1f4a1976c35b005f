/*
 * Holds one review image with its id and large and small strings, plus the page number and index
 * it sits at, and flattens it into a Parcel so it can pass between Android components.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommodityReview_Image(
        @SerializedName("id") val id: String,
        @SerializedName("large") val large: String,
        @SerializedName("small") val small: String,
        var pageNumber: Int,
        var imageIndex: Int
): Parcelable {

    /**
     * Fields go out in a fixed order, and createFromParcel must read them back in exactly this
     * order or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(large)
        parcel.writeString(small)
        parcel.writeInt(pageNumber)
        parcel.writeInt(imageIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CommodityReview_Image> {
        override fun createFromParcel(parcel: Parcel): CommodityReview_Image {
            // Each readString result is forced non-null with !!, so a parcel that holds a null
            // string throws here.
            return CommodityReview_Image(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<CommodityReview_Image?> {
            return arrayOfNulls(size)
        }
    }
}

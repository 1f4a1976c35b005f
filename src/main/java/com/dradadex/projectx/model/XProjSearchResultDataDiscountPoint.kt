/*
 * Holds a single discount wording string from the JSON key wording and parcels it as one string.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataDiscountPoint(

    @SerializedName("wording")
    val wording: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null wording is written as a null string, and readString returns it as null.
            writeString(wording)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataDiscountPoint> {

            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataDiscountPoint {
                return with(parcel) {
                    // XProjSearchResultDataDiscount's reader calls this after its own nonzero
                    // presence marker.
                    XProjSearchResultDataDiscountPoint(
                        readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<XProjSearchResultDataDiscountPoint>(size)

        }

    }

}

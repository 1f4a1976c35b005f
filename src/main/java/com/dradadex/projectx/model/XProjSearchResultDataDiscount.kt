/*
 * Wraps an optional discount point so Gson can parse it and Android can parcel it. Writing and
 * reading hand the nested object to XProjSearchResultDataDiscountPoint's own writeToParcel and
 * CREATOR.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataDiscount(

    @SerializedName("point")
    val point: XProjSearchResultDataDiscountPoint?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            point.let {
                // A marker of 0 means there is no point and nothing else follows. A marker of 1 is
                // followed by the point's own fields, which the reader passes on to the nested
                // CREATOR.
                if (it == null) writeInt(0) else {
                    with(writeInt(1)) { it.writeToParcel(dest, flags) }
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataDiscount> {

            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataDiscount {
                return with(parcel) {
                    XProjSearchResultDataDiscount(
                        if (readInt() != 0) XProjSearchResultDataDiscountPoint.CREATOR.createFromParcel(this) else null
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<XProjSearchResultDataDiscount>(size)

        }

    }

}

/*
 * Groups the image references for one search result as Gson parses them and makes them Parcelable.
 * The two list fields use writeStringList and createStringArrayList, which keep element order. All
 * five fields must be written and read in the same order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataImages(

    @SerializedName("bgless")
    val bgless: String?,

    @SerializedName("details")
    val details: List<String>?,

    @SerializedName("frames")
    val frames: List<String>?,

    @SerializedName("small")
    val small: String?,

    @SerializedName("adult")
    val adult: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bgless)
            // writeStringList records a null list separately from an empty one, and
            // createStringArrayList returns null for it. So details and frames keep the difference
            // between null and empty across the parcel.
            writeStringList(details)
            writeStringList(frames)
            writeString(small)
            writeString(adult)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataImages> {

            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataImages {
                return with(parcel) {
                    XProjSearchResultDataImages(
                        readString(),
                        createStringArrayList(),
                        createStringArrayList(),
                        readString(),
                        readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<XProjSearchResultDataImages>(size)

        }

    }

}

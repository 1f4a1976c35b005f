/*
 * Holds one commodity label that Gson parses from the JSON keys in the annotations, and lets it
 * pass between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataCommodityLabel(

    @SerializedName("is_highlight")
    val isHighlight: Boolean?,

    @SerializedName("wording")
    val wording: String?,

    @SerializedName("image_url")
    val image: String?,

    @SerializedName("background_color")
    val background_color: String?,

    @SerializedName("text_color")
    val text_color: String?,

    @SerializedName("extra_img")
    val extra_img: String?

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Nullable flag: presence marker, then the value when present
            isHighlight.let {
              // For isHighlight = true this writes 1 then 1, for false it writes 1 then 0, and for
              // null it writes only 0. The reader therefore takes a second int only after a
              // nonzero marker.
              if (it == null) writeInt(0) else with(writeInt(1)) { writeInt(if(it) 1 else 0) }
            }
            writeString(wording)
            writeString(image)
            writeString(background_color)
            writeString(text_color)
            writeString(extra_img)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XProjSearchResultDataCommodityLabel> {

            override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodityLabel {
                return with(parcel) {
                    // Arguments are evaluated left to right, so each read takes the values in the
                    // order writeToParcel wrote them.
                    XProjSearchResultDataCommodityLabel(
                        if (readInt() != 0) (if (readInt() != 0) true else false) else null,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString())
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<XProjSearchResultDataCommodityLabel>(size)

        }

    }

}

/*
 * Pairs an original price string with an optional nested XProjSearchResultDataPrimary, writing the
 * nested values inline behind a presence flag.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataWordings(
    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
    @SerializedName("primary")
    val primary: XProjSearchResultDataPrimary?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.displayOriginalPrice)
        // The 0/1 flag tells createFromParcel whether the four nested strings follow, which keeps
        // reads aligned when primary is null.
        if (this.primary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.primary.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<XProjSearchResultDataWordings> {
        override fun createFromParcel(parcel: Parcel): XProjSearchResultDataWordings {
            // Reads the price string first, then the flag. On 1, the Primary creator consumes the
            // next four strings.
            return XProjSearchResultDataWordings(parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataPrimary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<out XProjSearchResultDataWordings?> = arrayOfNulls(size)
    }
}

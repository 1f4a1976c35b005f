/*
 * Reward name and text that Gson reads and that also travels through an Android Parcel by
 * hand-written Parcelable code.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendListRewardModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<RecommendListRewardModel> {
        /**
         * Reads name first and then text, the order in which writeToParcel writes them; changing
         * the order on either side swaps the two fields.
         */
        override fun createFromParcel(parcel: Parcel) = RecommendListRewardModel(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RecommendListRewardModel>(size)
    }
}

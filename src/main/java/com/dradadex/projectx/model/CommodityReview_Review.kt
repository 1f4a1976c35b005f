/*
 * Carries one review, parsed by Gson, between Android components as a Parcel. writeToParcel writes
 * all twelve fields in constructor order, and createFromParcel reads them back in the same order,
 * passing them to the constructor by position. Any added, removed or reordered field must
 * therefore change both sides together.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One buyer review of a commodity. likesCount is updated in place when the user likes or unlikes.
 */
data class CommodityReview_Review(
    @SerializedName("id") val id: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("options_name") val optionsName: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("user_image") val userImage: String? = null,
    @SerializedName("user_avg_rating") val userAvgRating: String? = null,
    @SerializedName("user_rating_count") val userRatingCount: String? = null,
    @SerializedName("likes_count") var likesCount: Int? = null,
    @SerializedName("image_frames") val imageFrames: List<String>? = null,
    @SerializedName("images") val images: List<CommodityReview_Image>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeValue tags the boxed Int, so a null rating survives; the reader's readValue cast to
        // Int? undoes this, and likesCount uses the same pairing.
        dest.writeValue(rating)
        dest.writeString(comment)
        dest.writeString(createTime)
        dest.writeString(optionsName)
        dest.writeString(userName)
        dest.writeString(userImage)
        dest.writeString(userAvgRating)
        dest.writeString(userRatingCount)
        dest.writeValue(likesCount)
        dest.writeStringList(imageFrames)
        // The read side must use createTypedArrayList with CommodityReview_Image.CREATOR at the
        // same position; a null list comes back as null.
        dest.writeTypedList(images)
    }

    companion object CREATOR : Parcelable.Creator<CommodityReview_Review> {
        override fun createFromParcel(parcel: Parcel) = CommodityReview_Review(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.createStringArrayList(),
            parcel.createTypedArrayList(CommodityReview_Image.CREATOR)
        )

        /**
         * Only allocates an array of nulls of the requested size for the Parcelable framework.
         */
        override fun newArray(size: Int) = arrayOfNulls<CommodityReview_Review>(size)
    }
}

/*
 * Holds one gallery review image with its reviewer, rating and paging details, and writes it to a
 * Parcel field by field; CREATOR must read the seven strings, three nullable ints and frame list
 * in exactly that order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryReviewItem (
    val imageId: String?,
    val reviewId: String?,
    val userName: String?,
    val userImage: String?,
    val ratingDate: String?,
    val imageUrl: String?,
    val reviewContent: String?,
    val rating: Int?,
    var likeCount: Int?,
    var pageNumber: Int?,
    var imageFrames: List<String>? = listOf(),
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        dest.writeString(reviewId)
        dest.writeString(userName)
        dest.writeString(userImage)
        dest.writeString(ratingDate)
        dest.writeString(imageUrl)
        dest.writeString(reviewContent)
        // Nullable ints are written as a presence flag followed by the value
        if (rating == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(rating)
        }
        if (likeCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // likeCount and pageNumber are var properties, so Kotlin cannot smart-cast them after
            // the null check and they need !! here, unlike the val rating.
            dest.writeInt(likeCount!!)
        }
        if (pageNumber == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(pageNumber!!)
        }
        dest.writeStringList(imageFrames)
    }

    companion object CREATOR : Parcelable.Creator<com.dradadex.projectx.model.XGalleryReviewItem> {
        override fun createFromParcel(parcel: Parcel) = XGalleryReviewItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<XGalleryReviewItem?>(size)
    }
}

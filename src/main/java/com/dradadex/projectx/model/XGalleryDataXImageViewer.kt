/*
 * Packs image data, a visible position and optional frame strings into an Android Parcel and
 * rebuilds them in the same field order.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryDataXImageViewer (
    val imageData: CommodityImageData,
    val visiblePosition: Int,
    val imageFrames: List<String>? = listOf(),
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        imageData.writeToParcel(dest, flags)
        dest.writeInt(visiblePosition)
        dest.writeStringList(imageFrames)
    }

    companion object CREATOR : Parcelable.Creator<XGalleryDataXImageViewer> {
        /**
         * Image data is read straight from the shared parcel, so its fields must match what it
         * wrote or the later int and list are misread.
         */
        override fun createFromParcel(parcel: Parcel) = XGalleryDataXImageViewer(
            CommodityImageData.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<XGalleryDataXImageViewer?>(size)

    }
}

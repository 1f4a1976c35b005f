/*
 * Bundles two optional gallery payloads so they can pass through an Android Parcel. Each payload
 * is written as a presence flag, 0 for null and 1 otherwise, followed by that payload's own fields
 * only when the flag is 1. createFromParcel reads the flags and payloads back in the same order as
 * writeToParcel, so the two methods must change together or every later read shifts.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryData(
    val xImageViewData: XGalleryDataXImageViewer?,
    val reviewUnboxImageData: XGalleryDataReviewUnboxImage?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<XGalleryData> {
        override fun createFromParcel(parcel: Parcel): XGalleryData {
            return XGalleryData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    XGalleryDataXImageViewer.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    XGalleryDataReviewUnboxImage.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<XGalleryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.xImageViewData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.xImageViewData.writeToParcel(parcel, flags)
        }
        if (this.reviewUnboxImageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.reviewUnboxImageData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Packs a commodity's two ids, the clicked image's position and id, a filter type, page and count
 * values, and optional review info into a Parcel and rebuilds them. A Parcel stores no field
 * names, so createFromParcel must read the fields in exactly the order writeToParcel writes them.
 * Each of the two nullable fields is preceded by a 0/1 presence flag.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

data class XGalleryDataReviewUnboxImage(
    val commodityDisplayId: String,
    val commodityContractId: String,
    val clickedImagePosition: Int,
    val headerFilterType: String,
    val currentPage: Int? = null,
    val clickedImageId: String,
    val totalImageCount: String,
    val imageIndex: Int,
    var reviewInfo: CommodityReviewsInfo? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<XGalleryDataReviewUnboxImage> {
        override fun createFromParcel(parcel: Parcel): XGalleryDataReviewUnboxImage {
            return XGalleryDataReviewUnboxImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CommodityReviewsInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<XGalleryDataReviewUnboxImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.commodityDisplayId)
        parcel.writeString(this.commodityContractId)
        parcel.writeInt(this.clickedImagePosition)
        parcel.writeString(this.headerFilterType)
        if (this.currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.currentPage)
        }
        parcel.writeString(this.clickedImageId)
        parcel.writeString(this.totalImageCount)
        parcel.writeInt(this.imageIndex)
        if (this.reviewInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // reviewInfo is a var, so it cannot be smart-cast after the null check and needs !!
            // here.
            this.reviewInfo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

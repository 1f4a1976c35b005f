/*
 * Holds one commodity entry that Gson fills from JSON using the SerializedName keys, supplies the
 * properties that BaseListCommodityData declares, and can be passed in an Android Parcel.
 * writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in the same order, one value per constructor parameter. Nullable booleans, nested objects
 * and lists are preceded by a presence int, 0 for null and 1 for present, while strings and the
 * tag list rely on Parcel's own null handling. Adding, removing or reordering a field means
 * changing the constructor and both methods together, or every later read lands on the wrong
 * value.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * When Kotlin code omits rewards or isOversea, they default to null and false.
 */
data class HotCategoryCommodity(
    @SerializedName("is_purchased")
    val isPurchased: Boolean?,
    @SerializedName("invalid")
    val invalid: Boolean?,
    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("app_only")
    override val appOnly: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("discount")
    override val discount: XProjSearchResultDataDiscount?,
    @SerializedName("display_id")
    override val displayId: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("images")
    override val images: XProjSearchResultDataImages?,
    @SerializedName("is_pcone_choice")
    override val isPconeChoice: Boolean,
    @SerializedName("labels")
    override val labels: List<XProjSearchResultDataCommodityLabel>?,
    @SerializedName("tags")
    override val tags: List<String>?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("price")
    override val price: String?,
    @SerializedName("price_display_type")
    override val priceDisplayType: String?,
    @SerializedName("reviews_info")
    override val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo?,
    @SerializedName("sold_count")
    override val soldCount: String?,
    @SerializedName("source_site")
    override val sourceSite: String?,
    @SerializedName("wordings")
    override val wordings: XProjSearchResultDataWordings?,
    @SerializedName("product_line")
    override val productLine: String?,
    @SerializedName("categories")
    override val categories: XProjSearchResultDataCommodityCategories?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?,
    @SerializedName("rewards")
    override val rewards: List<RecommendListRewardModel>?=null,
    @SerializedName("tags_header")
    override val tagsHeader: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean?=false,

    ) : BaseListCommodityData(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Boolean takes two ints: a presence flag, then the value. For example,
        // isPurchased = true writes 1, 1, while null writes only 0, so the reader must test the
        // first int before reading a second.
        if (isPurchased == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPurchased) 1 else 0)
        }
        if (invalid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (invalid) 1 else 0)
        }
        if (adult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (adult) 1 else 0)
        }
        if (appOnly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (appOnly) 1 else 0)
        }
        dest.writeString(business)
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes its own fields after the flag, and the matching CREATOR in
            // createFromParcel must consume exactly those values.
            discount.writeToParcel(dest, flags)
        }
        dest.writeString(displayId)
        dest.writeString(id)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        // isPconeChoice is non-null, so it writes no presence flag, only a single 1 or 0.
        dest.writeInt(if (isPconeChoice) 1 else 0)
        // A list is written as flag, size, then each element. Two labels give 1, 2, label0,
        // label1, and an empty list gives 1, 0, which keeps an empty list distinct from null.
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labels.size)
            labels.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
        // writeStringList encodes null itself, and createStringArrayList on the read side turns it
        // back into null, so no extra flag is written here.
        dest.writeStringList(tags)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(priceDisplayType)
        if (reviewsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reviewsInfo.writeToParcel(dest, flags)
        }
        dest.writeString(soldCount)
        dest.writeString(sourceSite)
        if (wordings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wordings.writeToParcel(dest, flags)
        }
        dest.writeString(productLine)
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            categories.writeToParcel(dest, flags)
        }
        if (tracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tracking.writeToParcel(dest, flags)
        }
        // rewards uses the same flag, size and elements layout as labels.
        if (rewards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewards.size)
            rewards.forEach { reward ->
                reward.writeToParcel(dest, flags)
            }
        }
        dest.writeString(tagsHeader)
        if (isOversea == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOversea) 1 else 0)
        }
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }



    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // mechanism looks up on the class.
    companion object CREATOR : Parcelable.Creator<HotCategoryCommodity> {
        override fun createFromParcel(parcel: Parcel): HotCategoryCommodity {
            // Kotlin evaluates the arguments left to right, so the reads happen in parameter
            // order, which must match the order used in writeToParcel.
            return HotCategoryCommodity(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataDiscount.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataImages.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The size is read only after a flag of 1. The loop then calls the element
                    // CREATOR labelsSize times, and a size of 0 yields an empty list.
                    val labelsSize = parcel.readInt()
                    val list = ArrayList<XProjSearchResultDataCommodityLabel>(labelsSize)
                    for (i in 0 until labelsSize) {
                        list.add(XProjSearchResultDataCommodityLabel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataCommodityReviewsInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataWordings.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else XProjSearchResultDataCommodityCategories.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CommodityTracking.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // This mirrors the labels branch: a flag of 1 is followed by the count, then
                    // that many RecommendListRewardModel entries.
                    val rewardSize = parcel.readInt()
                    val list = ArrayList<RecommendListRewardModel>(rewardSize)
                    for (i in 0 until rewardSize) {
                        list.add(RecommendListRewardModel.CREATOR.createFromParcel(parcel))

                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Parcel calls newArray to allocate typed arrays of this class; it returns an array of the
         * requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<HotCategoryCommodity?> {
            return arrayOfNulls(size)
        }
    }

}

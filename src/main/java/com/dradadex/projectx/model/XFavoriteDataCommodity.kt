/*
 * Holds one favorited commodity, filled by Gson from the JSON keys named in @SerializedName, and
 * lets it be passed between Android components as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * Nullable Booleans, nested parcelables and lists each carry a leading int presence flag, while
 * strings and the string list rely on Parcel's own null handling. CREATOR rebuilds instances
 * through the parcel constructor.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Most properties override members of BaseListCommodityData. Only isPurchased, invalid and
 * favoriteCount are declared here alone.
 */
data class XFavoriteDataCommodity(
    @SerializedName("is_purchased")
    val isPurchased: Boolean?,
    @SerializedName("invalid")
    val invalid: Boolean?,
    @SerializedName("favorite_count")
    val favoriteCount: String?,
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
    override val rewards: List<RecommendListRewardModel>? = null,
    @SerializedName("tags_header")
    override val tagsHeader: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean? = false
) : BaseListCommodityData(), Parcelable {
    // A nullable Boolean is read as a flag, then a value. Flag 0 yields null without reading a
    // second int. Flag 1 followed by 0 yields false. Any change to this order shifts every later
    // read to the wrong offset.
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { XProjSearchResultDataDiscount.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { XProjSearchResultDataImages.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { 
            // After a nonzero flag, the next int is the element count, and that many labels are
            // read in sequence. A count of 0 gives an empty list, which is distinct from the null
            // given by flag 0.
            MutableList(parcel.readInt()) { XProjSearchResultDataCommodityLabel.CREATOR.createFromParcel(parcel) }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { XProjSearchResultDataCommodityReviewsInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { XProjSearchResultDataWordings.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { XProjSearchResultDataCommodityCategories.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { CommodityTracking.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { 
            // Rewards use the same flag, count and elements layout as labels.
            MutableList(parcel.readInt()) { RecommendListRewardModel.CREATOR.createFromParcel(parcel) }
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        )

    // The received flags are passed unchanged to every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        parcel.apply {
            isPurchased?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            invalid?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(favoriteCount)
            adult?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            appOnly?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
            writeString(business)
            discount?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeString(displayId)
            writeString(id)
            images?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            // isPconeChoice is non-null, so it is a single int with no presence flag. The reader
            // decodes it with readInt() != 0.
            writeInt(if (isPconeChoice) 1 else 0)
            // Two labels are written as 1, 2, label, label. A null list is written as a lone 0.
            labels?.let { writeInt(1); writeInt(it.size); it.forEach { label -> label.writeToParcel(this, flags) } } ?: writeInt(0)
            // writeStringList encodes null itself and pairs with createStringArrayList on read, so
            // no flag is written here.
            writeStringList(tags)
            writeString(name)
            writeString(price)
            writeString(priceDisplayType)
            reviewsInfo?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeString(soldCount)
            writeString(sourceSite)
            wordings?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            writeString(productLine)
            categories?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            tracking?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
            rewards?.let { writeInt(1); writeInt(it.size); it.forEach { reward -> reward.writeToParcel(this, flags) } } ?: writeInt(0)
            writeString(tagsHeader)
            // This is the last field written. For example, false writes 1 then 0, and null writes
            // only 0.
            isOversea?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0)
        }
    }

    // Returning 0 flags no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
    // unmarshalling looks up.
    companion object CREATOR : Parcelable.Creator<XFavoriteDataCommodity> {
        override fun createFromParcel(parcel: Parcel): XFavoriteDataCommodity {
            return XFavoriteDataCommodity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<XFavoriteDataCommodity?> {
            return arrayOfNulls(size)
        }
    }

}

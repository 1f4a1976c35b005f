/*
 * Holds one commodity entry from a search result, mapped from JSON keys by Gson's SerializedName,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, since a Parcel is
 * read back sequentially with no field names. Each nullable object or Boolean is written as a
 * presence int (0 for null, 1 for present) followed by its value. Lists add their size after the
 * flag, and Booleans travel as ints.
 */
package com.dradadex.projectx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because rewards has a default but tagsHeader after it does not, callers can only rely on that
 * default through named arguments.
 */
data class XProjSearchResultDataCommodity(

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
	override val isOversea: Boolean?= false
):
	BaseListCommodityData(), Parcelable {

	// Rebuilds an instance by reading values in the same sequence writeToParcel wrote them, so
	// adding or moving a field means changing both methods together.
	companion object CREATOR : Parcelable.Creator<XProjSearchResultDataCommodity> {
		override fun createFromParcel(parcel: Parcel): XProjSearchResultDataCommodity {
			// A flag of 0 means null and nothing more is read. For example, adult = true arrives
			// as 1 then 1, and adult = false arrives as 1 then 0.
			val adult : Boolean? = parcel.readInt().let {
				if(it == 0) null else parcel.readInt() != 0
			}
			val appOnly : Boolean? = parcel.readInt().let {
				if(it == 0) null else parcel.readInt() != 0
			}
			
			// readString handles null strings itself, so plain string fields carry no separate
			// presence flag.
			val business = parcel.readString()
			
			val discount: XProjSearchResultDataDiscount? = parcel.readInt().let { 
				if(it == 0) null else XProjSearchResultDataDiscount.CREATOR.createFromParcel(parcel)
			}
			val displayId = parcel.readString()
			val id = parcel.readString()
			
			val images: XProjSearchResultDataImages? = parcel.readInt().let {
				if(it == 0) null else XProjSearchResultDataImages.CREATOR.createFromParcel(parcel)
			}
			
			// This Boolean is non-nullable, so a single int is written with no presence flag
			// before it.
			val isPconeChoice : Boolean = parcel.readInt() != 0
			// a non-zero presence flag is followed by the list size
			val labels: ArrayList<XProjSearchResultDataCommodityLabel>? = parcel.readInt().let { 
				if(it == 0) null else {
					val size = parcel.readInt()
					// The ArrayList is sized from the stored count, and exactly that many labels
					// are read. Reading a different number would leave every later field
					// misaligned.
					ArrayList<XProjSearchResultDataCommodityLabel>(size).also {labelList ->
						repeat(size) {
							val label = XProjSearchResultDataCommodityLabel.CREATOR.createFromParcel(parcel)
							labelList.add(label)
						}
					}
				}
			}

			// createStringArrayList pairs with writeStringList, which encodes null on its own, so
			// tags has no extra flag.
			val tags = parcel.createStringArrayList()
			val name = parcel.readString()
			val price = parcel.readString()
			val priceDisplayType = parcel.readString()
			val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo? = parcel.readInt().let { 
				if(it == 0) null else XProjSearchResultDataCommodityReviewsInfo.CREATOR.createFromParcel(parcel)
			}
			val soldCount = parcel.readString()
			val sourceSite = parcel.readString()

			val wordings: XProjSearchResultDataWordings? = parcel.readInt().let { 
				if(it == 0) null else XProjSearchResultDataWordings.createFromParcel(parcel)
			}
			
			val productLine = parcel.readString()
			
			val categories: XProjSearchResultDataCommodityCategories? = parcel.readInt().let {
				if(it == 0) null else XProjSearchResultDataCommodityCategories.createFromParcel(parcel)
			}
			val tracking : CommodityTracking? = parcel.readInt().let { 
				if(it == 0) null else CommodityTracking.createFromParcel(parcel)
			}
			val rewards : ArrayList<RecommendListRewardModel>? = parcel.readInt().let { 
				if(it == 0) null else {
					val size = parcel.readInt()
					ArrayList<RecommendListRewardModel>(size).also {rewardList -> 
						repeat(size){
							rewardList.add(RecommendListRewardModel.createFromParcel(parcel))
						}
					}
				}
			}
			val tagsHeader : String? = parcel.readString()
			// A stored 0 flag yields null here, not the constructor's default false, so a null
			// isOversea round-trips as null.
			val isOversea : Boolean? = parcel.readInt().let { 
				if(it != 0) {
					 parcel.readInt() != 0
				}else{
					null
				}
			}
			// The arguments are positional and must follow the constructor's parameter order, even
			// though that order matches the parcel order.
			return XProjSearchResultDataCommodity(
				adult,
				appOnly,
				business,
				discount,
				displayId,
				id,
				images,
				isPconeChoice,
				labels,
				tags,
				name,
				price,
				priceDisplayType,
				reviewsInfo,
				soldCount,
				sourceSite,
				wordings,
				productLine,
				categories,
				tracking,
				rewards,
				tagsHeader,
				isOversea
				)
		}

		/**
		 * Lets the framework allocate typed arrays when unparcelling lists or arrays of this
		 * class.
		 */
		override fun newArray(size: Int): Array<XProjSearchResultDataCommodity?> {
			return arrayOfNulls(size)
		}
	}

	// Passes flags on unchanged to every nested object so they write themselves with the same
	// options.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(adult == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(
				adult.let {
					if(it) 1 else 0
				}
			)
		}
		if(appOnly == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(
				appOnly.let {
					if(it) 1 else 0
				}
			)
		}
		
		parcel.writeString(business)

		if(discount == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			discount.writeToParcel(parcel, flags)
		}
		parcel.writeString(displayId)
		parcel.writeString(id)

		if(images == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			images.writeToParcel(parcel, flags)
			
		}
		
		parcel.writeInt(
			isPconeChoice.let {
				if(it) 1 else 0
			}
		)

		if(labels == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			// The size comes right after the presence flag, matching what the reader expects
			// before it reads the elements.
			parcel.writeInt(labels.size)
			for (label in labels) {
				label.writeToParcel(parcel,flags)
			}
		}
		// Writes its own null marker, which createStringArrayList reads back.
		parcel.writeStringList(tags)
		parcel.writeString(name)
		parcel.writeString(price)
		parcel.writeString(priceDisplayType)
		if(reviewsInfo == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			reviewsInfo.writeToParcel(parcel, flags)
		}
		parcel.writeString(soldCount)
		parcel.writeString(sourceSite)
		if(wordings == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			wordings.writeToParcel(parcel, flags)
		}
		parcel.writeString(productLine)

		if(categories == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			categories.writeToParcel(parcel, flags)
		}

		if(tracking == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			tracking.writeToParcel(parcel, flags)
		}
		
		if(rewards == null) {
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			parcel.writeInt(rewards.size)
			for (reward in rewards) {
				reward.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(tagsHeader)
		// The null check is reversed compared with the other fields, but the encoding is the same:
		// 1 plus the value when present, and 0 alone when null.
		if(isOversea != null) {
			parcel.writeInt(1)
			parcel.writeInt(
				isOversea.let {
					if(it) 1 else 0
				}
			)
		}else{
			parcel.writeInt(0)
		}
	}


	// A return of 0 reports that no special contents, such as file descriptors, are written into
	// the parcel.
	override fun describeContents(): Int {
		return 0
	}

}

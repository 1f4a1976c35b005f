/*
 * Holds one commodity record read from JSON through Gson, with each property bound to its JSON key
 * by SerializedName and almost every property nullable so that absent keys can stay null. Most
 * properties are read-only, but discounts, reviewsInfo, soldout, startTs and packagesStyle are
 * vars and can be changed after parsing. The three helper methods compare the start and end
 * timestamp strings, or the source site, with fixed values to decide how the commodity is treated.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.convertToLong

/**
 * Property names need not match their JSON keys: priceDiscountType reads price_display_type and
 * commodityPoint reads point, while source_site keeps the key's own spelling. The defaults on
 * isOversea, isShowBusinessTag and priceDiscountParameter are Kotlin constructor defaults and take
 * effect when a constructor call leaves those arguments out.
 */
data class Commodity (
    @SerializedName("activities") val activities: Map<Any, List<CommodityActivity>>?,
    @SerializedName("adult") val adult: Boolean?,
    @SerializedName("affiliates_no_rebate_wordings") val affiliatesNoRebateWordings: Map<String, String>?,
    @SerializedName("app_only") val appOnly: Boolean?,
    @SerializedName("business") val business: String?,
    @SerializedName("product_tags") val productTags: List<String>?,
    @SerializedName("campaign") val campaign: CommodityCampaign?,
    @SerializedName("categories") val categories: CommodityCategories?,
    @SerializedName("comparison_report") val comparisonReport: ComparisonReport?,
    @SerializedName("contract_id") val contractId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("discount_info") val discountInfo: CommodityDiscountInfo?,
    @SerializedName("discounts") var discounts: List<String>?,
    @SerializedName("display_id") val displayId: String?,
    @SerializedName("display_ts") val displayTs: String?,
    @SerializedName("end_ts") val endTs: String?,
    @SerializedName("events") val events: List<CommodityEvent>?,
    @SerializedName("guarantee") val guarantee: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("images") val images: CommodityImageData?,
    @SerializedName("merchant") val merchant: CommodityMerchant?,
    @SerializedName("meta") val meta: CommodityMeta?,
    @SerializedName("name") val name: String?,
    @SerializedName("highlight_package_id") val highlightPackageId: String?,
    @SerializedName("options") val options: Map<String, CommodityOption>?,
    @SerializedName("packages") val packages: List<CommodityPackage>?,
    @SerializedName("payments") val payments: String?,
    @SerializedName("price") val price: Int?,
    @SerializedName("product_line") val productLine: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("reviews_info") var reviewsInfo: CommodityReviewsInfo?,
    @SerializedName("rewards") val rewards: List<CommodityReward>?,
    @SerializedName("share") val share: CommodityShare?,
    @SerializedName("shipping") val shipping: CommodityShipping?,
    @SerializedName("source_site") val source_site: String?,
    @SerializedName("data_source") val dataSource: String?,
    @SerializedName("sold_count") val soldCount: String?,
    @SerializedName("soldout") var soldout: Boolean?,
    @SerializedName("specification") val specification: String?,
    @SerializedName("start_ts") var startTs: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("new_product_tags") val newProductTags: List<NewProductTag>?,
    @SerializedName("ticket") val ticket: Boolean?,
    @SerializedName("ticket_count") val ticketCount: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("videos") val videos: List<String>?,
    @SerializedName("wordings") val wordings: CommodityWordings?,
    @SerializedName("price_display_type") val priceDiscountType: String?,
    @SerializedName("tracking") val tracking: CommodityTracking?,
    @SerializedName("shipping_banner") val shippingBanner: Map<String, String>?,
    @SerializedName("highlight_style") val highlightStyle: String?,
    @SerializedName("packages_style") var packagesStyle: String?,
    @SerializedName("point") val commodityPoint: CommodityPoint?,
    @SerializedName("promotion") val promotion: Promotion?,
    @SerializedName("placards") val placards: List<Placard>?,
    @SerializedName("business_information") val businessInformation: BusinessInformation?,
    @SerializedName("is_oversea") val isOversea: Boolean? = false,
    @SerializedName("extra_banner") val extraBanner: String?,
    @SerializedName("is_show_business_tag") val isShowBusinessTag: Boolean? = true,
    @SerializedName("store") val store: CommodityStore?,
    @SerializedName("favorite_count") val favoriteCount: String?,
    @SerializedName("price_discount_parameter") val priceDiscountParameter: PriceDiscountParameter? = null
) {
    // Treats startTs as epoch seconds, since the current time in milliseconds is divided by 1000
    // before comparing. A null startTs becomes 0, which is never later than now, so the result is
    // false. For example, with now at 1000 s and startTs "1500", 1500 > 1000 gives true, so the
    // sale has not started yet.
    fun isCountDownSale(): Boolean = (startTs?.convertToLong() ?: 0L) > (System.currentTimeMillis() / 1000)

    // A null endTs becomes 0, which is below any current time, so a commodity with no end time
    // counts as expired. For example, with now at 1000 s and endTs "900", 900 < 1000 gives true.
    fun isExpired(): Boolean = (endTs?.convertToLong() ?: 0L) < (System.currentTimeMillis() / 1000)

    // Calls equals on the literal, so a null source_site gives false instead of throwing. The
    // match is exact and case-sensitive, so "PCONE" is false.
    fun isPconeSourceSite(): Boolean = "pcone".equals(source_site)
}

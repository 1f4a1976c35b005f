/*
 * Holds one product entry of a recommendation grid as parsed by Gson, with each JSON key mapped to
 * a property through its SerializedName annotation. Every property overrides a member of
 * BaseListCommodityData, so these entries can be handled anywhere that base type is expected.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except isPconeChoice is nullable, so callers must handle absent JSON keys. The false
 * default on isOversea applies only when Kotlin code calls the constructor without that argument.
 */
data class RecommendsGrid(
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
    override val rewards: List<RecommendListRewardModel>?,
    @SerializedName("tags_header")
    override val tagsHeader: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean? = false
) : BaseListCommodityData()

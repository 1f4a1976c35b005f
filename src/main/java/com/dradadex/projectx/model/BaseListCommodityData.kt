/*
 * Declares only abstract, read-only properties, so each answer type that implements it maps its
 * own JSON fields onto the one shape that tile code reads.
 */
package com.dradadex.projectx.model

/**
 * What a commodity tile in a grid or list shows, whichever answer it came from (search, hot
 * category, favourites, item-page recommendations).
 */
abstract class BaseListCommodityData {
    /**
     * Most members are nullable, so tile code must handle absent values; isPconeChoice alone is a
     * plain Boolean that every implementation must supply.
     */
    abstract val adult: Boolean?
    abstract val appOnly: Boolean?
    abstract val business: String?
    abstract val categories: XProjSearchResultDataCommodityCategories?
    abstract val discount: XProjSearchResultDataDiscount?
    abstract val displayId: String?
    abstract val id: String?
    abstract val images: XProjSearchResultDataImages?
    abstract val isOversea: Boolean?
    abstract val isPconeChoice: Boolean
    /**
     * Labels, rewards and tags may be null as well as empty.
     */
    abstract val labels: List<XProjSearchResultDataCommodityLabel>?
    abstract val name: String?
    abstract val price: String?
    abstract val priceDisplayType: String?
    abstract val productLine: String?
    abstract val reviewsInfo: XProjSearchResultDataCommodityReviewsInfo?
    abstract val rewards: List<RecommendListRewardModel>?
    abstract val soldCount: String?
    abstract val sourceSite: String?
    abstract val tags: List<String>?
    abstract val tagsHeader: String?
    abstract val tracking: CommodityTracking?
    abstract val wordings: XProjSearchResultDataWordings?
}

package com.dradadex.projectx.model

/**
 * A recommended commodity on the item page (shop recommendations and "recommends").
 */
abstract class AbstractMerchantRecommend {
    abstract val adult: Boolean?
    abstract val business: String?
    abstract val display_id: String?
    abstract val id: String?
    abstract val images: Images?
    abstract val name: String?
    abstract val isOversea: Boolean?
    abstract val source_site: String?
    abstract val wordings: Wordings?
    abstract val tracking: CommodityTracking?
    abstract val productTags: List<String>?
}

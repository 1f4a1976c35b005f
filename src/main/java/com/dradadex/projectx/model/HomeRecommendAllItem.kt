package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a recommendation list: a commodity tile or a banner, with its tracking.
 */
data class HomeRecommendAllItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("item") val item: BaseListCommodityData? = null,
    @SerializedName("banner") val banner: HomepageItem? = null,
    @SerializedName("tracking") val tracking: HomeItemAdvancedTracking? = null
)

package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class RecommendCommodity(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("recommends") val recommends: List<Recommends>? = null,
    @SerializedName("merchant_recommends") val merchant_recommends: List<MerchantRecommend>? = null,
    @SerializedName("best_sellers_ranks") val bestSellersRanks: List<Recommends>? = null,
    @SerializedName("recommends_grid") val recommendsGrid: List<RecommendsGrid>? = null
)

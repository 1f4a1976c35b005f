/*
 * Gson holder of recommendations for one display_id. The recommends and best_sellers_ranks fields
 * both use Recommends, merchant_recommends uses MerchantRecommend and recommends_grid uses
 * RecommendsGrid, each as a nullable ArrayList.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class RecommendCommodity(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("recommends") val recommends: ArrayList<Recommends>? = null,
    @SerializedName("merchant_recommends") val merchant_recommends: ArrayList<MerchantRecommend>? = null,
    @SerializedName("best_sellers_ranks") val bestSellersRanks: ArrayList<Recommends>? = null,
    @SerializedName("recommends_grid") val recommendsGrid: ArrayList<RecommendsGrid>? = null
)

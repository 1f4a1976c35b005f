/*
 * Groups review data as parsed by Gson: filter options, summary info, paging state and the review
 * list, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview (
    @SerializedName("filters") val filters: CommodityReview_Filters?,
    @SerializedName("info") val info: CommodityReview_Info?,
    @SerializedName("paging") val paging: CommodityReview_Paging?,
    @SerializedName("reviews") val reviews: List<CommodityReview_Review>?
)

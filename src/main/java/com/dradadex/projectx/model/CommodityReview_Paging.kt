/*
 * Gson model of paging state: totals, page count and current_page as nullable Ints, plus a filter
 * string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Paging(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("total_reviews") val totalReviews: Int? = null,
    @SerializedName("current_page") val currentPage: Int? = null,
    @SerializedName("filter") val filter: String? = null
)

/*
 * Gson model of review totals as nullable Ints, with the average kept as a string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Info(
    @SerializedName("total") val total: Int? = null,
    @SerializedName("images_count") val imagesCount: Int? = null,
    @SerializedName("avg") val avg: String? = null
)

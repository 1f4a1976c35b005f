/*
 * Gson holder of the shuffled_hot_categories commodity list and a show_more Cta, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategory(
    @SerializedName("shuffled_hot_categories") val shuffledHotCategories: List<HotCategoryCommodity>? = null,
    @SerializedName("show_more") val showMore: Cta? = null
)

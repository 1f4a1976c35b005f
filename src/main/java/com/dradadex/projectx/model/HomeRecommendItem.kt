/*
 * Gson wrapper for the list of HomeRecommendAllItem entries under items.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomeRecommendItem(
    @SerializedName("items") val items: List<HomeRecommendAllItem>? = null
)

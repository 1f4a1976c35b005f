/*
 * Gson wrapper for the HotSearchData list under hot_search_data.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotSearch(
    @SerializedName("hot_search_data") val hotSearchData: List<HotSearchData>? = null
)

/*
 * Gson wrapper for the HotCategoryFilter list under filters.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategoryFilters(
    @SerializedName("filters") val filters: List<HotCategoryFilter>? = null
)

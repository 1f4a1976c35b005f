/*
 * Gson wrapper for the SearchFilter list under filters.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SearchFilterData(
    @SerializedName("filters") val filters: List<SearchFilter>? = null
)

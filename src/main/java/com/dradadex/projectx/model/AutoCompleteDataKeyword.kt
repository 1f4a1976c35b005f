/*
 * Gson model of one suggested keyword and its count of matching commodities.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AutoCompleteDataKeyword(
    @SerializedName("keyword") val keyword: String? = null,
    @SerializedName("commodities_count") val commoditiesCount: Int? = null
)

/*
 * Gson model of a search auto-complete answer: keyword suggestions, link rows and commodity
 * results, each a nullable list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AutoCompleteData(
    @SerializedName("keywords") val keywords: List<AutoCompleteDataKeyword>? = null,
    @SerializedName("links") val links: List<XAutoCompleteRowData>? = null,
    @SerializedName("commodities") val commodities: List<XProjSearchResultDataCommodity>? = null
)

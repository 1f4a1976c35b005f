/*
 * Gson model of price wording; only reminder is a var, so it alone can be reassigned after
 * parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleWordings(
    @SerializedName("primary") val primary: XProjSearchResultDataPrimary? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("reminder") var reminder: String? = null
)

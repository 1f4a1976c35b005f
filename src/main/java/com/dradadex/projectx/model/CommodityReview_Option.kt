/*
 * Gson model of one review option entry: text fields, a nullable count, and a star_icon flag that
 * is null, not false, when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Option(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("star_icon") val star_icon: Boolean? = null
)

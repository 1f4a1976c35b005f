/*
 * Gson model of a title, type and link string, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityActivity(
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("link") val link: String? = null
)

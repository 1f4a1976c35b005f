/*
 * Gson model of a title with a nullable list of item strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityEvent(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<String>? = null
)

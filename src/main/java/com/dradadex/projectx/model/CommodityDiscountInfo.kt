/*
 * Gson model of a title and text string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityDiscountInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null
)

/*
 * Gson model of a title and a notice string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityShipping(
    @SerializedName("title") val title: String? = null,
    @SerializedName("notice") val notice: String? = null
)

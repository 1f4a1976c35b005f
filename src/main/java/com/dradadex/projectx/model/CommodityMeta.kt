/*
 * Gson model of a title and description string, each null if missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityMeta(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)

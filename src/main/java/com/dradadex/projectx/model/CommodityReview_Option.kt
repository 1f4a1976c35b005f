package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Option(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("value") val value: String? = null
)

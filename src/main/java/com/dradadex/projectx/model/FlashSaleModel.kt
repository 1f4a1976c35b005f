package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleModel(
    @SerializedName("title") val title: String? = null
)

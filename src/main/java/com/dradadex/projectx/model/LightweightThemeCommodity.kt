package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightThemeCommodity(
    @SerializedName("link") val link: CommodityLink? = null
)

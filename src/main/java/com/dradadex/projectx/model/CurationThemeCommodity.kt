package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CurationThemeCommodity(
    @SerializedName("link") val link: CommodityLink? = null
)

package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartSettingInfo(
    @SerializedName("tabs") val tabs: List<CartTab>? = null
)

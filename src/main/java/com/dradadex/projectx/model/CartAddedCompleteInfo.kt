package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartAddedCompleteInfo(
    @SerializedName("info") val info: ShopCartAddOrRemoveCartInfo? = null,
    @SerializedName("ref") val ref: String? = null
)

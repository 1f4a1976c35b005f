package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PriceInfo(
    @SerializedName("installments") val installments: List<String>? = null,
    @SerializedName("description") val description: String? = null
)

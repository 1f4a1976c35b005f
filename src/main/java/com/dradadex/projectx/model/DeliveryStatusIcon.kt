package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class DeliveryStatusIcon(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("text") val text: String? = null
)

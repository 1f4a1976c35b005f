package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartStatus(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)

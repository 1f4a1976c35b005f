package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReceiptType(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null
)

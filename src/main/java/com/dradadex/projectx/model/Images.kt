package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("details") val details: List<String>? = null,
    @SerializedName("frames") val frames: List<String>? = null
)

package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("title") val title: String? = null
)

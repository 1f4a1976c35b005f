package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image_url") val image_url: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("items") val items: List<HomepageItem>? = null
)

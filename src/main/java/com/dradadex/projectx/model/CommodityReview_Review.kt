package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Review(
    @SerializedName("id") val id: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("images") val images: List<CommodityReview_Image>? = null
)

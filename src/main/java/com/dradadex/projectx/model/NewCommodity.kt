/*
 * Holds one new commodity entry from JSON, with each nullable property mapped to its snake_case
 * key; NewCommodityData carries a list of these.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewCommodity(
    @SerializedName("frames")
    val frames: List<String>?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("price_text")
    val priceText: String?,

    @SerializedName("display_original_price")
    val displayOriginalPrice: String?,
)

/*
 * Gson holder pairing a cart title image with its link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfoTitleImage(
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null
)

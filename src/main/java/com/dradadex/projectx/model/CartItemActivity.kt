/*
 * Gson model of a title and a tag string, each null when missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartItemActivity(
    @SerializedName("title") val title: String? = null,
    @SerializedName("tag") val tag: String? = null
)

/*
 * Gson model of a text and a type string, each null when missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartItemTag(
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: String? = null
)

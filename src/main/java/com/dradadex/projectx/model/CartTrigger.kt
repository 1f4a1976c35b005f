/*
 * Gson model with a mutable go_to_cart flag and a read-only ref string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartTrigger(
    @SerializedName("go_to_cart") var goToCart: Boolean? = null,
    @SerializedName("ref") val ref: String? = null
)

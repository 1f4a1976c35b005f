/*
 * Gson holder of the hash_key and ref from cart preprocessing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartPreprocessInfo(
    @SerializedName("hash_key") val hashKey: String? = null,
    @SerializedName("ref") val ref: String? = null
)

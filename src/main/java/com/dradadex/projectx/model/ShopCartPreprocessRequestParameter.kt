/*
 * Gson holder of the site and ref for a cart preprocess call.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartPreprocessRequestParameter(
    @SerializedName("site") val site: String? = null,
    @SerializedName("ref") val ref: String? = null
)

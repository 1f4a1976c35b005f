/*
 * Gson holder of a receipt option's type, title and describe text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Receipt(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("describe") val describe: String? = null
)

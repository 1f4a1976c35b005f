/*
 * Gson holder of a sale progress percent as an Int and its text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SaleProgress(
    @SerializedName("percent") val percent: Int? = null,
    @SerializedName("text") val text: String? = null
)

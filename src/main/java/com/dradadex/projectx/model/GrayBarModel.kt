/*
 * Gson model wrapping one graybar object, null when the key is absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class GrayBarModel(
    @SerializedName("graybar") val graybar: Graybar? = null
)

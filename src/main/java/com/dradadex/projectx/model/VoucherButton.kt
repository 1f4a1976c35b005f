/*
 * Gson holder pairing a voucher button's text with its link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class VoucherButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("link") val link: String? = null
)

/*
 * Gson holder for a list of VoucherButton entries and the next value.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Vouchers(
    @SerializedName("vouchers") val vouchers: List<VoucherButton>? = null,
    @SerializedName("next") val next: String? = null
)

/*
 * Gson holder carrying one megha_parameter string, null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PriceDiscountParameter(
    @SerializedName("megha_parameter") val meghaParameter: String? = null
)

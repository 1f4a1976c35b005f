/*
 * Gson target pairing an invoice string with the list of Payment options.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PaymentsInfo(
        @SerializedName("invoice")
        val invoice: String?,
        @SerializedName("payments")
        val payments: List<Payment>?
)

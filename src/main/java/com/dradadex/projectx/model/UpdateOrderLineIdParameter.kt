/*
 * Gson holder carrying one order_line_id string, null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UpdateOrderLineIdParameter(
    @SerializedName("order_line_id") val orderLineId: String? = null
)

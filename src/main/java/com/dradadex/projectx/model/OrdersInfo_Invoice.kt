/*
 * Invoice section of an order; Gson skips Kotlin null checks, so details can still arrive null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Invoice(
    @field:SerializedName("details")
    val details: List<OrdersInfo_Detail>,
    @field:SerializedName("notice")
    val notice: String?
)

/*
 * Payment summary of an order; price and count stay strings, and Gson may leave the non-null
 * details null if its key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Payment(
    @field:SerializedName("details")
    val details: List<OrdersInfo_Detail>,
    @field:SerializedName("price")
    val price: String?,
    @field:SerializedName("commodities_count")
    val commoditiesCount: String?,
    @field:SerializedName("notice")
    val notice: String?
)

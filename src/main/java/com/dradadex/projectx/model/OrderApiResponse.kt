/*
 * Maps an order response to its order number, integer total price and vendor order ids, each
 * nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrderApiResponse(

    @SerializedName("order_no")
    val orderNo: String?,

    @SerializedName("total_price")
    val totalPrice: Int?,

    @SerializedName("vendor_order_ids")
    val vendorOrderIds: List<String>?,
)

/*
 * Titled group of lines reused by the commodity, invoice, extra-fee and payment models.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Detail(
    @field:SerializedName("lines")
    val lines: List<OrdersInfo_Detail_Line>,
    @field:SerializedName("title")
    val title: String?
)

/*
 * Fee entry for an order with display strings, a fee string and detail blocks; every field is
 * nullable, so absent JSON keys read as null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_OverseaExtraFee(
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("notice")
    val notice: String?,
    @field:SerializedName("fee")
    val fee: String?,
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("details")
    val details: List<OrdersInfo_Detail>?
)

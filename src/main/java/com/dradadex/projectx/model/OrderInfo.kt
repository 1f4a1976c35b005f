/*
 * Gson maps an order response onto this: detail entries, order number, payment notice and notices.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrderInfo(
  @SerializedName("details")
  val details: List<OrdersInfo_Detail>,
  @SerializedName("order_no")
  val orderNo: String?,
  @SerializedName("payment_notice")
  val paymentNotice: String?,
  @SerializedName("notices")
  val notices: List<String>?
)

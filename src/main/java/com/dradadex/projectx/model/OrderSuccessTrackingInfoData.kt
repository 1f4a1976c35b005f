/*
 * Gson-mapped tracking payload with deduplication and new-user flags, payment amounts, source
 * fields and a list of OrderSuccessTrackingInfoProduct entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Property names keep the JSON snake_case form, so each annotation matches its property;
 * payment_possibility alone is a Double and payment_digi a Long.
 */
data class OrderSuccessTrackingInfoData(
  @SerializedName("criteo_deduplication")
  val criteo_deduplication: Int?,
  @SerializedName("new_user")
  val new_user: Int?,
  @SerializedName("payment_amount")
  val payment_amount: Int?,
  @SerializedName("payment_possibility")
  val payment_possibility: Double?,
  @SerializedName("products")
  val products: List<OrderSuccessTrackingInfoProduct>?,
  @SerializedName("rtb_deduplication")
  val rtb_deduplication: Int?,
  @SerializedName("source")
  val source: String?,
  @SerializedName("source_site")
  val source_site: String?,
  @SerializedName("payment_digi")
  val payment_digi: Long?
)

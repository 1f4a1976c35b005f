/*
 * Gson-mapped product entry for the tracking payload, with ids, name, category, line, quantity and
 * amounts.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves it null; ids such as sku_id and
 * merchant_id are strings, while amounts and quantity are Ints.
 */
data class OrderSuccessTrackingInfoProduct(
  @SerializedName("dejavu_contract_id")
  val dejavu_contract_id: String?,
  @SerializedName("merchant_id")
  val merchant_id: String?,
  @SerializedName("product_amount")
  val product_amount: Int?,
  @SerializedName("product_category")
  val product_category: String?,
  @SerializedName("product_coupon_amount")
  val product_coupon_amount: Int?,
  @SerializedName("product_line")
  val product_line: String?,
  @SerializedName("product_name")
  val product_name: String?,
  @SerializedName("product_quantity")
  val product_quantity: Int?,
  @SerializedName("sku_id")
  val sku_id: String?
)

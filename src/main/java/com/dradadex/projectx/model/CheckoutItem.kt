/*
 * Gson model of one checkout line: identifying text, Int values from price_num, discount_price_num
 * and quantity, and a nested CheckoutFamiFrozen object. The numbers are nullable Ints, so a
 * missing key yields null rather than 0 and any arithmetic has to handle that.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CheckoutItem(
    @SerializedName("sku_id") val skuId: String? = null,
    @SerializedName("dejavu_contract_id") val dejavuContractId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("product_line") val productLine: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("price_num") val priceNum: Int? = null,
    @SerializedName("discount_price_num") val discountPriceNum: Int? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("checkout_fami_frozen") val checkoutFamiFrozen: CheckoutFamiFrozen? = null
)

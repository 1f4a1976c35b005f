/*
 * Gson holder for a price: the final text, a Discount, a shipment notice and
 * CheckoutPriceDetailGroup rows in an ArrayList.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("final") val final: String? = null,
    @SerializedName("discount") val discount: Discount? = null,
    @SerializedName("shipment_notice") val shipmentNotice: String? = null,
    @SerializedName("detail_groups") val detailGroups: ArrayList<CheckoutPriceDetailGroup>? = null
)

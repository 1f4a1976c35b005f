/*
 * Gson holder shaped like Price that adds the total text, a notice and final_amount. The final sum
 * is therefore held both as the final string and as an Int that is null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PriceDetail(
    @SerializedName("total") val total: String? = null,
    @SerializedName("final") val final: String? = null,
    @SerializedName("notice") val notice: String? = null,
    @SerializedName("final_amount") val finalAmount: Int? = null,
    @SerializedName("discount") val discount: Discount? = null,
    @SerializedName("detail_groups") val detailGroups: ArrayList<CheckoutPriceDetailGroup>? = null
)

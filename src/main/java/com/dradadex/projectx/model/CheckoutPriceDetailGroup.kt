/*
 * Gson model of one price-detail row whose amount is kept as the received text, not a number;
 * every field, notice_link included, is nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CheckoutPriceDetailGroup(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("notice_link") val noticeLink: String? = null
)

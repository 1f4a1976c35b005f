package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PriceInfo(
    @SerializedName("installments") val installments: List<Installment>? = null,
    @SerializedName("description") val description: String? = null
)

/** One instalment plan of the checkout's price info: its title and the amount text. */
data class Installment(
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
)

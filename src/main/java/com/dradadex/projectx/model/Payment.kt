/*
 * Describes one payment option as Gson parses it from JSON, with creditcard_installment and
 * creditcard_red details nested as their own types. Property names keep the snake_case JSON keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Payment(
        @SerializedName("creditcard_installment")
        val creditcard_installment: CreditCardInstallment?,
        @SerializedName("creditcard_red")
        val creditcard_red: CreditcardRed?,
        @SerializedName("fee_notice")
        val fee_notice: String?,
        @SerializedName("icons")
        val icons: List<String>?,
        @SerializedName("method")
        val method: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("notice")
        val notice: String?
)

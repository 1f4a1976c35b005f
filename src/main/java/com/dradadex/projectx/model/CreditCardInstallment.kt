/*
 * Gson model of a title with a nullable list of InstallmentBank.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CreditCardInstallment(
    @SerializedName("title") val title: String? = null,
    @SerializedName("banks") val banks: List<InstallmentBank>? = null
)

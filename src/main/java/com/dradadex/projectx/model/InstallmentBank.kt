/*
 * Gson holder of a bank code and name with its installments as a list of strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InstallmentBank(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("installments") val installments: List<String>? = null
)

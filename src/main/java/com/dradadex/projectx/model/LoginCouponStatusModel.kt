/*
 * Gson holder of a login coupon status string, its PackagesHighlight and a highlight flag that
 * stays null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LoginCouponStatusModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("packages_highlight") val packagesHighlight: PackagesHighlight? = null,
    @SerializedName("highlight") val highlight: Boolean? = null
)

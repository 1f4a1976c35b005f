package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A cart coupon row. dejavuPosition is the row's index in its group, set by the sheet for tracking.
 */
data class Coupon(
    @SerializedName("type") val type: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("useable") val useable: Boolean? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("applied") val applied: Boolean? = null
) {
    var dejavuPosition: Int = 0
}

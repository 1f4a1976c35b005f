/*
 * Gson holder wrapping one Graybar; PageLoginCoupon maps each status to one of these.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageLoginCouponUi(
    @SerializedName("graybar") val graybar: Graybar? = null
)

/*
 * Gson holder grouping a text alert, an alcohol verification prompt, login coupon bars, a points
 * value kept as text and a list of floating events; each is null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InitializationPageData(
    @SerializedName("text_alert") val textAlert: PageTextAlert? = null,
    @SerializedName("alcohol_verify") val alcoholVerify: PageAlcoholVerify? = null,
    @SerializedName("login_coupon") val loginCoupon: PageLoginCoupon? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("floating_events") val floatingEvents: List<PageFloatingEvent>? = null
)

package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InitializationPageData(
    @SerializedName("text_alert") val textAlert: AlertDialogData? = null,
    @SerializedName("alcohol_verify") val alcoholVerify: AlertDialogData? = null,
    @SerializedName("login_coupon") val loginCoupon: LoginCouponStatusModel? = null,
    @SerializedName("points") val points: String? = null
)

package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponCta(
    @SerializedName("action") val action: String? = null,
    @SerializedName("api_param") val apiParam: String? = null,
    @SerializedName("app_link") val appLink: String? = null
)

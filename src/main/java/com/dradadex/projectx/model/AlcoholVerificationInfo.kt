/*
 * Gson model of a user name and mobile phone, both optional strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AlcoholVerificationInfo(
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("mobile_phone") val mobilePhone: String? = null
)

/*
 * Gson holder for a name, a phone, a status string and its text, each null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserKycInfoData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("text") val text: String? = null
)

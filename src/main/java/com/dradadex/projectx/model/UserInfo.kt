package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("email") val email: String? = null,
    @SerializedName("default_address") val defaultAddress: DefaultAddress? = null,
    @SerializedName("alcohol_verification_info") val alcoholVerificationInfo: AlertDialogData? = null,
    @SerializedName("verified_creditcard") val verifiedCreditcard: List<VerifiedCreditcard>? = null
)

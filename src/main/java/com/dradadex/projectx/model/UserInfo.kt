/*
 * Gson holder for the user's profile: email, DefaultAddress, alcohol verification info and
 * verified credit cards. It also holds two CvsStore lists, flags for phone verification and first
 * card verification, and the vat and e-carrier values.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("email") val email: String? = null,
    @SerializedName("default_address") val defaultAddress: DefaultAddress? = null,
    @SerializedName("alcohol_verification_info") val alcoholVerificationInfo: AlcoholVerificationInfo? = null,
    @SerializedName("verified_creditcard") val verifiedCreditcard: List<VerifiedCreditcard>? = null,
    @SerializedName("seven_stores") val sevenStores: List<CvsStore>? = null,
    @SerializedName("fami_stores") val famiStores: List<CvsStore>? = null,
    @SerializedName("has_phone_verify") val hasPhoneVerify: Boolean? = null,
    @SerializedName("is_first_verified_credit_card") val isFirstVerifiedCreditCard: Boolean? = null,
    @SerializedName("vat_number") val vatNumber: String? = null,
    @SerializedName("vat_title") val vatTitle: String? = null,
    @SerializedName("e_carrier_phone") val eCarrierPhone: String? = null,
    @SerializedName("e_carrier_certificate") val eCarrierCertificate: String? = null
)

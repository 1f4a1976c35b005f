/*
 * Gson holder for the receipt choice: type, love code, vat number and title, email and the citizen
 * digital certificate code. All of these are vars and can be set one at a time after creation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReceiptType(
    @SerializedName("receipt_type") var receiptType: String? = null,
    @SerializedName("love_code") var loveCode: String? = null,
    @SerializedName("vat") var vat: String? = null,
    @SerializedName("vat_title") var vatTitle: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("citizen_digital_certificate_code") var citizenDigitalCertificateCode: String? = null
)

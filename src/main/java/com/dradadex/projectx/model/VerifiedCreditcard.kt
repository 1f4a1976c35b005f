/*
 * Gson holder for a verified card: bank image, card4_no, creditcard_id and bank name, all strings
 * that may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class VerifiedCreditcard(
    @SerializedName("bank_card_img") val bankCardImg: String? = null,
    @SerializedName("card4_no") val card4No: String? = null,
    @SerializedName("creditcard_id") val creditcardId: String? = null,
    @SerializedName("bank_name") val bankName: String? = null
)

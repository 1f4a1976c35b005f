/*
 * Carries a buyer's checkout choices (shipping, payment method, convenience-store pickup spot,
 * buyer details, receipt, frozen delivery, credit card and site) as one object, which Gson maps to
 * and from the snake_case JSON keys named in each SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so each must be checked before use; sourceSite alone is val, and
 * the rest may be reassigned after construction.
 */
data class BuyerInfo(
    @SerializedName("hashkey") var sourceId: String?,
    @SerializedName("ship_type") var shipType: String?,
    @SerializedName("payment_method") var paymentType: String?,
    @SerializedName("cvsspot") var cvsSpot: String?,
    @SerializedName("cvsspot_name") var cvsStoreName: String?,
    @SerializedName("cvsspot_addr") var cvsAddress: String?,
    @SerializedName("cvsspot_partner") var cvsMap: String?,
    @SerializedName("user_info") var buyerHomeInfo: BuyerHomeInfo?, //買家資料
    @SerializedName("receipt") var receiptType: ReceiptType?, //發票
    @SerializedName("fami_frozen") var checkoutFamiFrozen: FamiFrozenType?, //全家冷凍
    @SerializedName("creditcard_id") var verifiedCreditcardId: String?,
    @SerializedName("is_first_verified_creditcard") var isVerifiedCreditcard: Boolean?,
    @SerializedName("site") var site: String?,
    @SerializedName("source_site") val sourceSite: String?,
    @SerializedName("is_auto_checkin") var isAutoCheckin: Boolean?
)

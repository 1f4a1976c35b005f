package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BuyerInfo(
    @SerializedName("hashkey") var hashkey: String?,
    @SerializedName("ship_type") var shipType: String?,
    @SerializedName("payment_method") var paymentMethod: String?,
    @SerializedName("cvsspot") var cvsspot: String?,
    @SerializedName("cvsspot_name") var cvsspotName: String?,
    @SerializedName("cvsspot_addr") var cvsspotAddr: String?,
    @SerializedName("cvsspot_partner") var cvsspotPartner: String?,
    @SerializedName("user_info") var userInfo: BuyerHomeInfo?, //買家資料
    @SerializedName("receipt") var receipt: ReceiptType?, //發票
    @SerializedName("fami_frozen") var famiFrozen: FamiFrozenType?, //全家冷凍
    @SerializedName("creditcard_id") var creditcardId: String?,
    @SerializedName("is_first_verified_creditcard") var isFirstVerifiedCreditcard: Boolean?,
    @SerializedName("site") var site: String?,
    @SerializedName("source_site") val source_site: String?,
    @SerializedName("is_auto_checkin") var isAutoCheckin: Boolean?
)

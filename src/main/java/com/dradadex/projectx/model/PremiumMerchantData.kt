/*
 * Gson wrapper for the MerchantRecommend list under premium_merchants.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumMerchantData(
    @SerializedName("premium_merchants") val premiumMerchants: List<MerchantRecommend>? = null
)

/*
 * Gson fills these fields from JSON, and only method can be reassigned. The helpers below format
 * the extra fee and check whether method is the credit card installment one.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * about:同一個物流的付款方式
 */
data class PaymentMethod(
    @SerializedName("click_notice")
    val clickNotice: String?,
    @SerializedName("default_notice")
    val defaultNotice: String?,
    @SerializedName("disable_notice")
    val disableNotice: String?,
    @SerializedName("extra_fee")
    val extraFee: Int?,
    @SerializedName("fee_notice")
    val feeNotice: String?,
    @SerializedName("method")
    var method: String?,
    @SerializedName("related_notice")
    val relatedNotice: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("shipment_types")
    val shipmentTypes: List<String>?,
    @SerializedName("available")
    val available: Boolean?
) {

    /**
     * Prefixes a dollar sign, so an extra fee of 60 gives "$60"; a null fee gives an empty string.
     */
    fun getStrExtraFee(): String = extraFee?.let {
        "$$it"
    } ?: run { "" }

    /**
     * Compares method with the creditcard_installment_px string resource; while the application
     * context is null the right side is null, so only a null method matches.
     */
    fun isCreditCardInstallment() =
        method == ProjectXInitializedManager.applicationContext?.getString(
            AppResources.string.creditcard_installment_px
        )
}

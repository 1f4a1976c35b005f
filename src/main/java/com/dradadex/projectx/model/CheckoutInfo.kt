/*
 * Holds a checkout response as read by Gson: the lists of items, activities, shipments, payment
 * methods and receipt types, plus price data, notices and flags. Nested lists and objects use
 * their own model types, each mapped by its JSON key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * priceInfo is the only var, so it can be replaced after parsing. The data-class equals and
 * hashCode include it, so changing it alters both; avoid that while the object is a key in a
 * hash-based collection.
 */
data class CheckoutInfo(
    @SerializedName("activities")
    val activities: List<Activity>?,
    @SerializedName("immutable_version")
    val immutableVersion: String?,
    @SerializedName("items")
    val checkoutItems: List<CheckoutItem>?,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>?,
    @SerializedName("price_detail")
    val priceDetail: PriceDetail?,
    @SerializedName("price_info")
    var priceInfo: PriceInfo?,
    @SerializedName("receipt_types")
    val receiptTypes: List<Receipt>?,
    @SerializedName("security_notice")
    val securityNotice: String?,
    @SerializedName("shipments")
    val shipments: List<Shipment>?,
    @SerializedName("shipment_wording")
    val shipmentWording: String?,
    @SerializedName("payment_method_wording")
    val paymentMethodWording: String?,
    @SerializedName("payment_possibility")
    val paymentPossibility: Double?,
    @SerializedName("source_site")
    val source_site: String?,
    @SerializedName("alcohol")
    val alcohol: Alcohol?,
    @SerializedName("show_auto_checkin")
    val show_auto_checkin: Boolean?,
    @SerializedName("oversea")
    val oversea: Boolean? = false,
    @SerializedName("real_name_auth")
    val realNameAuth: RealNameAuth?
)

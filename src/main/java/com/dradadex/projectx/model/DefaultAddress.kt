/*
 * Gson model of buyer and receiver contact data. For each party it holds a name, a phone, the
 * address text and the address, city and area-code ids as strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only the four name and phone fields are var, so a screen can edit them after parsing; the
 * address and id fields are val and change only through copy.
 */
data class DefaultAddress(
    @SerializedName("buyer_name") var buyerName: String? = null,
    @SerializedName("buyer_phone") var buyerPhone: String? = null,
    @SerializedName("buyer_address") val buyerAddress: String? = null,
    @SerializedName("buyer_address_id") val buyerAddressId: String? = null,
    @SerializedName("buyer_area_city_id") val buyerAreaCityId: String? = null,
    @SerializedName("buyer_area_code_id") val buyerAreaCodeId: String? = null,
    @SerializedName("receiver_name") var receiverName: String? = null,
    @SerializedName("receiver_phone") var receiverPhone: String? = null,
    @SerializedName("receiver_address") val receiverAddress: String? = null,
    @SerializedName("receiver_address_id") val receiverAddressId: String? = null,
    @SerializedName("receiver_area_city_id") val receiverAreaCityId: String? = null,
    @SerializedName("receiver_area_code_id") val receiverAreaCodeId: String? = null
)

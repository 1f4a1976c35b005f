/*
 * Holds a buyer's contact details and a separate receiver's delivery details, each property bound
 * by Gson to the JSON key in its annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so readers must handle null for each; only email has a
 * default, so Kotlin callers must pass every other argument.
 */
data class BuyerHomeInfo(
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("buyer_name")
    var name: String?,
    @SerializedName("buyer_phone")
    var phone: String?,
    @SerializedName("buyer_address")
    var address: String?,
    @SerializedName("buyer_area_city_id")
    var buyerCityId: Int?,
    @SerializedName("buyer_area_code_id")
    var buyerAreaId: Int?,
    @SerializedName("receiver_name")
    var receiverName: String?,
    @SerializedName("receiver_address")
    var receiverAddress: String?,
    @SerializedName("receiver_phone")
    var receiverPhone: String?,
    @SerializedName("receiver_area_city_id")
    var receiverCityId: Int?,
    @SerializedName("receiver_area_code_id")
    var receiverAreaId: Int?,
    @SerializedName("receiver_elevator")
    var elevator: Int?,
    @SerializedName("id_number")
    var idNumber: String?,
)

/*
 * Gson holder for a saved address with id, name, phone, area ids and address, plus full_address
 * and is_select. All fields are vars, so an address can be edited or marked selected in place.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserAddress(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("area_city_id") var areaCityId: String? = null,
    @SerializedName("area_code_id") var areaCodeId: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("full_address") var fullAddress: String? = null,
    @SerializedName("is_select") var isSelect: Boolean? = null
)

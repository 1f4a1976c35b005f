/*
 * Gson holder for an address with id, name, phone, area_city_id, area_code_id and address. Unlike
 * UserAddress, its fields are read-only and it has no full_address or is_select.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PostUserAddressModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("area_city_id") val areaCityId: String? = null,
    @SerializedName("area_code_id") val areaCodeId: String? = null,
    @SerializedName("address") val address: String? = null
)

/*
 * Gson wrapper for the UserAddress list under addresses.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserAddressModel(
    @SerializedName("addresses") val addresses: List<UserAddress>? = null
)

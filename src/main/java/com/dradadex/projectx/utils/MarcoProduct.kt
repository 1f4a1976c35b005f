/*
 * Top-level JSON payload pairing a product list with device details, mapped by Gson.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class MarcoProduct(
    @SerializedName("products")
    var Products: List<MarcoProducts>,
    @SerializedName("device")
    var device: DeviceInfo
) {
}

/*
 * Gson holder of a text alert's display_id and its per-device content.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageTextAlert(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("devices") val devices: PageAlertDevices? = null
)

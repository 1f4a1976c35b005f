/*
 * Gson holder for the alcohol verification prompt: a title, an icon and per-device content under
 * devices.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageAlcoholVerify(
    @SerializedName("title") val title: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("devices") val devices: PageAlertDevices? = null
)

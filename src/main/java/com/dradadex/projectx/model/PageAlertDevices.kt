/*
 * Gson holder whose app field carries the PageAlertContent for the app.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageAlertDevices(
    @SerializedName("app") val app: PageAlertContent? = null
)

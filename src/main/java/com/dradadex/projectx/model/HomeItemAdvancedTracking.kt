/*
 * Gson holder of a tracking type and its recc_tracking_id, both null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomeItemAdvancedTracking(
    @SerializedName("type") val type: String? = null,
    @SerializedName("recc_tracking_id") val reccTrackingId: String? = null
)

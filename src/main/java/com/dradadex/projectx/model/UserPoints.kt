/*
 * Gson holder of the user's points, kept as a string rather than a number.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserPoints(
    @SerializedName("points") val points: String? = null
)

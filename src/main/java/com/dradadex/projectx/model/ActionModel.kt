/*
 * Gson model pairing an image URL with an action and its value, all optional strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ActionModel(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("action_value") val action_value: String? = null
)

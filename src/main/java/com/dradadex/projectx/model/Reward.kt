/*
 * Gson holder pairing a reward name with its text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null
)

/*
 * Gson holder of a placard's reward_condition text, image and link, all nullable strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Placard(
    @SerializedName("reward_condition") val rewardCondition: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null
)

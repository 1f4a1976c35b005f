package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

/** A named icon of GET /initialization (tags_icon, tags_icon_outline, reward_icons). */
data class TagIcon(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("condition") val condition: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("text_color") val textColor: String? = null
)

package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

/** The look of a commodity row's service-tag header (GET /initialization tags_header). */
data class TagsHeader(
    @SerializedName("background_color") val backgroundColor: String?
)

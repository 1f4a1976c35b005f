package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

/** A business line's icon (GET /initialization businesses, orders' business_icons), shown in seq order. */
data class BusinessIcon(
    @SerializedName("seq") val seq: Int?
)

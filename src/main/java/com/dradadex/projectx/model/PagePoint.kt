/*
 * Gson fills this from JSON, mapping after_login and activity_carousel onto nullable fields.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PagePoint(
    @SerializedName("after_login")
    val afterLogin: AfterLogin?,
    @SerializedName("activity_carousel")
    val activityCarousel: List<ActivityCarousel>?
)

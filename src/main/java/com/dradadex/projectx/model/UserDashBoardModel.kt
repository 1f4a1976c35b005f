/*
 * Gson holder for the user dashboard. Entrances, main entrances, banners and tasks all reuse
 * HomepageItem, and it also carries a register_promote_image string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class UserDashBoardModel(
    @SerializedName("entrances") val entrances: List<HomepageItem>? = null,
    @SerializedName("main_entrances") val mainEntrances: List<HomepageItem>? = null,
    @SerializedName("banners") val banners: List<HomepageItem>? = null,
    @SerializedName("tasks") val tasks: List<HomepageItem>? = null,
    @SerializedName("register_promote_image") val registerPromoteImage: String? = null
)

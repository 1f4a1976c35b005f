/*
 * Gson holder for one homepage section: its type, title, HomepageItem entries and a separate
 * point_promote_default item, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<HomepageItem>? = null,
    @SerializedName("point_promote_default") val pointPromoteDefault: HomepageItem? = null
)

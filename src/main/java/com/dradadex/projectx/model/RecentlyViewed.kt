/*
 * Gson wrapper for the RecentlyViewedItems object under recently_viewed_items.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class RecentlyViewed(
    @SerializedName("recently_viewed_items") val recentlyViewedItems: RecentlyViewedItems? = null
)

/*
 * Wraps the JSON filters list of FavoriteFilter entries, which may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FavoriteFilterData(
    @SerializedName("filters") val filters: ArrayList<FavoriteFilter>?
)

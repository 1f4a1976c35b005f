/*
 * Gson model of one count that is null, not zero, when the key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FavoriteCount(
    @SerializedName("count") val count: Int? = null
)

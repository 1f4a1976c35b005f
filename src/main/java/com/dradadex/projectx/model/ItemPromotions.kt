/*
 * Gson wrapper for the Promotion list under promotions.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemPromotions(
    @SerializedName("promotions") val promotions: List<Promotion>? = null
)

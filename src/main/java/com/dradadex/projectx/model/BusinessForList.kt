/*
 * Gson model holding two optional maps from string keys to BusinessForListItem, one for each
 * business JSON field.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BusinessForList(
    @SerializedName("buy123_business") val buy123Business: Map<String,BusinessForListItem>? = null,
    @SerializedName("pcone_business") val pconeBusiness: Map<String,BusinessForListItem>? = null
)

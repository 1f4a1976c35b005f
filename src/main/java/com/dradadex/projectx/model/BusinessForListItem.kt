/*
 * Gson model whose optional "left" object parses into a BusinessForListLink.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BusinessForListItem(
    @SerializedName("left") val left: BusinessForListLink? = null
)

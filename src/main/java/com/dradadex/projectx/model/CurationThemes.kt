/*
 * Gson model of the top-level curation_themes list of CurationTheme.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CurationThemes(
    @SerializedName("curation_themes") val curationThemes: List<CurationTheme>? = null
)

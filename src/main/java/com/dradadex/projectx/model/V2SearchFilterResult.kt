package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/** Search filter response holding the filter sections.
 */
data class V2SearchFilterResult(
        @SerializedName("filters") val filters: List<V2SearchFilterSection>?
)

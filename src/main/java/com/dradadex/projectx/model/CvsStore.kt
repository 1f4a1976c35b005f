package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A convenience store picked for pick-up; famiFrozenType is set only for FamilyMart frozen delivery.
 */
data class CvsStore(
    @SerializedName("storeid") val storeid: String? = null,
    @SerializedName("storeaddr") val storeaddr: String? = null,
    @SerializedName("storename") val storename: String? = null,
    @SerializedName("cvs_type") val cvsType: String? = null,
    @SerializedName("fami_frozen_type") val famiFrozenType: FamiFrozenType? = null
)

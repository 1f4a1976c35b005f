package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * A convenience store picked for pick-up (cvsspot is the store id). checkoutFamiFrozen is set only
 * for FamilyMart frozen delivery; cvsspotPartner is filled in when the order is built.
 */
data class CvsStore(
    @SerializedName("cvsspot") val cvsspot: String? = null,
    @SerializedName("storeaddr") val storeaddr: String? = null,
    @SerializedName("storename") val storename: String? = null,
    @SerializedName("cvs_type") val cvsType: String? = null,
    @SerializedName("fami_frozen") val checkoutFamiFrozen: FamiFrozenType? = null,
    @SerializedName("cvsspot_partner") var cvsspotPartner: String? = null
)

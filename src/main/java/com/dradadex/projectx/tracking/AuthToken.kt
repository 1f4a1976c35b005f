/*
 * Gson-mapped authentication token record. Every property is a nullable var, so it can be null
 * after parsing and can be reassigned later.
 */
package com.dradadex.projectx.tracking

import com.google.gson.annotations.SerializedName

data class AuthToken (
    @SerializedName("account") var account: String?,
    @SerializedName("auth_code") var authCode: String?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("method") var method: String?,
    @SerializedName("user_id") var userId: Int?,
    @SerializedName("vendor_info") var vendorInfo: VendorInfo?,
    @SerializedName("vendor_user_id") var vendorUserId: String?
)

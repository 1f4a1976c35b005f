package com.dradadex.projectx.tracking

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's contact details inside AuthToken, plain and hashed, as tracking sends them.
 */
data class VendorInfo(
    @SerializedName("email") var email: String?,
    @SerializedName("email_hash_md5") var emailHashMd5: String?,
    @SerializedName("email_hash_sha256") var emailHashSha256: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("phone_hash_md5") var phoneHashMd5: String?,
    @SerializedName("phone_hash_sha256") var phoneHashSha256: String?,
    @SerializedName("id") var id: String?
)

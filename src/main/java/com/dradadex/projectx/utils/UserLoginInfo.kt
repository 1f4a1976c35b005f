package com.dradadex.projectx.utils

/**
 * The signed-in user as the host app describes it (VendorUserInfo.UserInfoProvider), for the user
 * dashboard's profile row.
 */
data class UserLoginInfo(
    val login_type: String?,
    val login_display_text: String?,
    val account: String?,
    val userUploadAvatarImg: String?,
    val first_ts: String?
)

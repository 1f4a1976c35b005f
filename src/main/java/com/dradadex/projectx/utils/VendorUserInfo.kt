/*
 * Holds one process-wide UserInfoProvider, set through registerVendorUserInfo, and forwards
 * login-info queries to it. Before registration the queries return null.
 */
package com.dradadex.projectx.utils

class VendorUserInfo {
    interface UserInfoProvider {
        fun getUserLoginInfo(): UserLoginInfo?
    }

    companion object {
        var vendorUserInfo: UserInfoProvider? = null

        fun registerVendorUserInfo(vendorUserInfo: UserInfoProvider) {
            this.vendorUserInfo = vendorUserInfo
        }

        fun getUserLoginInfo(): UserLoginInfo? {
            XLog.d("VendorUserInfo", "getUserLoginInfo=${vendorUserInfo?.getUserLoginInfo()}")
            if (vendorUserInfo != null) {
                return vendorUserInfo?.getUserLoginInfo()
            } else {
                return null
            }
        }
    }
}

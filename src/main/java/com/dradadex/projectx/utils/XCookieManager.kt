package com.dradadex.projectx.utils

import com.google.gson.Gson
import com.dradadex.projectx.tracking.AuthToken
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URLDecoder

/**
 * The shop module's view of the app's cookie store (the third argument of
 * ProjectXInitializedManager.init). Login state, user id and auth token are read from the cookies
 * the server set: user_token (signed in), uid (the user id, "0" when signed out) and auth_token
 * (URL-encoded JSON of AuthToken).
 */
open class XCookieManager(
    val cookieStore: CookieStore?,
    val userAgent: String
) {
    val isLogin: Boolean
        get() = getSpecificCookie("user_token") != null

    val uId: String?
        get() = getSpecificCookie("uid")?.value?.takeUnless { it.isEmpty() || it == "0" }

    val authToken: AuthToken?
        get() = getSpecificCookie("auth_token")?.value?.let {
            try {
                Gson().fromJson(URLDecoder.decode(it, "UTF-8"), AuthToken::class.java)
            } catch (e: Exception) {
                XLog.e("XCookieManager", "authToken, e=$e")
                null
            }
        }

    /** The first cookie of that name, or null. */
    fun getSpecificCookie(name: String): HttpCookie? =
        cookieStore?.cookies?.firstOrNull { it.name == name }

    /** An affiliate cookie (affiliateid on buy123, aid on pcone) is set. */
    fun checkHasAffiliate(): Boolean =
        getSpecificCookie("affiliateid") != null || getSpecificCookie("aid") != null
}

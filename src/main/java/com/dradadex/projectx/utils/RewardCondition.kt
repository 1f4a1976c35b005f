/*
 * Holds a reward condition read by Gson: a cookie key, a name and a list of value prefixes. The
 * condition holds when the cookie stored under the key starts with any of the prefixes.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class RewardCondition(
    @SerializedName("key")
    val key: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("values_prefix")
    val valuesPrefix: List<String>?
) {
    fun isValuePrefixMatchCookie(): Boolean {
        // A null key is looked up as ""; false if there is no cookie manager or no such cookie.
        val cookie = ProjectXInitializedManager.xCookieManager?.getSpecificCookie(key ?: "")
            ?: return false

        if (!valuesPrefix.isNullOrEmpty()) {
            for (prefix in valuesPrefix) {
                // A null prefix becomes "", which matches any cookie value.
                if (cookie.value.startsWith(prefix ?: "")) {
                    return true
                }
            }
        }

        return false
    }
}

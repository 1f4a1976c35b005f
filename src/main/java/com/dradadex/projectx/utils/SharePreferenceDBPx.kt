package com.dradadex.projectx.utils

import android.content.Context

/**
 * A settings file of the shop module (values kept as strings).
 */
class SharePreferenceDBPx(context: Context) {
    private val preferences = context.getSharedPreferences("SharePreferenceDBPx", Context.MODE_PRIVATE)

    fun getStringWithDefault(key: String, default: String): String? = preferences.getString(key, default)
}

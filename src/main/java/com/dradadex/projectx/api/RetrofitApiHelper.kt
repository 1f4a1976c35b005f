package com.dradadex.projectx.api

import android.net.Uri
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

/**
 * Links to the shop's own pages: the app link of the notices page, and web pages under the host setting's
 * web_base_url (res/values/hosts.xml).
 */
object RetrofitApiHelper {

    /** The member's notices (the app's notification page). */
    fun getAlertUrl(): String {
        val context = ProjectXInitializedManager.applicationContext ?: return ""
        return Utils.getDeeplinkPrefix(context) + "site/notification"
    }

    /**
     * A page of the shop's web site, URL-encoded so that it travels as the one path segment of an in-app web link
     * (DeeplinkHandler.getProjectXDeeplink() + this).
     */
    fun apiUrl4Buy123(path: String): String {
        val base = ProjectXInitializedManager.applicationContext?.getString(R.string.web_base_url).orEmpty()
        return Uri.encode(base.trimEnd('/') + "/" + path.trimStart('/'))
    }
}

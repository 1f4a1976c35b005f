package com.dradadex.projectx.utils

import android.app.Activity
import androidx.navigation.NavController
import com.dradadex.projectx.model.PageAlertDevices

/**
 * Opens what a page notice's app action names (GET /initialization/page devices.app): its action_value, or its link
 * when it has none, as a deeplink.
 */
object AppNavigationManager {
    @Suppress("UNUSED_PARAMETER")
    fun customAppNavigate(activity: Activity, navController: NavController, devices: PageAlertDevices) {
        val app = devices.app ?: return
        DeeplinkHandler.goHandleDeeplink(activity, app.action_value?.ifBlank { null } ?: app.link, null)
    }
}

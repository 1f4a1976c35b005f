package com.dradadex.projectx.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationsUtils {

    /**
     * Is notification enabled
     *
     * @param context context
     * @return true if enabled, false otherwise
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // Checks the app-wide notification switch only, not individual channel settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}

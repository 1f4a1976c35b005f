/*
 * Builds analytics payloads and logs events to Firebase Analytics. getDefaultGTMTrackingMap
 * supplies user and device fields from the auth token and ProjectXInitializedManager, and
 * sendToGtm merges them into each event. getDejavuPayload turns selected fields into a JSON
 * string.
 */
package com.dradadex.projectx.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.dradadex.projectx.tracking.AuthToken

class EventCenter {
    companion object {
        /**
         * Created once when the companion is first used; if the application context is still null
         * then, it stays null and every logEvent is skipped.
         */
        private var mFirebaseAnalytics: FirebaseAnalytics? = ProjectXInitializedManager.applicationContext?.let {
            FirebaseAnalytics.getInstance(it)
        }

        /**
         * Each value must be a type bundleOf accepts, otherwise it throws.
         */
        private fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())

        fun getDefaultGTMTrackingMap(token: AuthToken?): Map<String, String?> {
            return mapOf(
                "user_email" to token?.vendorInfo?.email,
                "user_email_hash" to token?.vendorInfo?.emailHashMd5,
                "user_phone" to token?.vendorInfo?.phone,
                "user_phone_hash" to token?.vendorInfo?.phoneHashMd5,
                "user_id" to token?.vendorInfo?.id,
                "AAID" to ProjectXInitializedManager.adId,
                "device_id" to ProjectXInitializedManager.deviceId,
                "app_store_id" to ProjectXInitializedManager.appStoreId
            )
        }

        /**
         * Only non-null arguments become keys, and additional is merged last, so it can override
         * them: event "view" with additional mapOf("event" to "x") gives an "event" of "x".
         */
        fun getDejavuPayload(event: String? = null, page: String? = null, ref: String? = null, additional: Map<String, Any?>? = null): String {
            val map = mutableMapOf<String, Any?>()
            if (event != null) {
                map["event"] = event
            }
            if (page != null) {
                map["page"] = page
            }
            if (ref != null) {
                map["ref"] = ref
            }
            if (additional != null) {
                map += additional
            }
            return Gson().toJson(map)
        }

        fun sendToGtm(event: String, map:Map<String, Any?>) {

            XLog.e("chatBotAttrTracking, GtmTagManager", "EventCenter checked and event: $event")

            val xCookieManager = ProjectXInitializedManager.xCookieManager
            // The defaults are on the right of +, so they replace same-named keys in map, even
            // with null when no token is present.
            val eventParams = map + getDefaultGTMTrackingMap(xCookieManager?.authToken)
            val bundle = Bundle()
            // Set before putAll, so an "event" key in the merged map would overwrite it.
            bundle.putString("event", event)
            bundle.putAll(eventParams.toBundle())

            mFirebaseAnalytics?.logEvent(event, bundle)
            XLog.e("GtmTagManager", "EventCenter checked")
            XLog.e("chatBotAttrTracking, GtmTagManager", "EventCenter checked and map: $eventParams")
            XLog.e("GtmTagManager", "EventCenter checked and params: $bundle")
            ProjectXInitializedManager.clearFromRef()
        }
    }
}

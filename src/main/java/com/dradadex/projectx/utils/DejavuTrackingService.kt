/*
 * Holds one app-registered DejavuTracking in a static field and forwards tracking params to it; a
 * later registration replaces the earlier one.
 */
package com.dradadex.projectx.utils

import android.content.Context
import java.util.HashMap

class DejavuTrackingService {
    interface DejavuTracking {

        fun sendDejavu(context: Context, params: HashMap<String, String>)
    }

    companion object {

        var dejavuTracking: DejavuTracking? = null

        fun registerDejavuTracking(dejavuTracking: DejavuTracking) {
            this.dejavuTracking = dejavuTracking
        }

        /**
         * Drops the event when nothing is registered.
         */
        fun sendDejavuTracking(context: Context, params: HashMap<String, String>) {
            if (dejavuTracking != null) {
                dejavuTracking!!.sendDejavu(context, params)
            }
        }
    }
}

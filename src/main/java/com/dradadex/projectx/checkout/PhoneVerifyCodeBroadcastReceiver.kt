/*
 * Registers itself for SMS User Consent broadcasts and keeps the registering context as the
 * Activity that launches the consent screen. unregister drops it again, and a non-null activity
 * doubles as the registered flag.
 */
package com.dradadex.projectx.checkout

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.dradadex.projectx.utils.XLog

/**
 * Receives the SMS User Consent broadcast and opens the consent screen; the chosen message comes
 * back to the activity's onActivityResult with request code 1000 (CheckOutActivity reads it).
 */
class PhoneVerifyCodeBroadcastReceiver : BroadcastReceiver() {
    private var activity: Activity? = null

    fun register(context: Context, intentFilter: IntentFilter) {
        // A repeated register is ignored while an activity is remembered.
        if (activity != null) return
        activity = context as? Activity
        // Registration requires senders to hold SmsRetriever.SEND_PERMISSION, so only broadcasts
        // from a holder of that permission reach onReceive.
        ContextCompat.registerReceiver(
            context, this, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregister(context: Context) {
        // Without a remembered activity there is nothing to unregister.
        if (activity == null) return
        activity = null
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        XLog.i(TAG, "onReceive, status=${status?.statusCode}")
        // Only a SUCCESS status carries a consent intent; other statuses, such as a timeout, are
        // logged and dropped.
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            val consentIntent = intent.extras?.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent ?: return
            // Launch failures are logged and not rethrown, so onReceive still returns normally.
            try {
                activity?.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
            } catch (e: Exception) {
                XLog.e(TAG, "onReceive, e=$e")
            }
        }
    }

    companion object {
        private const val TAG = "PhoneVerifyCodeBroadcastReceiver"
        const val SMS_CONSENT_REQUEST = 1000
    }
}

package kuo.android.app.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast
import app.net.ApiClient
import com.android.volley.VolleyError
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XCookieManager
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import nl.komponents.kovenant.android.startKovenant

/**
 * The application: sets up the hosts (res/values/hosts.xml), Kovenant's UI dispatcher, Firebase,
 * the Volley client and the shop module, and holds the app-wide helpers the screens call
 * statically (messages, tracking, settings files, device info).
 */
class ApplicationService : Application() {

    override fun onCreate() {
        super.onCreate()
        companionInstance = this
        stationHost = getString(R.string.station_host)
        productionHost = getString(R.string.production_host)
        apiHost = getString(R.string.api_host)
        cookieDomain = getString(R.string.cookie_domain)

        FirebaseApp.initializeApp(this)
        // successUi callbacks run on the main thread only once Kovenant knows it.
        startKovenant()
        // The shop module reads the same cookies as the Volley client.
        val cookieStore = ApiClient.getInstance(this).cookieStore
        ProjectXInitializedManager.init(this, SITE, XCookieManager(cookieStore, userAgent()))
        DeeplinkHandler.registerDeeplinkHandler(ShopDeeplinkListener())
    }

    fun getContext(): Context = applicationContext

    /** The same User-Agent the Volley client sends, without the module suffix. */
    private fun userAgent(): String =
        "app/" + packageManager.getPackageInfo(packageName, 0).versionName +
            "(" + getDeviceInfo() + "; Android " + Build.VERSION.RELEASE + ")"

    companion object {
        private const val TAG = "ApplicationService"
        const val SITE = "buy123"

        @JvmStatic
        lateinit var companionInstance: ApplicationService

        /** Host names without scheme; ApiClient builds its urls from them. */
        @JvmField var stationHost: String = ""
        @JvmField var productionHost: String = ""
        @JvmField var apiHost: String = ""
        /** Without a leading dot; ApiClient adds one. */
        @JvmField var cookieDomain: String = ""

        /** Cleared by a request's error path once it has shown its message, set again by the next answer. */
        @JvmField var isToastEnabled: Boolean = true

        /** Last soft-update time and the pushes received. */
        @JvmStatic
        fun pushHistoryEditor(): SharedPreferences =
            companionInstance.getSharedPreferences("push_history", Context.MODE_PRIVATE)

        /** The link of a deeplink intent without its popup and number parameters (DeeplinkHandler2 reads those first). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getDeeplinkQueryParamsExtracted(context: Context, intent: Intent): String? {
            val data = intent.data ?: return null
            if (data.isOpaque) return data.toString()
            val link = data.buildUpon().clearQuery()
            for (name in data.queryParameterNames) {
                if (name != "popup" && name != "number") data.getQueryParameters(name).forEach { link.appendQueryParameter(name, it) }
            }
            return link.build().toString()
        }

        /** The device's Android id, sent with device-bound requests. */
        @JvmStatic
        val androidId: String
            get() = Settings.Secure.getString(companionInstance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        @JvmStatic
        fun getDeviceInfo(): String = Build.MANUFACTURER + " " + Build.MODEL

        /**
         * A toast of text size [textSizeSp]; [seconds] above 2 makes it a long one. Requests answer on
         * worker threads too, so the toast is always posted to the main thread.
         */
        @JvmStatic
        fun showMessage(context: Context?, msg: String?, textSizeSp: Int, seconds: Int) {
            if (context == null || msg.isNullOrEmpty() || !isToastEnabled) return
            Handler(Looper.getMainLooper()).post {
                val toast = Toast.makeText(
                    context.applicationContext, msg,
                    if (seconds > 2) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                )
                (toast.view?.findViewById<TextView>(android.R.id.message))
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
                toast.show()
            }
        }

        /** False for an activity that is finishing or gone (Glide must not load into it). */
        /** An error as an analytics event (e.g. "error", status code, url). */
        @JvmStatic
        fun logErrorEvent(category: String, action: String, label: String?, value: String?) =
            trackEvent(category, action, label, value)

        @JvmStatic
        fun isActivityAlive(context: Context?): Boolean =
            context != null && (context !is Activity || !(context.isFinishing || context.isDestroyed))

        @JvmStatic
        fun logError(url: String?, error: VolleyError?) {
            Logger.error(TAG, "request failed: $url status=${error?.networkResponse?.statusCode} $error")
        }

        /** One analytics event: category as the event name, action/label/value as its parameters. */
        @JvmStatic
        fun trackEvent(category: String, action: String, label: String?, value: String?) {
            Logger.debug(TAG, "event $category / $action / $label / $value")
            val params = Bundle().apply {
                putString("action", action)
                label?.let { putString("label", it) }
                value?.let { putString("value", it) }
            }
            FirebaseAnalytics.getInstance(companionInstance).logEvent(category, params)
        }
    }
}

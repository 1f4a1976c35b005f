package kuo.android.app.utils

import android.graphics.Typeface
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
import com.dradadex.projectx.utils.UserLoginInfo
import com.dradadex.projectx.utils.VendorUserInfo
import com.dradadex.projectx.utils.XCookieManager
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import io.intercom.android.sdk.Intercom
import com.google.firebase.analytics.FirebaseAnalytics
import kuo.android.app.model.User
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
        socketUrl = getString(R.string.socket_url)
        devBaseUrl = getString(R.string.dev_base_url)

        FirebaseApp.initializeApp(this)
        // The Facebook sign-in SDK and the Intercom client the sign-in pages identify the member to.
        FacebookSdk.sdkInitialize(this)
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id))
        // successUi callbacks run on the main thread only once Kovenant knows it.
        startKovenant()
        // The shop module reads the same cookies as the Volley client.
        val cookieStore = ApiClient.getInstance(this).cookieStore
        ProjectXInitializedManager.init(this, SITE, XCookieManager(cookieStore, userAgent()))
        DeeplinkHandler.registerDeeplinkHandler(ShopDeeplinkListener())
        // The shop module's member centre describes the signed-in member by the app's User.
        VendorUserInfo.registerVendorUserInfo(object : VendorUserInfo.UserInfoProvider {
            override fun getUserLoginInfo(): UserLoginInfo? = User.getInstance().takeIf { it.id >= 0 }?.let {
                UserLoginInfo(if (it.loginType == "email") "normal" else it.loginType, it.email, it.email, null, null)
            }
        })
    }

    fun getContext(): Context = applicationContext

    /** The same User-Agent the Volley client sends, without the module suffix. */
    private fun userAgent(): String =
        "app/" + packageManager.getPackageInfo(packageName, 0).versionName +
            "(" + getDeviceInfo() + "; Android " + Build.VERSION.RELEASE + ")"

    companion object {
        private const val TAG = "ApplicationService"
        const val SITE = "buy123"

        // ---- sign-in (page/login): the saved sign-in, kept in the app's preferences ----
        /** The key the saved e-mail and password are encrypted with (AESencrp). */
        @JvmField val siteName: String = SITE

        @JvmStatic
        fun getPreferences(): SharedPreferences = companionInstance.getSharedPreferences("preference_store", Context.MODE_PRIVATE)

        /** The encrypted e-mail and password the sign-in page fills in next time ("" for none). */
        @JvmStatic
        fun storeCredentials(email: String?, password: String?) =
            getPreferences().edit().putString("email", email).putString("password", password).apply()

        @JvmStatic
        fun clearCredentials() = getPreferences().edit().remove("email").remove("password").apply()

        /** The address the member last signed in with. */
        @JvmStatic
        fun setSavedFrom(email: String?) = getPreferences().edit().putString("from", email).apply()

        @JvmStatic
        fun resetLoginState() = getPreferences().edit().remove("from").apply()

        // ---- push messages (service/MyFcmListenerService) ----
        /** The data of the last push shown, for the page it opens. */
        @JvmStatic var pushIntent: Intent? = null

        /** Path of the news-feed service's actions on the api host (none: at its root). */
        @JvmField var newsfeedBaseUrl: String = ""

        /** A page action for the shop's own tracker ("ref", "event", ...), sent as an analytics event. */
        @JvmStatic
        fun sendDejavuTrackingNew(context: Context?, params: Map<String, String?>) {
            Logger.debug(TAG, "dejavu $params")
            val bundle = Bundle().apply { params.forEach { (k, v) -> putString(k, v) } }
            FirebaseAnalytics.getInstance(companionInstance).logEvent(params["event"] ?: "dejavu", bundle)
        }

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

        /** An error as an analytics event (e.g. "error", status code, url). */
        @JvmStatic
        fun logErrorEvent(category: String, action: String, label: String?, value: String?) =
            trackEvent(category, action, label, value)

        /** False for an activity that is finishing or gone (Glide must not load into it). */
        @JvmStatic
        fun isActivityAlive(context: Context?): Boolean =
            context != null && (context !is Activity || !(context.isFinishing || context.isDestroyed))

        @JvmStatic
        fun logError(url: String?, error: VolleyError?) {
            Logger.error(TAG, "request failed: $url status=${error?.networkResponse?.statusCode} $error")
        }

        /** The host of the news feed and its comments (the shop's own host, see hosts.xml). */
        @JvmStatic
        fun getBaseUrl(): String = ApiClient.primaryHost

        @JvmStatic
        fun getNewsFeedDomain(): String = ApiClient.primaryHost

        /** The app's link scheme (shopapp://site/...). */
        @JvmField var appVersion: String = "shopapp"

        @JvmField var isPushEnabledFlag: Boolean = true

        /** A test build's switch: the coupon overlay then adds the first-buy coupon (off). */
        @JvmField var isBackgroundFlag: Boolean = false

        /** "yyyy-MM-dd HH:mm:ss" (device time zone) as Unix seconds; 0 when it does not parse. */
        @JvmStatic
        fun toUnixSeconds(date: String?): Long =
            runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(date!!)!!.time / 1000 }.getOrDefault(0L)

        @JvmStatic
        fun parseSoto(date: String?): Long = toUnixSeconds(date)

        /** The hex MD5 of text (the new-user gift request is signed with it). */
        @JvmStatic
        fun md5(text: String): String =
            java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        /** The items the member follows on this device, by contract id (prefs "favorites"). */
        private val favoriteItems: java.util.LinkedHashMap<String, Any> by lazy {
            java.util.LinkedHashMap<String, Any>().apply {
                getPreferences().getStringSet("favorites", emptySet())!!.forEach { put(it, it) }
            }
        }

        @JvmStatic
        fun getFavorites(): java.util.LinkedHashMap<String, Any> = favoriteItems

        @JvmStatic
        fun isFavorite(contractid: Any?): Boolean = favoriteItems.containsKey(contractid.toString())

        @JvmStatic
        fun addFavorite(context: Context?, item: kuo.android.app.model.Item) {
            favoriteItems[item.contractid.toString()] = item
            notifyFavoritesChanged()
        }

        @JvmStatic
        fun removeFavorite(context: Context?, item: kuo.android.app.model.Item) {
            favoriteItems.remove(item.contractid.toString())
            notifyFavoritesChanged()
        }

        @JvmStatic
        fun notifyFavoritesChanged() = getPreferences().edit().putStringSet("favorites", favoriteItems.keys.toSet()).apply()

        @JvmStatic
        fun setSuperscriptTextSimple(view: TextView?, text: String?) {
            view?.text = text
        }

        @JvmStatic
        fun setCustomTypefaceText(view: TextView?, text: String?) {
            view?.text = text
        }

        /** The typeface of the icon glyphs on action-bar buttons. */
        @JvmStatic
        fun getIconTypeface(): Typeface = Typeface.DEFAULT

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

        // ---- live streams (page/livestream, app/livestream; LIVE) ----
        /** The Socket.IO servers of the live area and of the live rooms (hosts.xml socket_url, dev_base_url). */
        @JvmField var socketUrl: String = ""
        @JvmField var devBaseUrl: String = ""

        /** The live reminders set, by live_video_id: {live_video_id, live_streaming_name, live_streaming_start_ts}. */
        @JvmStatic
        fun getLivePushes(): java.util.LinkedHashMap<String, org.json.JSONObject> {
            val saved = org.json.JSONObject(getPreferences().getString("live_pushes", "{}")!!)
            return java.util.LinkedHashMap<String, org.json.JSONObject>().apply { saved.keys().forEach { put(it as String, saved.getJSONObject(it)) } }
        }

        @JvmStatic
        fun saveLivePushes(pushes: Map<*, *>) =
            getPreferences().edit().putString("live_pushes", org.json.JSONObject(pushes).toString()).apply()

        /** A list stopped or started scrolling: image loads paused for a fling go on. */
        @JvmStatic
        fun handleScrollStateChanged(context: Context?) = ImageLoaderHolder.getImageLoader().resume()

        /** The app's text font. */
        @JvmStatic
        fun getTypeface(): Typeface = Typeface.DEFAULT

        /** A named user action (o_... events) as an analytics event. */
        @JvmStatic
        fun logEvent(context: Context?, name: String) = trackEvent(name, "event", null, null)

        /** A screen shown, as an analytics page view. */
        @JvmStatic
        fun sendScreenView(name: String) = trackEvent(name, "pageview", null, null)

        /** The app to share with (LINE, Facebook) is not installed. */
        @JvmStatic
        fun showNotInstalledToast(context: Context?) = showMessage(context, "尚未安裝此應用程式", 14, 2)

        // ---- prices of product rows (live blocks, rankings, news feed) ----
        @JvmStatic
        fun parseDoubleOrZero(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

        @JvmStatic
        fun parseColorOrWhite(color: String?): Int = runCatching { android.graphics.Color.parseColor(color) }.getOrDefault(android.graphics.Color.WHITE)

        /** A price as it reads (890 is "890"); a discount rate as the number before "折": 0.8 is "8", 0.85 is "85". */
        @JvmStatic
        fun formatPrice(discount: Double): String {
            if (discount >= 1) return java.text.DecimalFormat("0.##").format(discount)
            var percent = Math.round(discount * 100).toInt()
            if (percent % 10 == 0) percent /= 10
            return percent.toString()
        }

        /** The price after the discount: one decimal below 100 (96.0), else whole (425). */
        @JvmStatic
        fun calculatePrice(price: Double, discount: Double): String {
            val discounted = price * discount
            return if (discounted.toInt() < 100) java.text.DecimalFormat("0.0").format(discounted) else discounted.toInt().toString()
        }

        /** How a row shows its price: 0 click discount, 1 plain offer, 2 the item's coupon, 3 a site-wide coupon. */
        @JvmStatic
        fun getItemDiscountType(item: kuo.android.app.model.Item): Int = when {
            item.findCouponTag("item_coupon") != null -> 2
            item.findCouponTag("all_site") != null -> 3
            item.itemClickDiscount.displayItemPrice.isNotEmpty() -> 0
            else -> 1
        }

        @JvmStatic
        fun formatDiscount(discount: Double): String = formatPrice(discount)

        /** The price after the discount, to two decimals. */
        @JvmStatic
        fun calculateDiscountedPrice(price: Double, discount: Double): Double = Math.round(price * discount * 100) / 100.0

        @JvmStatic
        fun parsePrice(price: String?): Double = parseDoubleOrZero(price)

        /** A price struck through (the price before the offer). */
        @JvmStatic
        fun formatOriginalPrice(text: String): CharSequence =
            android.text.SpannableString(text).apply { setSpan(android.text.style.StrikethroughSpan(), 0, length, 0) }

        @JvmStatic
        fun formatOldPrice(text: String): CharSequence = formatOriginalPrice(text)

        @JvmStatic
        fun getPriceDisplayMode(item: kuo.android.app.model.Item): Int = getItemDiscountType(item)

        /** The points an item gives back, or nothing. */
        @JvmStatic
        fun bindPointAmount(context: Context?, item: kuo.android.app.model.Item, view: TextView?) {
            view?.text = if (item.point_amount > 0) "回饋 ${item.point_amount} 點" else ""
            view?.visibility = if (item.point_amount > 0) android.view.View.VISIBLE else android.view.View.GONE
        }

        @JvmStatic
        fun showPointInfo(context: Context?, item: kuo.android.app.model.Item, view: TextView?) = bindPointAmount(context, item, view)

        @JvmStatic
        fun logTrackingEvent(context: Context?, params: Map<String, String?>) = sendDejavuTrackingNew(context, params)

        @JvmStatic
        fun sendTrackingEvent(context: Context?, params: Map<String, String?>) = sendDejavuTrackingNew(context, params)

        /** An action on an item (favorite, disfavor, ...) from where ref says, for the page tracker. */
        @JvmStatic
        fun logUserAction(context: Context?, contractId: String?, action: String?, ref: String?, a: String?, b: String?, c: String?, d: String?) =
            sendDejavuTrackingNew(context, mapOf("contractid" to contractId, "action" to action, "ref" to ref))

        @JvmStatic
        fun trackItemEvent(context: Context?, contractId: String?, action: String?, ref: String?, a: String?, b: String?, c: String?, d: String?) =
            logUserAction(context, contractId, action, ref, a, b, c, d)

        /** Opens the page the intent's link names (an item page link). */
        @JvmStatic
        fun openItem(context: Context, intent: Intent) = context.startActivity(intent)

        /** A back/home button's text after the icon font's back arrow. */
        @JvmStatic
        fun setIconText(view: TextView, text: String) {
            view.typeface = getIconTypeface()
            view.text = companionInstance.getString(R.string.text_icon_back) + " " + text
        }

        /** The package's info, or null when it is not installed (LINE sharing). */
        @JvmStatic
        fun getInstalledPackageInfo(packageName: String): android.content.pm.PackageInfo? =
            runCatching { companionInstance.packageManager.getPackageInfo(packageName, 0) }.getOrNull()

        /** Whether a service of this app (the floating live player) is running. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun isServiceRunning(context: Context?, service: Class<*>): Boolean =
            (context?.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager)
                ?.getRunningServices(Int.MAX_VALUE)?.any { it.service.className == service.name } == true

        // ---- special-event and new-user pages: row labels, Facebook and viewed-item events ----
        /** A label and its text after it ("搶購價 $199 起"); the view hides when both are empty. */
        @JvmStatic
        fun setPriceUpText(context: Context?, label: String?, text: String?, view: TextView?) {
            val shown = listOf(label.orEmpty(), text.orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")
            view?.text = shown
            view?.visibility = if (shown.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        }

        /** A product row's quantity ("3 件組"), hidden when it has none. */
        @JvmStatic
        fun bindItemLabel(context: Context?, item: kuo.android.app.model.SpecialItem, view: TextView?) =
            setPriceUpText(context, item.quantity_with_unit, null, view)

        /** A product row's purchase limit ("限購 2 件"), hidden when it has none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun setMaxAmountText(context: Context?, item: kuo.android.app.model.Item, view: TextView?, unused: Int) {
            val max = parseDoubleOrZero(item.max_quantity).toInt()
            setPriceUpText(context, if (max > 0) "限購 $max 件" else null, null, view)
        }

        /** The products a list showed, for the retargeting report. */
        @JvmStatic
        fun trackViewedItems(items: List<*>) =
            Logger.debug(TAG, "viewed " + items.joinToString(",") { (it as? kuo.android.app.model.Item)?.contractid?.toString() ?: "" })

        /** A Facebook app event with the given parameters. */
        @JvmStatic
        fun logFacebookEvent(name: String, params: Bundle?) =
            com.facebook.appevents.AppEventsLogger.newLogger(companionInstance).logEvent(name, params)

        /** A Facebook content event for one product. */
        @JvmStatic
        fun logFacebookContentEvent(name: String, contentId: String) =
            logFacebookEvent(name, Bundle().apply { putString(com.facebook.appevents.AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId) })

        /** A page's event for Facebook: "ea" (the action) names it, the rest are its parameters. */
        @JvmStatic
        fun sendFacebookTracking(context: Context?, params: Map<String, String>) =
            logFacebookEvent(params["ea"] ?: "ViewedContent", Bundle().apply { params.forEach { (k, v) -> putString(k, v) } })
    }
}

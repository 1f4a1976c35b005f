/*
 * Holds process-wide app state in a singleton that is set up once at launch. init stores the
 * context, site and cookie manager, builds the user agent and cookie domain, and starts the
 * advertising-id lookup in the background. It then reads the device and version identifiers and
 * runs the cookie checks, which seed device_hash, dsid and app-x-api-version and start a server
 * sync when x_device_hash is missing. The check functions need xCookieManager and cookieDomain set
 * first, and they do nothing while the cookie manager or its store is null. adId, device_hash and
 * dsid are filled in asynchronously, so they may still be unset right after init returns.
 */
package com.dradadex.projectx.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.dradadex.projectx.R
import com.dradadex.projectx.base.ProjectXActionListener
import com.dradadex.projectx.base.ProjectXCrashReportListener
import com.dradadex.projectx.model.ApiRepository
import java.net.HttpCookie
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.komponents.kovenant.task
import nl.komponents.kovenant.then
import org.bson.types.ObjectId

object ProjectXInitializedManager {
    lateinit var cookieDomain: String
    const val const_domain_buy123 = ".buy123.com.tw"
    const val const_domain_pcone = ".pcone.com.tw"

    /**
     * Thrown only by getPackageInfo, which looks up this app's own package name.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun init(
        applicationContext: Context,
        site: String,
        xCookieManager: XCookieManager
    ) {
        this.applicationContext = applicationContext
        SITE = site
        this.xCookieManager = xCookieManager

        // With site "buy123" this appends " kuo/buy123/android/9.0.0" to the cookie manager's user
        // agent.
        userAgent = xCookieManager.userAgent + " kuo/" + SITE + "/android/9.0.0"
        // Must be set before the check* calls below, which stamp this domain on every cookie they
        // add.
        // The host setting (hosts.xml cookie_domain) with a leading dot; a host without a dot (localhost) is
        // matched by the cookie store only under ".local".
        cookieDomain =
            applicationContext.getString(R.string.cookie_domain).let { if (it.contains('.')) ".$it" else ".local" }

        XLog.e(TAG, "userAgent : $userAgent")

        // The advertising-id lookup must run off the main thread; if it fails, adId keeps its
        // earlier value, which is empty on first launch.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                adId = AdvertisingIdClient.getAdvertisingIdInfo(ProjectXInitializedManager.applicationContext!!).id ?: ""
            } catch (e: Exception) {
                XLog.e(TAG, "getAdvertisingIdInfo.id error")
            }
        }

        appStoreId = applicationContext.packageName
        // Settings.Secure.getString may return null, which is stored as an empty string.
        deviceId = getAndroidId(applicationContext) ?: ""

        val packageInfo = applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName, 0
        )
        appVersionName = packageInfo.versionName ?: ""
        XLog.i(
            "XProjCheckAppVersion",
            "init appVersionName=$appVersionName ,getIsAppReviewDialogShow=${PersistentDbRepository.getIsAppReviewDialogShow()}"
        )

        // The checks are called in this order, but device_hash and dsid are written from
        // background tasks, so those cookies may appear after init returns.
        checkDeviceHash()
        checkDsid()
        checkXDeviceHash()
        checkXApiVersionCookie()

        PersistentDbRepository.checkIsAppUpdated()
    }

    fun addProjectXActionListener(projectXActionListener: ProjectXActionListener) {
        this.projectXActionListener = projectXActionListener
    }

    fun addProjectXCrashReportListener(projectXCrashReportListener: ProjectXCrashReportListener) {
        this.projectXCrashReportListener = projectXCrashReportListener
    }

    /**
     * Picks a fixed domain from SITE, separate from the resource-based cookieDomain; any SITE
     * other than "buy123" gets the pcone domain.
     */
    fun generalCookieDomain(): String {
        return if (isFromBuy123()) const_domain_buy123
        else const_domain_pcone
    }

    private fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Adds the cookie on every call without looking for an existing one; maxAge is
     * 10*12*30*24*3600 = 311,040,000 seconds.
     */
    private fun checkXApiVersionCookie() {
        xCookieManager?.cookieStore?.let { cookieStore ->
            val xApiVersionCookie = HttpCookie(
                "app-x-api-version",
                "9.0.0"
            )
            xApiVersionCookie.version = 0
            xApiVersionCookie.domain = cookieDomain
            xApiVersionCookie.path = "/"
            xApiVersionCookie.maxAge = 10 * 12 * 30 * 24 * 60 * 60

            XLog.e("ProjectXInitialize", "add XApiVersion")
            cookieStore.add(URI.create(cookieDomain), xApiVersionCookie)
        }
    }

    private fun checkXDeviceHash() {
        xCookieManager?.cookieStore?.let { cookieStore ->
            val cookies = CopyOnWriteArrayList(cookieStore.cookies)
            for (cookie in cookies) {
                if (cookie.name.toString() == "x_device_hash") {
                    // This returns from the let block only; the Boolean is discarded and its sole
                    // effect is to skip the sync.
                    return@let true
                }
            }

            // The sync runs only when no x_device_hash cookie exists. Catching here matters
            // because coroutineScope uses a plain Job, and an uncaught failure would cancel the
            // scope and every later launch on it.
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    ApiRepository.syncDeviceByUUID()
                } catch (e: Exception) {
                    XLog.i(TAG, "system error ${e.message}")
                }
            }
            return@let false
        }
    }

    fun checkDeviceHash() {
        val cookieStore = xCookieManager?.cookieStore ?: return
        for (i in 0 until cookieStore.cookies.size) {
            val cookie = cookieStore.cookies[i]
            if (cookie.name == "device_hash") return
        }

        // The hex string of a fresh ObjectId becomes the cookie value. The task and its
        // then-callback run on Kovenant worker threads, so the cookie is added asynchronously.
        // maxAge is 365*24*60*60*10 = 315,360,000 seconds.
        task {
            ObjectId.get()
        }.then { deviceId: ObjectId ->
            val deviceHashValue = deviceId.toString()
            val deviceHashCookie =
                HttpCookie("device_hash", deviceHashValue)
            deviceHashCookie.version = 0
            deviceHashCookie.domain = cookieDomain
            deviceHashCookie.path = "/"
            deviceHashCookie.maxAge = 365 * 24 * 60 * 60 * 10

            XLog.e("ProjectXInitialize", "cookieStore!!.add device_hash")
            cookieStore.add(URI.create(cookieDomain), deviceHashCookie)
        }
    }

    fun checkDsid() {
        val cookieStore = xCookieManager?.cookieStore ?: return
        for (i in 0 until cookieStore.cookies.size) {
            val cookie = cookieStore.cookies[i]
            if (cookie.name == "dsid") return
        }

        task {
            ObjectId.get()
        }.then { deviceId: ObjectId ->
            val deviceHashValue = deviceId.toString()
            val dsidCookie =
                HttpCookie("dsid", deviceHashValue)
            dsidCookie.version = 0
            dsidCookie.domain = cookieDomain
            dsidCookie.path = "/"
            // 30*60 = 1,800 seconds, so dsid lasts half an hour; a later checkDsid call that no
            // longer finds it creates a new value.
            dsidCookie.maxAge = 30 * 60

            XLog.e("ProjectXInitialize", "cookieStore!!.add dsid")
            cookieStore.add(URI.create(cookieDomain), dsidCookie)
        }
    }

    fun clearFromRef() {
        fromRef = ""
    }

    // ================================ global value start
    @SuppressLint("StaticFieldLeak")
    var applicationContext: Context? = null
    var userAgent: String = ""
    var isAdult: Boolean = false
    var projectXActionListener: ProjectXActionListener? = null
    var projectXCrashReportListener: ProjectXCrashReportListener? = null
    var adId: String = ""
    var deviceId: String = ""
    var appStoreId: String = ""
    var appVersionName: String = ""
    var fromRef: String = ""

    var xCookieManager: XCookieManager? = null
    /**
     * Defaults to "buy123", so isFromBuy123 is true before init runs.
     */
    var SITE: String = "buy123"

    fun isFromBuy123(): Boolean {
        return SITE == "buy123"
    }

    private val coroutineScope = CoroutineScope(Job())
    private val TAG = ProjectXInitializedManager::class.java.simpleName
}

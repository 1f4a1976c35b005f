/*
 * Builds the app's shared HTTP stack and hands out Retrofit service proxies for several base URLs,
 * reports which environment the interceptor's host points at, and copies stored cookies into the
 * WebView cookie manager. Requests go from a service proxy through its Retrofit instance into one
 * of three OkHttp clients, which share one disk cache and a cookie jar over a java.net
 * CookieManager. Because the object's properties initialize in order, the eager Retrofit fields
 * force httpClient and chatBotHttpClient to be built the first time the object is touched, so the
 * application context must already be set by then.
 */
package com.dradadex.projectx.api

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dradadex.projectx.R
import com.dradadex.projectx.home.MultipleConverterFactory
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import javax.net.SocketFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    private val TAG = RetrofitManager::class.java.simpleName
    /**
     * Set inside each client's lazy block, so it holds the CookieManager of the client built most
     * recently; cookieStore and syncCookies read it and depend on at least one client having been
     * built.
     */
    private lateinit var manager: CookieManager

    /**
     * Read once when retrofit is built during object init; assigning a new value later does not
     * change the base URL of apiService.
     */
    var baseUrl = getString(R.string.api_base_domain)

    val aiChatBaseUrl = getString(R.string.ai_chat_base_url)

    /**
     * Null when no application context is set, and the !! in dejavuRetrofit then throws during
     * object init.
     */
    val dejavuBaseUrl =
        ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_dejavu_base_url)

    /**
     * Shared by httpClient and chatBotHttpClient, so the host it holds steers both, and isDev,
     * isProd and isStage read it.
     */
    val interceptor: HostSelectionInterceptor = HostSelectionInterceptor()
    val jsonInterceptor: FormatJSONInterceptor = FormatJSONInterceptor()
    private const val g8TestUrl = "https://mock-api.dev.example"
    private const val gmBaseUrl = "https://gm.staging.example"
    private val g8AdvertiseUrl = ProjectXInitializedManager.applicationContext?.getString(
        R.string.g8_advertise_url
    ) ?: ""
    /**
     * serializeNulls writes null fields as JSON nulls instead of leaving them out; only
     * gtmApiService uses this instance, while the other Gson converters use the library default.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    val mockWebServer: MockWebServer by lazy {
        MockWebServer()
    }

    // One cache for the three clients: a second Cache on the same folder would fight over its journal.
    // 10 * 1024 * 1024 = 10,485,760 bytes. The product is computed as an Int and then widened.
    private val responseCache: Cache by lazy {
        Cache(
            File(ProjectXInitializedManager.applicationContext?.cacheDir, "responses"),
            (10 * 1024 * 1024).toLong()
        )
    }

    /**
     * Main client behind retrofit, dejavuRetrofit, gmRetrofit, g8TestRetrofit and gtmApiService.
     */
    private val httpClient: OkHttpClient by lazy {
        // With a null store, java.net.CookieManager falls back to its own in-memory store.
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        manager = CookieManager(
            ProjectXInitializedManager.xCookieManager?.cookieStore,
            CookiePolicy.ACCEPT_ORIGINAL_SERVER
        )
        // Also makes this manager the JVM-wide default handler, so each later client build
        // replaces it.
        CookieHandler.setDefault(manager)

        val factory: SocketFactory = SSLSocketFactory.getDefault()
        // Sets the process-wide default for HttpsURLConnection only, not for the OkHttp client
        // built below.
        HttpsURLConnection.setDefaultSSLSocketFactory(factory as SSLSocketFactory)
        val cache = responseCache
        val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        })

        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        // 60000 ms gives 60 s for both connect and read. JavaNetCookieJar lets OkHttp save and
        // send cookies through manager, and the host interceptor runs on every call.
        OkHttpClient.Builder().connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS).cache(cache).cookieJar(JavaNetCookieJar(
                manager
            )).addInterceptor(interceptor).build()
    }

    /**
     * Same setup as httpClient, including the shared cache and host interceptor; it backs
     * devRetrofit only.
     */
    private val chatBotHttpClient: OkHttpClient by lazy {
        manager = CookieManager(
            ProjectXInitializedManager.xCookieManager?.cookieStore,
            CookiePolicy.ACCEPT_ORIGINAL_SERVER
        )
        CookieHandler.setDefault(manager)

        val factory: SocketFactory = SSLSocketFactory.getDefault()
        HttpsURLConnection.setDefaultSSLSocketFactory(factory as SSLSocketFactory)
        val cache = responseCache
        val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        })

        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        OkHttpClient.Builder().connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS).cache(cache).cookieJar(JavaNetCookieJar(
                manager
            )).addInterceptor(interceptor).build()
    }

    /**
     * Has no host interceptor, so its calls always go to the base URL given at build time. It
     * stays unbuilt until gtmG8ApiService is first called, and building it then replaces manager
     * and the default cookie handler.
     */
    private val adHttpClient: OkHttpClient by lazy {
        manager = CookieManager(
            ProjectXInitializedManager.xCookieManager?.cookieStore,
            CookiePolicy.ACCEPT_ORIGINAL_SERVER
        )
        CookieHandler.setDefault(manager)

        val factory: SocketFactory = SSLSocketFactory.getDefault()
        HttpsURLConnection.setDefaultSSLSocketFactory(factory as SSLSocketFactory)
        val cache = responseCache
        val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        })

        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .cache(cache)
            .cookieJar(JavaNetCookieJar(manager))
            .build()
    }

    private fun verifyHttpClientHostname(hostname: String, session: SSLSession): Boolean {
        return true
    }

    private fun verifyChatBotHttpClientHostname(hostname: String, session: SSLSession): Boolean {
        return true
    }

    private fun verifyAdHttpClientHostname(hostname: String, session: SSLSession): Boolean {
        return true
    }

    /**
     * Clears the response cache that all three clients share. Entries are evicted first and then
     * flushed so the removal reaches disk.
     */
    fun clearCache() {
        httpClient.cache?.evictAll()
        httpClient.cache?.flush()
    }

    /**
     * Reports the store of whichever client's CookieManager was assigned last.
     */
    val cookieStore: CookieStore?
        get() = manager.cookieStore

    /**
     * Returns an empty string when no application context is set, so the URLs derived from it
     * become empty rather than null.
     */
    fun getString(id: Int): String {
        return ProjectXInitializedManager.applicationContext?.getString(id) ?: ""
    }

    /**
     * Builds a fresh Retrofit on every call for the given URL, with the null-serializing Gson and
     * no coroutine call adapter, so the interface's methods must use types Retrofit supports by
     * default.
     */
    fun gtmApiService(url: String): ApiServiceGTM = Retrofit
        .Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(url)
        .client(httpClient)
        .build()
        .create(ApiServiceGTM::class.java)

    /**
     * Also builds anew on each call, against g8AdvertiseUrl with a default Gson and the
     * interceptor-free adHttpClient.
     */
    fun gtmG8ApiService(): ApiServiceGTM {
        return Retrofit.Builder()
            .baseUrl(g8AdvertiseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(adHttpClient)
            .build()
            .create(ApiServiceGTM::class.java)
    }

    /**
     * Each proxy is created once on first read and reused afterwards.
     */
    val g8TestApiService: Apiservice by lazy {
        g8TestRetrofit.create(Apiservice::class.java)
    }

    val gmApiService: Apiservice by lazy {
        gmRetrofit.create(Apiservice::class.java)
    }

    val apiService: Apiservice by lazy {
        retrofit.create(Apiservice::class.java)
    }

    val devApiService: Apiservice by lazy {
        devRetrofit.create(Apiservice::class.java)
    }

    val dejavuApiService: Apiservice by lazy {
        dejavuRetrofit.create(Apiservice::class.java)
    }

    fun isDev(): Boolean {
        XLog.e(TAG, "interceptor.getHost : ${interceptor.host}")
        return if (interceptor.host != null) {
            val baseUrl = "https://" + interceptor.host
            baseUrl != ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_domain) && interceptor.host
                ?.contains(getString(R.string.xDevHost)) == true
        } else {
            false
        }
    }

    fun isProd(): Boolean {
        XLog.e(TAG, "interceptor.getHost : ${interceptor.host}")
        return if (interceptor.host != null) {
            val baseUrl = "https://" + interceptor.host
            baseUrl != ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_domain) && interceptor.host
                ?.contains(getString(R.string.xProdHost)) == true
        } else {
            false
        }
    }

    fun isStage(): Boolean {
        XLog.e(TAG, "interceptor.getHost : ${interceptor.host}")
        return if (interceptor.host != null) {
            val baseUrl = "https://" + interceptor.host
            baseUrl != ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_domain) && interceptor.host
                ?.contains(getString(R.string.xStageHost)) == true
        } else {
            false
        }
    }

    /**
     * True when any one of the three checks matches; each check also logs the host, so one call
     * logs up to four times.
     */
    fun isTest(): Boolean {
        XLog.e(TAG, "interceptor.getHost : ${interceptor.host}")
        return isDev() || isStage() || isProd()
    }

    /**
     * Eager field: building it during object init forces httpClient, and with it responseCache and
     * manager, to be created.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MultipleConverterFactory())
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        ).client(httpClient)
        .build()

    /**
     * Uses aiChatBaseUrl with chatBotHttpClient; building it during init forces that client, whose
     * manager assignment then wins over httpClient's.
     */
    private val devRetrofit = Retrofit.Builder()
        .baseUrl(aiChatBaseUrl)
        .addConverterFactory(MultipleConverterFactory())
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        ).client(chatBotHttpClient)
        .build()

    /**
     * Unlike retrofit and devRetrofit, this one and the two below use plain Gson, so responses go
     * through Gson only.
     */
    private val dejavuRetrofit = Retrofit.Builder()
        .baseUrl(dejavuBaseUrl!!)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        ).client(httpClient)
        .build()

    private val gmRetrofit = Retrofit.Builder()
        .baseUrl(gmBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        ).client(httpClient)
        .build()

    private val g8TestRetrofit = Retrofit.Builder()
        .baseUrl(g8TestUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(
            CoroutineCallAdapterFactory()
        ).client(httpClient)
        .build()

    /**
     * Copies every cookie in the current store into the WebView cookie manager except "ofrom"
     * cookies for the PX domain, then flushes them to disk.
     */
    fun syncCookies(context: Context) {
        val cookieManager = cookieStore
        val cookies = cookieManager?.cookies
        cookies?.let {
            // A snapshot, so the loop runs over a fixed list even if the store changes while
            // cookies are copied.
            val cookiesTemp = CopyOnWriteArrayList(cookies)
            try {
                if (!cookiesTemp.isEmpty()) {
                    val cookieManagerWeb = android.webkit.CookieManager.getInstance()
                    cookieManagerWeb.setAcceptCookie(true)

                    for (cookie in cookiesTemp) {
                        // The "ofrom" cookie is not copied for the PX domain
                        if (cookie.name.contains("ofrom") && cookie.domain.contains(context.getString(
                                R.string.domain_px
                            ))
                        ) continue
                        // Only name, value and domain are carried over; path, expiry and secure
                        // flags are dropped. For example, a cookie a=1 on example.org becomes
                        // "a=1; domain=example.org".
                        var cookieString =
                            cookie.name + "=" + cookie.value + "; domain=" + cookie.domain
                        // The cookie's domain serves as the URL key for WebView.
                        cookieManagerWeb.setCookie(cookie.domain, cookieString)
                    }
                    // Writes the cookies to persistent storage so WebView sees them after a
                    // restart.
                    android.webkit.CookieManager.getInstance().flush()
                }
            } catch (e: Exception) {
                // Any failure is logged and swallowed, and the cookies copied before it stay in
                // WebView.
                e.printStackTrace()
            }
        }
    }
}

/*
 * Routes outgoing requests to a chosen host and tags every request with site, device and
 * User-Agent values. The host field is set from outside, for example by the companion main on
 * RetrofitManager's shared interceptor. When it is set, intercept rewrites only URLs on the
 * general cookie domain. The Dejavu base URL maps to a host for the dev, stage or prod
 * environment, AI chat URLs keep their host, and other URLs use the stored host. The request URL
 * is then logged to Crashlytics, the query parameters are appended and User-Agent is replaced
 * before the request continues down the chain.
 */
package com.dradadex.projectx.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor : Interceptor {
    private val TAG = HostSelectionInterceptor::class.java.simpleName
    /**
     * Volatile, so a value written on one thread is seen by the OkHttp threads that run intercept.
     * While it is null, no host is rewritten.
     */
    @Volatile var host: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        XLog.e("ProjectXInitializedManager", "intercept")

        var request = chain.request()

        // The host is only rewritten once one has been set.
        host?.let {
            // Requests outside the cookie domain skip the rewrite but still get the query
            // parameters and User-Agent below.
            if (request.url.toString().contains(ProjectXInitializedManager.generalCookieDomain())) {
                // Branches are checked in order and the first match wins. A Dejavu URL takes its
                // host from the string resource for the current environment, not from the stored
                // host.
                val newUrl = when {
                    RetrofitManager.isDev() && request.url.toString()
                        .contains(RetrofitManager.dejavuBaseUrl.toString()) -> {
                        request.url.newBuilder()
                            .host(
                                ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_dejavu_base_test_host).orEmpty()
                            ).build()
                    }

                    RetrofitManager.isStage() && request.url.toString()
                        .contains(RetrofitManager.dejavuBaseUrl.toString()) -> {
                        request.url.newBuilder()
                            .host(
                                ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_dejavu_base_stage_host).orEmpty()
                            ).build()
                    }
                    RetrofitManager.isProd() && request.url.toString()
                        .contains(RetrofitManager.dejavuBaseUrl.toString()) -> {
                        request.url.newBuilder()
                            .host(
                                ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_dejavu_base_prod_host).orEmpty()
                            ).build()
                    }
                    // Rebuilt with no changes, so AI chat requests keep their own host.
                    request.url.toString().contains(RetrofitManager.aiChatBaseUrl) -> {
                        request.url.newBuilder().build()
                    }
                    else -> {
                        // All other cookie-domain URLs keep their path and query and switch to the
                        // stored host.
                        request.url.newBuilder().host(it).build()
                    }
                }
                request = request.newBuilder().url(newUrl).build()
            }
        }

        FirebaseCrashlytics.getInstance().log(request.url.toString())
        // addQueryParameter appends, so a request that already has site or device sends the
        // parameter twice.
        val url = request.url.newBuilder()
            .addQueryParameter("site", ProjectXInitializedManager.SITE)
            .addQueryParameter("device", "android")
            .build()
        // Removing first leaves exactly one User-Agent header, the app's own.
        return chain.proceed(
            request.newBuilder().removeHeader("User-Agent").url(url)
                .addHeader("User-Agent", ProjectXInitializedManager.userAgent).build()
        )
    }

    companion object {
        /**
         * Picks the buy123 or pcone host string for the shared interceptor. With no application
         * context the result is null, so hosts stay unchanged.
         */
        @Suppress("unused")
        @JvmStatic
        fun main(args: Array<String>) {
            with(RetrofitManager.interceptor) {
                this.host = if (ProjectXInitializedManager.isFromBuy123()) {
                    ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_host_buy123)
                } else {
                    ProjectXInitializedManager.applicationContext?.getString(R.string.api_base_host_pcone)
                }
            }
        }
    }
}

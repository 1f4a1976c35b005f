package com.dradadex.projectx

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.FirebaseApp
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XCookieManager
import java.net.CookieManager
import java.net.CookiePolicy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test support for the shop module's core: the start the host Application makes, and waiting for posted values. */
object CoreTestStart {
    /** What the Application does at start (Firebase, ProjectXInitializedManager.init with the app's cookie store), once. */
    fun start(site: String = "buy123") {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        if (ProjectXInitializedManager.applicationContext == null) {
            val store = CookieManager(null, CookiePolicy.ACCEPT_ALL).cookieStore
            ProjectXInitializedManager.init(RuntimeEnvironment.getApplication(), site, XCookieManager(store, "test-agent"))
        }
        ProjectXInitializedManager.SITE = site
    }

    /** Runs the main looper until the LiveData holds a value accepted by [until], or the time is up. */
    fun <T> await(liveData: LiveData<T>, timeoutMs: Long = 15000, until: (T) -> Boolean = { true }): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { if (until(it)) return it }
            Thread.sleep(20)
        }
        return liveData.value
    }
}

package kuo.android.app

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScratchFirebaseProbeTest {
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        println("PROBE init: " + runCatching { FirebaseApp.initializeApp(app) })
        println("PROBE crashlytics: " + runCatching { FirebaseCrashlytics.getInstance().log("x") })
        println("PROBE analytics: " + runCatching { FirebaseAnalytics.getInstance(app).logEvent("x", null) })
    }
}

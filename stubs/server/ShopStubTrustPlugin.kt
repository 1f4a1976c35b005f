// Part of the stand-in for the shop's own server (see ShopStub.kt): a Robolectric plugin, listed in src/test/resources/META-INF/services.
package stubs.server

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Trust for the stand-in server's certificate before each test's Application starts and builds its HTTPS clients.
 * Also, as on Android, a default handler for uncaught exceptions of background threads (Android's logs them and ends
 * the app's process): without one, Crashlytics' handler calls System.exit and ends the whole test JVM, e.g. when
 * Firebase Installations' thread fails to reach Google's servers, which it can't from here.
 */
class ShopStubTrustPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e"); e.printStackTrace() }
        }
        ShopStub.installTrust()
    }
}

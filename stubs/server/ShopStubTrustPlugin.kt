// Part of the stand-in for the shop's own server (see ShopStub.kt): a Robolectric plugin, listed in src/test/resources/META-INF/services.
package stubs.server

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Trust for the stand-in server's certificate before each test's Application starts and builds its HTTPS clients. */
class ShopStubTrustPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShopStub.installTrust()
    }
}

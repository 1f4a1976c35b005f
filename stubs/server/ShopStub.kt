// Stand-in for the shop's own server (which can't be had): serves the app's Volley and Retrofit endpoints over HTTPS on this machine, for tests.
package stubs.server

import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * The shop server stand-in. `start()` serves https://localhost:18443 (the host the app's settings name) with a
 * certificate made at start and trusted by this JVM; `reset()` empties the in-memory state; `settings` steers the
 * answers that depend on the server's configuration (version gate and the like).
 */
object ShopStub {
    const val PORT = 18443
    const val HOST = "localhost"
    val baseUrl = "https://$HOST:$PORT"

    /** Answers that a real server takes from its configuration. */
    class Settings {
        /**
         * "none": no gate; "lock": the version is locked out; "update": a soft update is offered; any other value
         * (e.g. "auto"): versions below latestVersion are offered the update.
         */
        @JvmField var versionAnswer = "none"
        /** How often the soft update is offered: "open" (every start) or "daily". */
        @JvmField var updateFrequency = "open"
        /** Versions below this one are locked out whatever versionAnswer says. */
        @JvmField var minimumVersion = "0"
        @JvmField var latestVersion = "9.0.0"
        /** Orders need a signed-in user ("1") or not ("0"). */
        @JvmField var forceLoginBeforePayment = true
        /** The sign-in event init_api/general names (login_activity); "general_login"/"personal_login" give coupon_events' coupons. */
        @JvmField var loginActivity = "login_gift"
        /** A catalogue live stream (its live_video_id) that start() puts on air, as its streamer would; "": none. */
        @JvmField var onAir = ""
    }

    @JvmField var settings = Settings()
    val state = ShopState(Catalogue.load())

    private var server: MockWebServer? = null

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val held = installTrust()
        val serverCerts = HandshakeCertificates.Builder().heldCertificate(held).build()
        stopOtherInstance()
        val web = MockWebServer()
        web.useHttps(serverCerts.sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), PORT)
        server = web
        if (settings.onAir.isNotEmpty()) LiveSocket.startCatalogueStream(state, settings.onAir)
    }

    /**
     * Makes this JVM trust the server's certificate: Volley (HttpsURLConnection) and OkHttp both take the JVM
     * defaults, and OkHttp's own default trust manager reads the default trust store, so that names a store holding
     * the certificate. Clients take the trust in force when they are built, so ShopStubTrustPlugin calls this before
     * each Robolectric test's Application starts (the app's Application builds HTTPS clients).
     */
    @JvmStatic
    @Synchronized
    fun installTrust(): HeldCertificate {
        val held = certificate()
        val clientCerts = HandshakeCertificates.Builder()
            .addTrustedCertificate(held.certificate)
            .addPlatformTrustedCertificates()
            .build()
        SSLContext.setDefault(clientCerts.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCerts.sslSocketFactory())
        useTrustStore(held)
        return held
    }

    /** Empties users, sessions, carts and the rest, and restores the default settings. */
    @JvmStatic
    fun reset() {
        settings = Settings()
        state.reset()
        LiveSocket.reset()
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    private fun handle(request: RecordedRequest): MockResponse {
        LiveSocket.answer(request, state)?.let { return it }
        val call = Call(request)
        if (call.path == "/__stub/stop") {
            Thread { stop() }.start()
            return MockResponse().setBody("stopping")
        }
        return try {
            synchronized(state) { Routes.answer(call, state, settings) }
        } catch (e: Exception) {
            e.printStackTrace()
            MockResponse().setResponseCode(500).setBody("{\"error\":\"${e.javaClass.simpleName}\"}")
        }
    }

    /**
     * One certificate per JVM, kept in a system property: a client built before this class loader's start (say by
     * the Application of a Robolectric sandbox) trusts the trust store an earlier start named, and the server keeps
     * that certificate. Made at the first start.
     */
    private fun certificate(): HeldCertificate {
        System.getProperty(CERT_PROPERTY)?.let { return HeldCertificate.decode(it) }
        val held = HeldCertificate.Builder()
            .commonName(HOST)
            .addSubjectAlternativeName(HOST)
            .addSubjectAlternativeName("127.0.0.1")
            .build()
        System.setProperty(CERT_PROPERTY, held.certificatePem() + held.privateKeyPkcs8Pem())
        return held
    }

    private const val CERT_PROPERTY = "stubs.server.certificate"

    private fun useTrustStore(held: HeldCertificate) {
        val current = System.getProperty("javax.net.ssl.trustStore")?.let(::File)
        if (current != null && current.name.startsWith("shop-stub-trust") && current.exists()) return
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("shop-stub", held.certificate)
        val file = File.createTempFile("shop-stub-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /**
     * A stub left running by another class loader of this JVM (a Robolectric sandbox, or a plain test) holds the
     * port: ask it to stop, then wait until the port is free.
     */
    private fun stopOtherInstance() {
        if (!portInUse()) return
        try {
            val trustAll = object : javax.net.ssl.X509TrustManager {
                override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {}
                override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {}
                override fun getAcceptedIssuers() = arrayOf<java.security.cert.X509Certificate>()
            }
            val context = SSLContext.getInstance("TLS")
            context.init(null, arrayOf(trustAll), null)
            val connection = java.net.URL("$baseUrl/__stub/stop").openConnection() as HttpsURLConnection
            connection.sslSocketFactory = context.socketFactory
            connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
            connection.inputStream.use { it.readBytes() }
        } catch (e: IOException) {
            // Not one of ours or already stopping; the wait below decides.
        }
        repeat(50) {
            if (!portInUse()) return
            Thread.sleep(100)
        }
    }

    private fun portInUse(): Boolean = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", PORT), 200) }
        true
    } catch (e: IOException) {
        false
    }
}

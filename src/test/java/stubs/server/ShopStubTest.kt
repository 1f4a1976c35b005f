package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The stand-in server over plain HTTPS (the JVM's default trust), as a signed-up member who likes a commodity. */
class ShopStubTest {
    private val jar = object : CookieJar {
        val cookies = mutableMapOf<String, Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
        override fun loadForRequest(url: HttpUrl) = cookies.values.filter { it.expiresAt > System.currentTimeMillis() }
    }
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        client = OkHttpClient.Builder().cookieJar(jar).build()
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(ShopStub.baseUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { return JsonParser.parseString(it.body.string()).asJsonObject }
    }

    @Test
    fun signedUpMemberLikesACommodity() {
        val signUp = call("POST", "/api/user_api/register", """{"email":"amy@example.com","password":"secret1","subscription":"YES","uuid":"dev-1"}""")
        assertEquals("success", signUp.get("status").asString)
        assertEquals(signUp.get("userid").asString, jar.cookies["uid"]!!.value)
        assertTrue(jar.cookies.keys.containsAll(listOf("user_token", "auth_token", "device_hash", "dsid")))

        val before = call("GET", "/commodity/10001/cm-10001").getAsJsonObject("data").getAsJsonObject("commodity")
        val liked = call("POST", "/commodity/10001/like", "").getAsJsonObject("data")
        assertEquals(before.get("favorite_count").asInt + 1, liked.get("favorite_count").asInt)

        val favourites = call("GET", "/user/favorite/commodities?page=1").getAsJsonObject("data")
        assertEquals("10001", favourites.getAsJsonArray("commodities")[0].asJsonObject.get("display_id").asString)

        // The second sign-up with the same address is refused.
        val again = call("POST", "/api/user_api/register", """{"email":"AMY@example.com","password":"secret1"}""")
        assertEquals("error", again.get("status").asString)
    }

    @Test
    fun versionGateFollowsSettings() {
        assertEquals(false, call("GET", "/api/app/version/android/9.0.0").get("lock").asBoolean)
        ShopStub.settings.versionAnswer = "update"
        val update = call("GET", "/api/app/version/android/9.0.0")
        assertEquals(true, update.get("update_dialogue").asBoolean)
        assertEquals("open", update.get("frequency").asString)
        ShopStub.settings.minimumVersion = "9.1"
        assertEquals(true, call("GET", "/api/app/version/android/9.0.0").get("lock").asBoolean)
    }
}

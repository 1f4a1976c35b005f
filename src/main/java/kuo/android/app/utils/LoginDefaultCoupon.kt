/*
 * Restores saved cookies into an in-memory java.net cookie store when an instance is built, and
 * persists them after every change. Each add, remove or removeAll call first updates the inner
 * store and then rewrites the whole saved JSON array. Reads return copies, taken under the same
 * lock as the writes. Expiry is saved as an absolute time and turned back into seconds left when
 * the store is loaded. Instances come only from createCookieStore.
 */
package kuo.android.app.utils

import android.content.Context
import android.content.SharedPreferences
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * ApiClient's persistent cookie store: an in-memory java.net store whose cookies are written to
 * SharedPreferences on every change and read back when the store is created, so a sign-in
 * survives a restart. Expired cookies are not restored.
 */
class LoginDefaultCoupon private constructor(private val preferences: SharedPreferences) : CookieStore {
    /**
     * All cookie state lives in this inner store, and this class adds only persistence around it.
     */
    private val store: CookieStore = CookieManager().cookieStore

    init {
        // A missing key reads as an empty array, while text that is not valid JSON makes the
        // JSONArray constructor throw.
        val saved = JSONArray(preferences.getString(KEY, null) ?: "[]")
        for (i in 0 until saved.length()) {
            val entry = saved.getJSONObject(i)
            val cookie = HttpCookie(entry.getString("name"), entry.getString("value"))
            // save writes "" for a null domain or path, so an empty value is turned back into null
            // here.
            cookie.domain = entry.optString("domain").ifEmpty { null }
            cookie.path = entry.optString("path").ifEmpty { null }
            cookie.secure = entry.optBoolean("secure")
            // -1 marks a session cookie that has no saved expiry, so it is restored without a max
            // age.
            val expiresAt = entry.optLong("expiresAt", -1)
            if (expiresAt >= 0) {
                // For example, 90 000 ms left gives 90 s, but 500 ms left divides down to 0 and
                // the cookie is dropped.
                val left = (expiresAt - System.currentTimeMillis()) / 1000
                if (left <= 0) continue
                cookie.maxAge = left
            }
            // An empty saved uri becomes a null URI.
            store.add(entry.optString("uri").ifEmpty { null }?.let { URI.create(it) }, cookie)
        }
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        save()
    }

    @Synchronized
    override fun get(uri: URI): List<HttpCookie> = store.get(uri).toList()

    @Synchronized
    override fun getCookies(): List<HttpCookie> = store.cookies.toList()

    @Synchronized
    override fun getURIs(): List<URI> = store.urIs.toList()

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean = store.remove(uri, cookie).also { save() }

    @Synchronized
    override fun removeAll(): Boolean = store.removeAll().also { save() }

    /** Session cookies (no max age) are kept too: the app's session lasts until sign-out. */
    private fun save() {
        val array = JSONArray()
        val uris = store.urIs.toList()
        val byUri = HashMap<HttpCookie, URI>()
        // putIfAbsent keys each cookie to the first URI it is listed under.
        for (uri in uris) for (cookie in store.get(uri)) byUri.putIfAbsent(cookie, uri)
        val now = System.currentTimeMillis()
        for (cookie in store.cookies) {
            array.put(JSONObject().apply {
                put("name", cookie.name)
                put("value", cookie.value)
                put("domain", cookie.domain ?: "")
                put("path", cookie.path ?: "")
                put("secure", cookie.secure)
                put("uri", byUri[cookie]?.toString() ?: "")
                // A negative max age means a session cookie and gets no expiresAt. A max age of
                // 3600 saved at time now is stored as now + 3 600 000 ms.
                if (cookie.maxAge >= 0) put("expiresAt", now + cookie.maxAge * 1000)
            })
        }
        // apply writes the preferences in the background and does not block the caller.
        preferences.edit().putString(KEY, array.toString()).apply()
    }

    companion object {
        private const val FILE_NAME = "cookie_store"
        private const val KEY = "cookies"

        @JvmStatic
        fun createCookieStore(context: Context): LoginDefaultCoupon =
            LoginDefaultCoupon(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))
    }
}

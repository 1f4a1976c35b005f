// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** One request as the routes read it: method, path, query, cookies and body fields. */
class Call(request: RecordedRequest) {
    val method: String = request.method ?: "GET"
    val path: String
    val query: Map<String, String>
    val cookies: Map<String, String>
    /** The Authorization header ("Bearer <token>"), or "". */
    val authorization: String = request.getHeader("Authorization").orEmpty()
    /** The body's fields, from JSON, a form or a multipart form's text parts; empty without a body. */
    val body: JsonObject
    /** A multipart form's file parts: part name to file name. */
    val files = mutableMapOf<String, String>()

    init {
        val raw = request.path ?: "/"
        // Retrofit encodes the "?" of an api_param put into a path (%3F): what follows it is query as well.
        val decoded = URLDecoder.decode(raw.substringBefore('?'), "UTF-8")
        path = decoded.substringBefore('?')
        query = listOf(decoded, raw).filter { '?' in it }.flatMap { parsePairs(it.substringAfter('?')).toList() }.toMap()
        cookies = request.headers.values("Cookie").flatMap { it.split(';') }
            .map { it.trim() }.filter { '=' in it && !it.startsWith("$") }
            .associate { it.substringBefore('=') to it.substringAfter('=').removeSurrounding("\"") }
        val type = request.getHeader("Content-Type").orEmpty()
        val text = if (type.startsWith("multipart/")) "" else request.body.readUtf8()
        body = when {
            type.startsWith("multipart/") -> multipart(request.body.readString(Charsets.ISO_8859_1), type.substringAfter("boundary=").trim('"'))
            text.isBlank() -> JsonObject()
            text.trimStart().startsWith("{") -> JsonParser.parseString(text).asJsonObject
            else -> JsonObject().apply { parsePairs(text).forEach { (k, v) -> addProperty(k, v) } }
        }
    }

    fun field(name: String): String = body.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun multipart(text: String, boundary: String) = JsonObject().apply {
        text.split("--$boundary").map { it.removePrefix("\r\n") }.filter { "\r\n\r\n" in it }.forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("""filename="([^"]*)"""").find(head)?.groupValues?.get(1)
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            if (fileName != null) files[name] = fileName
            else addProperty(name, String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
        }
    }

    private fun parsePairs(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
}

/** Building answers: JSON bodies and cookies set the way a real server sets them (host-only, path /). */
object Answer {
    fun json(value: Any?, status: Int = 200): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        // Answers depend on the session, so no client may reuse them (Volley caches requests marked cacheable).
        .setHeader("Cache-Control", "no-cache")
        .setBody(Catalogue.gson.toJson(value))

    /** The envelope of the Retrofit API (BaseResponse): errCode "0000" is success. */
    fun ok(data: Any?) = json(mapOf("errCode" to "0000", "errMsg" to "", "errType" to "", "data" to data))

    fun fail(code: String, message: String, status: Int = 200) =
        json(mapOf("errCode" to code, "errMsg" to message, "errType" to "alert", "data" to null), status)

    /** Expires rather than Max-Age: java.net.HttpCookie takes a Max-Age cookie for an RFC 2965 one and quotes it. */
    fun MockResponse.cookie(name: String, value: String, maxAgeSeconds: Long? = null): MockResponse = addHeader(
        "Set-Cookie",
        "$name=$value; Path=/" + (maxAgeSeconds?.let { "; Expires=" + expires(it) } ?: "")
    )

    private fun expires(seconds: Long): String {
        val format = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(System.currentTimeMillis() + seconds * 1000))
    }

    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}

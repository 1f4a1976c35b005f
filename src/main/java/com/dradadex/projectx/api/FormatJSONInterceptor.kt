/*
 * Logs each response body as indented JSON and then passes the response on unchanged in content.
 * It reads the whole body as a string, tries to parse it as a JSON object, array or plain value,
 * and logs the result under the "XJSONLog" tag. A new body is then built from the same string and
 * the original content type.
 */
package com.dradadex.projectx.api

import com.dradadex.projectx.utils.XLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class FormatJSONInterceptor : Interceptor {
    private val TAG = FormatJSONInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A missing body becomes an empty string, and parsing that throws a JSONException, which
        // is caught below.
        val jsonStr = response.body?.string().orEmpty()
        try {
            JSONTokener(jsonStr).nextValue().let { json ->
                val prettyJsonString = when (json) {
                    is JSONObject -> json.toString(4)
                    is JSONArray -> json.toString(4)
                    else -> json.toString()
                }
                XLog.d("XJSONLog", prettyJsonString)
            }
        } catch (e:JSONException) {
            // A parse failure only skips the log, so non-JSON bodies still reach the caller.
            e.printStackTrace()
        }
        // The body has already been consumed, so it is rebuilt from the read string
        return response.newBuilder().body(
            jsonStr.toResponseBody(response.body?.contentType())
        ).build()
    }
}

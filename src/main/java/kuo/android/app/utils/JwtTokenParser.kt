/*
 * Decodes the header and payload segments of a JWT from base64url text into JSON objects, logs
 * both and returns the payload. Any failure along the way is logged and gives null.
 */
package kuo.android.app.utils

import android.util.Base64
import com.dradadex.projectx.utils.XLog
import org.json.JSONObject
import java.nio.charset.Charset

abstract class JwtTokenParser {
    companion object {
        fun parseJwtPayload(token: String?): JSONObject? {
            if (token == null) return null

            return try {
                // A token "header.payload.signature" splits into three parts; a token without a
                // dot has no parts[1], and the exception that follows is caught below.
                val parts = token.split(".")

                val header = decodeBase64(parts[0])
                val payload = decodeBase64(parts[1])

                val headerJson = JSONObject(header)
                val payloadJson = JSONObject(payload)
                XLog.i("JwtTokenParser", "parseJwtTokenManually, Header: $headerJson")
                XLog.i("JwtTokenParser", "parseJwtTokenManually, Payload: $payloadJson")

                payloadJson
            } catch (e: Exception) {
                e.printStackTrace()
                XLog.e("JwtTokenParser", "parseJwtTokenManually, Invalid Token: ${e.message}")
                null
            }
        }

        private fun decodeBase64(input: String): String {
            // Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING 是 JWT 的標準編碼格式
            val decodedBytes = Base64.decode(input, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            // The decoded bytes are read as UTF-8 text before JSON parsing.
            return String(decodedBytes, Charset.forName("UTF-8"))
        }
    }
}

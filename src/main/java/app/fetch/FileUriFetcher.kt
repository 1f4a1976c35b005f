/*
 * Turns a Uri with the file scheme or no scheme, and a path starting with '/', into a
 * java.io.File; any other Uri gives null. fetch casts its data to Uri, so other input throws
 * ClassCastException.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.k_2
import java.io.File

class FileUriFetcher : Fetcher {

    override fun fetch(
        data: Any,
        options: Options
    ): Any? {
        return toFile(data as Uri, options)
    }

    fun toFile(uri: Uri, options: Options): File? {
        if (!isFileUri(uri)) {
            return null
        }
        // A schemeless Uri passes isFileUri and takes the else branch, so its whole string, for
        // example "/sdcard/a.png", becomes the file path.
        return if (uri.scheme == "file") {
            File(
                uri.path
                    ?: return null
            )
        } else File(uri.toString())
    }

    private fun isFileUri(uri: Uri): Boolean {
        if (k_2.q(uri)) {
            return false
        }
        // A null path becomes "" here, which fails the '/' test.
        if (uri.scheme.let { it == null || it == ContentResolver.SCHEME_FILE }
            && (uri.path ?: "").startsWith('/') && k_2.h(uri)!=null) {
            return true
        }
        return false
    }
}

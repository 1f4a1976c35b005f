/*
 * Rewrites an android.resource Uri that names a resource by type and entry into one that names it
 * by numeric id. The id is looked up in the resources of the package given as the authority, and
 * any other Uri gives null.
 */
package app.fetch

import android.net.Uri
import coil.request.Options

private const val ANDROID_RESOURCE_SCHEME = "android.resource"

class ResourceUriFetcher : Fetcher {

    override fun fetch(
        data: Any,
        options: Options
    ): Any? {
        return resolveResourceUri(data as Uri, options)
    }

    fun resolveResourceUri(uri: Uri, options: Options): Uri? {
        if (!isResourceUri(uri)) {
            return null
        }
        val authority = uri.authority.orEmpty()
        // Throws PackageManager.NameNotFoundException when no installed package matches the
        // authority.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        // isResourceUri has ensured exactly two segments, so "drawable/icon" gives type "drawable"
        // and entry "icon".
        val (type, entry) = uri.pathSegments
        val resId = resources.getIdentifier(entry, type, authority)
        // getIdentifier returns 0 when nothing matches, so check throws IllegalStateException.
        check(resId != 0) { "Invalid $ANDROID_RESOURCE_SCHEME URI: $uri" }
        return Uri.parse("$ANDROID_RESOURCE_SCHEME://$authority/$resId")
    }

    private fun isResourceUri(uri: Uri): Boolean {
        return uri.scheme == ANDROID_RESOURCE_SCHEME
            && !uri.authority.isNullOrBlank()
            && uri.pathSegments.size == 2
    }
}

package app.media

import android.net.Uri
import java.util.Locale

/**
 * Extension functions for Android Uri objects.
 */

/**
 * Extracts and normalizes the file extension from a URI.
 *
 * Handles various scenarios:
 * - Standard extraction from last path segment
 * - Falls back to the previous path segment when the last one has no dot
 * - Without any dot, returns "." followed by the last path segment
 *
 * @return The file extension in lowercase with leading dot (e.g., ".mp4"), or empty string if there is no path segment
 */
fun Uri.getFileExtension(): String {
    val lastPathSegment = lastPathSegment ?: return ""

    // Try to extract extension from the last path segment
    val lastDotIndex = lastPathSegment.lastIndexOf('.')

    // If no dot found in last segment, try the previous segment
    if (lastDotIndex == -1 && pathSegments.size > 1) {
        // For "/video/clip.MP4/play", the last segment has no dot, so this returns ".mp4" from the
        // previous segment.
        val previousSegment = pathSegments[pathSegments.size - 2]
        val previousDotIndex = previousSegment.lastIndexOf('.')

        if (previousDotIndex != -1) {
            return previousSegment.substring(previousDotIndex).lowercase(Locale.ROOT)
        }
    }

    // If no valid extension found, return ".lastPathSegment"
    if (lastDotIndex == -1) {
        // For "/stream/HLS", with no dot in either segment, this returns ".hls".
        return ".$lastPathSegment".lowercase(Locale.ROOT)
    }

    // lastIndexOf keeps only the final suffix: "movie.tar.GZ" gives ".gz".
    return lastPathSegment.substring(lastDotIndex).lowercase(Locale.ROOT)
}

package app.media

/**
 * Formats milliseconds to time string (MM:SS or H:MM:SS), or "--:--" for negative values.
 *
 * @param milliseconds The time in milliseconds
 * @return Formatted time string
 */
fun formatTime(milliseconds: Long): String {
    if (milliseconds < 0) return "--:--"

    val seconds = (milliseconds % 60000L) / 1000L
    val minutes = (milliseconds % 3600000L) / 60000L
    // Hours wrap at 24: 90,000,000 ms (25 h) is formatted as "1:00:00".
    val hours = (milliseconds % 86400000L) / 3600000L

    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

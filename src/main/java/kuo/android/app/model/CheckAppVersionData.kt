package kuo.android.app.model

/**
 * Frequency, title and message may be null; the two flags cannot.
 */
data class CheckAppVersionData(
    val lock: Boolean,
    val frequency: String?,
    val updateDialogue: Boolean,
    val title: String?,
    val message: String?
)

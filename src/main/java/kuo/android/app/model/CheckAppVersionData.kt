/*
 * Immutable data: two flags plus nullable frequency, title and message strings.
 */
package kuo.android.app.model

data class CheckAppVersionData(
    val isLock: Boolean,
    val frequency: String?,
    val isUpdateDialogue: Boolean,
    val title: String?,
    val message: String?
)

package kuo.android.app.model

/**
 * Build-variant switches. This build is the shop app itself, not one of its special variants
 * (which keep no action bar, post no favourite reminders, hide sign-up and open an entry page).
 */
object Apps {
    @JvmStatic fun isSpecialApp() = false
    @JvmStatic fun isEnabled() = isSpecialApp()
    @JvmStatic fun isDisabled() = isSpecialApp()
    @JvmStatic fun usesEntryActivity() = isSpecialApp()
}

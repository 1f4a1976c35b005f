package kuo.android.app.utils.callback

/** Told once a list's rows are laid out, so their heights can be measured (the daily-deal pages). */
interface ScrollCallback {
    fun onLayoutComplete()
}

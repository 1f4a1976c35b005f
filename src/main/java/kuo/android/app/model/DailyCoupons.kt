package kuo.android.app.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kuo.android.app.utils.ApplicationService
import org.json.JSONArray

/**
 * The daily lottery's state on this device (preferences): the last draw's answer ("coupons", which the page shows
 * again), the day a coupon was drawn (one draw a day) and the day the result was shared.
 */
object DailyCoupons {
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** A coupon was drawn today. */
    fun hasPlayed(): Boolean = ApplicationService.getPreferences().getString("dailyCouponsPlayedDay", null) == today()

    /** Keeps the draw's answer; [played] marks today as drawn. */
    fun saveCoupons(json: JSONArray, played: Boolean) {
        val editor = ApplicationService.getPreferences().edit().putString("coupons", json.toString())
        if (played) editor.putString("dailyCouponsPlayedDay", today())
        editor.apply()
    }

    /** Counts the day's first share of this device's result: true once a day, false without a device id. */
    fun recordShare(uuid: String?): Boolean {
        val prefs = ApplicationService.getPreferences()
        if (uuid.isNullOrEmpty() || prefs.getString("dailyCouponsSharedDay", null) == today()) return false
        prefs.edit().putString("dailyCouponsSharedDay", today()).apply()
        return true
    }
}

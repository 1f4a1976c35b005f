/*
 * Fetches the user's points summary from the secondary API and keeps it in this shared object for
 * later reads. loadPoints starts a request whose listener runs handleResponse. handleResponse
 * stores the points object, the log arrays and the banner fields, rebuilds logItems through
 * populateLogs, then hands the raw response or null to the caller's callback. Each successful
 * response replaces the stored values.
 */
package kuo.android.app.model

import android.content.Context
import com.android.volley.Response
import kuo.android.app.utils.callback.CouponsCallback
import app.net.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PointsManager {

    private val TAG: String = PointsManager::class.java.simpleName

    /**
     * Reading this before a load has set it throws UninitializedPropertyAccessException. The same
     * holds for logs and redeemLogs.
     */
    lateinit var points: JSONObject
        private set

    private var pointLogs: JSONObject? = null

    lateinit var logs: JSONArray
        private set

    lateinit var redeemLogs: JSONArray
        private set

    var bannerImgUrl: String? = null
        private set

    var bannerDeeplink: String? = null
        private set

    /**
     * Returns the same object as PointsManager.
     */
    val instance: PointsManager
        get() = PointsManager

    /**
     * Holds one RedeemLog per element of logs, and populateLogs decides whether the list is
     * emptied first.
     */
    val logItems: ArrayList<RedeemLog> = ArrayList()

    fun loadPoints(context: Context, clear: Boolean, callback: CouponsCallback<JSONObject?>) {
        fetchPoints(context, clear, callback)
    }

    private fun fetchPoints(context: Context, clear: Boolean, callback: CouponsCallback<JSONObject?>) {
        // clear picks the path ending in /true, and the same flag later decides whether logItems
        // is emptied.
        val api: String = if (clear) "/user_api/user_Points/true" else "/user_api/user_Points"
        ApiClient.peekInstance().getApi(context, ApiClient.secondaryApiUrl, api, Response.Listener<JSONObject> { jsonObject -> handleResponse(callback, clear, jsonObject) })
    }

    private fun handleResponse(cb: CouponsCallback<JSONObject?>, clear: Boolean, jsonObject: JSONObject?) {
        if (jsonObject == null) {
            cb.onResult(null)
            return
        }
        try {
            points = jsonObject.optJSONObject("points")
            pointLogs = jsonObject.optJSONObject("point_logs")
            logs = pointLogs!!.optJSONArray("logs")
            // This runs after logs is set, since populateLogs reads it.
            populateLogs(clear)
            redeemLogs = pointLogs!!.optJSONArray("redeem_logs")
            // Both banner fields become null when point_banner is missing.
            bannerImgUrl = jsonObject.optJSONObject("point_banner")?.optString("img_url_mweb")
            bannerDeeplink = jsonObject.optJSONObject("point_banner")?.optString("deeplink")
            cb.onResult(jsonObject)
        } catch (e: JSONException) {
            cb.onResult(null)
            e.printStackTrace()
        }
    }

    /**
     * Items are appended to logItems, which is emptied first only when clear is false. With 3
     * items held and 2 logs, clear false leaves 2 items and clear true leaves 5.
     */
    fun populateLogs(clear: Boolean) {
        if (!clear) {
            logItems.clear()
        }
        val length: Int = logs.length()
        for (i in 0 until length) {
            // Each element of logs must be a JSON object, since a null element cannot go into the
            // non-null logJson.
            val logJson: JSONObject = logs.optJSONObject(i)
            val log: RedeemLog = RedeemLog()
            log.orderId = logJson.optInt("orderid")
            log.num = logJson.optInt("num")
            log.valid = logJson.optInt("is_valid")
            log.expiredTs = logJson.optString("expired_ts")
            log.createdTs = logJson.optString("created_ts")
            log.redeem = logJson.optInt("redeem")
            log.title = logJson.optString("title")
            log.status = logJson.optString("status")
            log.remainStatus = logJson.optString("remain_status")
            log.refund = logJson.optBoolean("refund")
            log.remain = logJson.optInt("remain")
            // Missing integer keys give 0, and a missing redeem_details gives a new empty array.
            log.redeemDetails = logJson.optJSONArray("redeem_details") ?: JSONArray()
            logItems.add(log)
        }
    }
}

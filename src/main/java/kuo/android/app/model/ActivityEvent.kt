/*
 * Loads one activity event's display and sharing settings from the secondary API into this shared
 * object, whose fields callers then read. fetch simply delegates to load. load requests the event
 * path plus the device id, clears every field, and copies whichever keys the response's data
 * object carries. Because the fields live on a single object, each load overwrites what the
 * previous one left, and any caller holding the returned reference sees the new values.
 */
package kuo.android.app.model

import android.content.Context
import kuo.android.app.utils.ApplicationService
import app.net.ApiClient
import org.json.JSONObject

object ActivityEvent {

    private val TAG: String = ActivityEvent::class.java.simpleName

    /**
     * All eight fields can be changed only by load, and string keys missing from the response read
     * back as empty strings.
     */
    var img: String = ""
        private set
    var descriptionName: String = ""
        private set
    var descriptionContent: String = ""
        private set
    var backgroundColor: String = ""
        private set
    var btnColor: String = ""
        private set
    var shareUrl: String = ""
        private set
    var shareWording: String = ""
        private set
    var registerInfo: RegisterInfo? = null
        private set

    fun fetch(context: Context?, eventPath: String): ActivityEvent {
        return load(context, eventPath)
    }

    /**
     * Always returns this object. A null response or any exception is only printed; after a null
     * response every field keeps its value from the previous load, so callers cannot tell a failed
     * load from a successful one.
     */
    fun load(context: Context?, eventPath: String): ActivityEvent {
        // The device id goes in a query string, so an event path of promo becomes
        // /activity_api/promo?device_id= followed by the id.
        val deviceQuery: String = "?device_id=${ApplicationService.androidId}"
        val jsonObject: JSONObject? = ApiClient.getInstance(context)
            .fetchJsonBlocking(context, ApiClient.secondaryApiUrl, "/activity_api/$eventPath$deviceQuery", 10)
        try {
            val dataObj: JSONObject? = jsonObject!!.optJSONObject("data")
            // The reset runs only after the response is known to be non-null, so a response
            // without a data object leaves every field empty and registerInfo null.
            img = ""
            descriptionName = ""
            descriptionContent = ""
            backgroundColor = ""
            btnColor = ""
            shareUrl = ""
            shareWording = ""
            registerInfo = null
            if (dataObj != null) {
                img = dataObj.optString("img")
                descriptionName = dataObj.optString("description_name")
                descriptionContent = dataObj.optString("description_content")
                backgroundColor = dataObj.optString("background_color")
                btnColor = dataObj.optString("btn_color")
                shareUrl = dataObj.optString("share_url")
                shareWording = dataObj.optString("share_wording")
                // registerInfo is replaced only when register_info exists and has at least one
                // key. Otherwise it stays null.
                if (dataObj.optJSONObject("register_info") != null && dataObj.optJSONObject("register_info").length() > 0) {
                    // A new RegisterInfo is made on each load, so references taken from an earlier
                    // load keep their old values.
                    registerInfo = RegisterInfo()
                    registerInfo!!.title = dataObj.optJSONObject("register_info").optString("title")
                    registerInfo!!.registerDate = dataObj.optJSONObject("register_info").optString("register_date")
                    registerInfo!!.sendDate = dataObj.optJSONObject("register_info").optString("send_date")
                    registerInfo!!.account = dataObj.optJSONObject("register_info").optString("register_account")
                    registerInfo!!.description = dataObj.optJSONObject("register_info").optString("description")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }
}

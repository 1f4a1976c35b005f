/*
 * Loads general push notifications and marks each one read or unread from a copy kept in
 * PreferenceStore under localPushes. loadPushes requests a JSON array and hands it to parsePushes.
 * parsePushes merges the stored read flags into the server list by id, saves the merged list back
 * and reports NotificationItems through PushCallback.
 */
package kuo.android.app.model

import android.content.Context
import app.model.NotificationItem
import app.net.ApiClient
import java.util.ArrayList
import kuo.android.app.utils.PreferenceStore
import org.json.JSONArray

class PushRepository {
    interface PushCallback {
        fun onLoaded(result: ArrayList<NotificationItem>)
    }

    fun loadPushes(context: Context, callback: PushRepository.PushCallback) {
        ApiClient.getInstance(context).getJsonArray(context, ApiClient.primaryApiUrl, "/push_api/general", { response -> parsePushes(context, callback, response as JSONArray?) })
    }

    private fun parsePushes(context: Context, callback: PushCallback, array: JSONArray?) {
        // A null reply gives the callback an empty list and leaves the stored copy untouched.
        if (array != null) {
            val jsonPushesArray: JSONArray = JSONArray(array.toString())

            val store: PreferenceStore = PreferenceStore(context)

            var localPushesArray: JSONArray = JSONArray()

            // With nothing stored, the local list is a copy of the server list with every is_read
            // set to false, so all pushes start unread.
            if (store.getString("localPushes") == "") {
                localPushesArray = JSONArray(jsonPushesArray.toString())
                val localCount: Int = localPushesArray.length()
                for (i in 0..localCount - 1) {
                    localPushesArray.optJSONObject(i).put("is_read", false)
                }
            } else {
                localPushesArray = JSONArray(store.getString("localPushes"))
            }

            val pushesCount: Int = jsonPushesArray.length()
            // Matches pushes by id and copies is_read. A push absent from storage has no is_read
            // key and reads as false below. The cost grows with the server count times the stored
            // count.
            for (i in 0..pushesCount - 1) {
                val count: Int = localPushesArray.length()
                for(j in 0..count - 1) {
                    if(jsonPushesArray.optJSONObject(i).optString("id") == localPushesArray.optJSONObject(j).optString("id")) {
                        jsonPushesArray.optJSONObject(i).put("is_read",localPushesArray.optJSONObject(j).optBoolean("is_read"))
                    }
                }
            }

            // The server list overwrites storage, so pushes the server no longer returns lose
            // their saved flag.
            store.putString("localPushes", jsonPushesArray.toString())

            val pushes: ArrayList<NotificationItem> = ArrayList<NotificationItem>()
            for (i in 0..pushesCount - 1) {
                val item: NotificationItem = NotificationItem()
                val pushJson = jsonPushesArray.optJSONObject(i)
                item.id = pushJson.optString("id")
                item.channel = pushJson.optString("channel")
                item.title = pushJson.optString("title")
                item.message = pushJson.optString("message")
                item.uri = pushJson.optString("uri")
                item.ts = pushJson.optString("ts")
                item.isRead = pushJson.optBoolean("is_read")
                pushes.add(item)
            }

            callback.onLoaded(pushes)
        } else {
            callback.onLoaded(ArrayList())
        }
    }
}

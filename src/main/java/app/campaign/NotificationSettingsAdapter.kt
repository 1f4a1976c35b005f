/*
 * Binds a RecyclerView of push notification categories, one switch row per PushCategory, and turns
 * switch flips into subscription changes. Categories in the "general" group keep their on/off
 * state in PreferenceStore under "notification_setting_" plus the id, defaulting to on. They are
 * sent together as one subscribePush request that carries every general category's current flag.
 * "personal" categories are read from item.isSubscribed and changed one at a time through a
 * /push_api/subscribe call. subscribedCount is seeded by the caller, rises on each switch-on and
 * falls on each switch-off, and on reaching zero opens a dialog whose positive button turns the
 * switch back on.
 */
package app.campaign

import com.dradadex.projectx.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.SwitchRowBinding
import app.net.ApiClient
import kuo.android.app.model.PushCategory
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import org.json.JSONObject

/**
 * notificationTypes is untyped, but elements are cast to PushCategory on bind and in the
 * general-group loop, so an element of any other type throws ClassCastException there.
 */
class NotificationSettingsAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val notificationTypes: ArrayList<*>,
    private var subscribedCount: Int,
) : RecyclerView.Adapter<ViewHolder>() {
    private class NotificationViewHolder(
        val binding: SwitchRowBinding,
    ) : ViewHolder(binding.root)

    /**
     * Never reassigned, so getItemViewType reports 0 for every row and a single holder type serves
     * the whole list.
     */
    private var viewType: Int = 0
    private val tag = NotificationSettingsAdapter::class.java.simpleName

    override fun getItemCount(): Int {
        return notificationTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = notificationTypes[position] as PushCategory
        val holder = viewHolder as NotificationViewHolder
        holder.binding.titleText.text = item.name
        holder.binding.descriptionText.text = item.description

        // Without a user token, rows in the personal group are disabled and all other rows are
        // enabled.
        if (!ApiClient.getInstance(context).hasUserToken()) {
            holder.binding.toggleSwitch.isEnabled = item.group != "personal"
        }

        // The listener is cleared before isChecked is set, so restoring a row's state during
        // binding does not fire onNotificationSwitchChanged and send tracking or subscription
        // requests.
        holder.binding.toggleSwitch.setOnCheckedChangeListener(null)
        // General rows show as on when no preference has been stored for their id yet.
        if (item.group == "general") {
            val sharedPref = PreferenceStore(context)
            holder.binding.toggleSwitch
                .isChecked =
                sharedPref.getBoolean(
                    "notification_setting_" + item.id,
                    true
                )
        } else if (item.group == "personal") {
            // Without a user token, a personal row shows as on whatever item.isSubscribed holds.
            if (!ApiClient.getInstance(context).hasUserToken()) {
                holder.binding.toggleSwitch.isChecked = true
            } else {
                holder.binding.toggleSwitch
                    .isChecked = item.isSubscribed
            }
        }
        holder.binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationSwitchChanged(
                item,
                this,
                holder,
                buttonView,
                isChecked
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    /**
     * Runs on every user toggle. It first sends a subscribed or unsubscribed tracking event with
     * ref a_notificationsetting_ plus the id, then updates the server by the item's group and
     * adjusts subscribedCount.
     */
    private fun onNotificationSwitchChanged(
        item: PushCategory,
        adapter: NotificationSettingsAdapter,
        holder: NotificationViewHolder,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            val params: MutableMap<String, String> = HashMap()
            params["event"] = "subscribed"
            params["ref"] = "a_notificationsetting_" + item.id
            ApplicationService.sendDejavuTrackingNew(adapter.context, params)
            if (item.group == "general") {
                val sharedPref = PreferenceStore(adapter.context)
                // The flag is written before the loop below so that the request, which is built
                // from preferences, already includes this item's new value.
                sharedPref.putBoolean("notification_setting_" + item.id, true)
                val deviceToken = ApplicationService.pushHistoryEditor().getString(
                    "token",
                    ""
                )!!
                val subscribePushParams: MutableMap<String, String> = HashMap()
                subscribePushParams["action"] = "subscribePush"
                subscribePushParams["site"] = "buy123"
                subscribePushParams["deviceToken"] = deviceToken
                subscribePushParams["edm"] = "0"
                // Adds one id-to-"1"/"0" entry per general category. For example, general ids 3
                // and 5 with 5 switched off give 3=1 and 5=0, alongside action, site, deviceToken
                // and edm.
                for (i in adapter.notificationTypes.indices) {
                    val nItem = adapter.notificationTypes[i] as PushCategory
                    if (nItem.group == "general") {
                        subscribePushParams[nItem.id] = if (sharedPref.getBoolean(
                                "notification_setting_" + nItem.id,
                                true
                            )
                        ) "1" else "0"
                    }
                }
                adapter.subscribePush(subscribePushParams)
            } else if (item.group == "personal") {
                ApiClient.getInstance(adapter.context)
                    .getApi(
                        adapter.context,
                        ApiClient.primaryApiUrl,
                        "/push_api/subscribe/" + item.id + "/1"
                    ) { response -> adapter.onSubscribeResponse(response as JSONObject) }
            }
            // The count is raised for either group as soon as the request is sent, without waiting
            // for the server response.
            adapter.subscribedCount++
        } else {
            val params: MutableMap<String, String> = HashMap()
            params["event"] = "unsubscribed"
            params["ref"] = "a_notificationsetting_" + item.id
            ApplicationService.sendDejavuTrackingNew(adapter.context, params)
            if (item.group == "general") {
                val sharedPref = PreferenceStore(adapter.context)
                sharedPref.putBoolean("notification_setting_" + item.id, false)
                val deviceToken = ApplicationService.pushHistoryEditor().getString("token", "")!!
                val subscribePushParams: MutableMap<String, String> = HashMap()
                subscribePushParams["action"] = "subscribePush"
                subscribePushParams["site"] = "buy123"
                subscribePushParams["deviceToken"] = deviceToken
                subscribePushParams["edm"] = "0"
                for (i in adapter.notificationTypes.indices) {
                    val nItem = adapter.notificationTypes[i] as PushCategory
                    if (nItem.group == "general") {
                        subscribePushParams[nItem.id] =
                            if (sharedPref.getBoolean(
                                    "notification_setting_" + nItem.id,
                                    true
                                )
                            ) "1" else "0"
                    }
                }
                adapter.subscribePush(subscribePushParams)
            } else if (item.group == "personal") {
                ApiClient.getInstance(adapter.context)
                    .getApi(
                        adapter.context,
                        ApiClient.primaryApiUrl,
                        "/push_api/subscribe/" + item.id + "/0"
                    ) { response -> adapter.onUnsubscribeResponse(response as JSONObject) }
            }
            adapter.subscribedCount--
            if (adapter.subscribedCount <= 0) {
                adapter.subscribedCount = 0
                adapter.showSubscribeDialog(holder.binding)
            }
        }
    }

    private fun onSubscribeResponse(response: JSONObject) {
        // nothing to do onSubscribeResponse
    }

    private fun onUnsubscribeResponse(response: JSONObject) {
        // nothing to do onUnsubscribeResponse
    }

    /**
     * Joins params into key=value pairs separated by &, appending keys and values as they are in
     * the map's iteration order, then requests newsfeedBaseUrl plus /actions/subscribePush?query.
     * For example, {action=subscribePush, edm=0} yields action=subscribePush&edm=0, with the pairs
     * in whatever order the map iterates.
     */
    private fun subscribePush(params: Map<String, String>) {
        val query = StringBuilder()
        var i = 0
        for ((key, value) in params) {
            // i++ == 0 is true only for the first pair, so no & is placed before it.
            query.append(if (i++ == 0) "" else "&").append(key).append("=").append(value)
        }
        val url = "/actions/subscribePush?$query"
        Logger.error(tag, "ref : " + params["ref"])
        val adapter = this
        ApiClient.peekInstance()
            .getApi(
                context,
                ApiClient.primaryApiUrl,
                ApplicationService.newsfeedBaseUrl + url
            ) { response -> adapter.logSubscribeResponse(adapter, response as JSONObject?) }
    }

    /**
     * A null response is ignored; otherwise the msg field is logged, which optString gives as
     * empty when the field is missing.
     */
    private fun logSubscribeResponse(adapter: NotificationSettingsAdapter, response: JSONObject?) {
        if (response != null) {
            Logger.error(adapter.tag, "pageview result response " + response.optString("msg"))
        }
    }

    /**
     * The dialog uses the adapter's context. Both buttons share one listener, which tells them
     * apart by the which argument.
     */
    private fun showSubscribeDialog(binding: SwitchRowBinding) {
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val dialogView = inflater.inflate(
            R.layout.notification_off_dialog,
            null
        )
        val dialogBuilder = AlertDialog.Builder(context)
        val dialogButtonListener = DialogInterface.OnClickListener { dialogInterface, which ->
            onDialogButtonClick(binding, dialogInterface, which)
        }
        dialogBuilder.setView(dialogView).setPositiveButton(
            "\u6211\u518d\u60f3\u60f3",
            dialogButtonListener
        )
            .setNegativeButton(
                "\u78ba\u8a8d\u95dc\u9589",
                dialogButtonListener
            ).show()
    }

    /**
     * on dialog button click.
     */
    private fun onDialogButtonClick(
        binding: SwitchRowBinding,
        dialogInterface: DialogInterface?, which: Int
    ) {
        // Only the positive button acts. Re-checking the switch fires its still-attached listener,
        // so the item is subscribed again and subscribedCount rises. The negative button only
        // closes the dialog and leaves the switch off.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> binding.toggleSwitch.setChecked(
                true
            )
        }
    }
}

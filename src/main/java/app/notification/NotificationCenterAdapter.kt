/*
 * Shows notification rows in a RecyclerView, each with icon, title, message and a day label,
 * styled by read state. updateNotifications replaces the list wholesale and records the channel
 * used in click tracking. Tapping a row sends a tracking event, marks the item read and notifies
 * the listener. It then opens the item's link through the hosting activity and records the read
 * state, either on the server for the orders and personal channels or in the locally stored push
 * list, before rebinding every row.
 */
package app.notification

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInfoBinding
import app.model.NotificationItem
import app.net.ApiClient
import com.android.volley.Response
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * context must be a MyBaseAppCompatActivity, because the click handler casts it to open links.
 */
class NotificationCenterAdapter(
        private var context: Context,
        private var fragment: Fragment,
        private var items: ArrayList<NotificationItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewType: Int = 0
    /**
     * Must be set through setUpdateListener before any row is tapped, because the click handler
     * dereferences it with !!.
     */
    private var updateListener: UpdatePushAmountListener? = null
    private val tag: String = NotificationCenterAdapter::class.java.simpleName
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val monthDayFormat = SimpleDateFormat("MM月dd日")
    /**
     * Capitalized into the tracking ref, and stays "all" until updateNotifications supplies
     * another channel.
     */
    private var channel: String = "all"
    private val preferences: PreferenceStore = PreferenceStore(context)

    private class NotificationViewHolder(val binding: ItemInfoBinding) :
            RecyclerView.ViewHolder(binding.root)

    fun setUpdateListener(updateListener: UpdatePushAmountListener) {
        this.updateListener = updateListener
    }

    interface UpdatePushAmountListener {

        fun onUpdate()
    }

    fun updateNotifications(
            notificationCenterPushResponseArrayList: ArrayList<NotificationItem>,
            currentChannel: String
    ) {
        // Copies into a fresh list, so the adapter holds its own ArrayList rather than the
        // caller's instance.
        items = ArrayList()
        val notificationsSize = notificationCenterPushResponseArrayList.size
        for (index in 0 until notificationsSize) {
            items.add(notificationCenterPushResponseArrayList[index])
        }
        this.channel = currentChannel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is never reassigned in this class, so every row reports 0 and uses the single
     * holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 標記已讀.未讀
        val notification = items[position]
        // The cast holds because onCreateViewHolder only ever builds NotificationViewHolder.
        val viewholder = holder as NotificationViewHolder
        Glide.with(context).load(notification.iconUrl).into(viewholder.binding.iconView)
        viewholder.binding.valueView.text = notification.message
        viewholder.binding.titleView.text = notification.title
        // Read and unread rows use different background and text colours.
        if (notification.isRead) {
            viewholder.binding.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"))
            viewholder.binding.valueView.setTextColor(Color.parseColor("#9b9b9b"))
            viewholder.binding.titleView.setTextColor(Color.parseColor("#b0b0b0"))
        } else {
            viewholder.binding.rootLayout.setBackgroundColor(Color.parseColor("#fff2e4"))
            viewholder.binding.valueView.setTextColor(Color.parseColor("#444444"))
            viewholder.binding.titleView.setTextColor(Color.parseColor("#444444"))
        }
        try {
            if ("" != notification.ts) {
                // ts must match yyyy-MM-dd; any parse failure lands in the catch, which clears the
                // label.
                val time = dateFormat.parse(notification.ts).time
                val today = Calendar.getInstance()
                today.time = Date()
                // yesterday is the same Calendar object as today, moved back one day; today is not
                // read after this.
                val yesterday = today
                yesterday.add(Calendar.DATE, -1)
                // Formatting and then parsing with the day pattern drops the time of day, so these
                // checks compare calendar days. A ts on the same day as now gets the first fixed
                // label and the day before gets the second; anything older shows its month and
                // day.
                if (dateFormat.parse(dateFormat.format(time)) == dateFormat.parse(
                                dateFormat.format(Date())
                        )
                ) {
                    viewholder.binding.subtitleView.text = "今天"
                } else if (dateFormat.parse(dateFormat.format(time)) ==
                                dateFormat.parse(dateFormat.format(yesterday.time))
                ) {
                    viewholder.binding.subtitleView.text = "昨天"
                } else {
                    viewholder.binding.subtitleView.text = monthDayFormat.format(time)
                }
            } else {
                viewholder.binding.subtitleView.text = ""
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            viewholder.binding.subtitleView.text = ""
        }

        // position is captured at bind time; for example, channel "all" and position 3 give the
        // ref "a_notification_pushAll_3".
        viewholder.binding.root.setOnClickListener { view ->
            val builder = HashMap<String, String>()
            builder.put("event", "pageview")
            builder.put("ref", "a_notification_push${channel.capitalize()}_$position")
            builder.put("page", "notification")
            ApplicationService.sendDejavuTrackingNew(context, builder)
            // Set before the branches, so both the listener and the local store see the item as
            // read.
            notification.isRead = true
            updateListener!!.onUpdate()
            // For these channels the read state goes to the server, and the link opens from the
            // response listener, so only after the request answers.
            if (notification.channel == "orders" || notification.channel == "personal") {
                ApiClient.getInstance(context)
                        .getApi(
                                context,
                                ApiClient.primaryApiUrl,
                                "/push_api/read/${notification.id}",
                                Response.Listener<JSONObject> { response ->
                                    (context as MyBaseAppCompatActivity).openLink(
                                            notification.uri
                                    )
                                }
                        )
            } else {
                (context as MyBaseAppCompatActivity).openLink(notification.uri)
                Logger.error(tag, "local_push : ${preferences.getString("localPushes")}")
                // Local pushes are stored as a JSON array of objects in preferences. Each entry
                // whose "id" equals this item's id gets "is_read" set, and the whole array is
                // written back.
                if (!preferences.getString("localPushes").isNullOrEmpty()) {
                    val localPushes = JSONArray(preferences.getString("localPushes"))
                    for (i in 0 until localPushes.length()) {
                        if (notification.id ==
                                        localPushes
                                                .optJSONObject(i)
                                                .optString("id")
                        ) {
                            localPushes
                                    .optJSONObject(i)
                                    .put("is_read", notification.isRead)
                        }
                    }
                    preferences.putString("localPushes", localPushes.toString())
                }
            }
            // Rebinds so the tapped row picks up its read colours.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemInfoBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }
}

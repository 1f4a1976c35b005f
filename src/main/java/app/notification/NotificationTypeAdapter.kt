/*
 * Backs the channel strip of the notification center. Each cell shows a channel name with its
 * unread count, looked up in pushesByType by the channel key. The selected position colours one
 * cell. A tap records the new position, hands that channel's pushes to the
 * NotificationCenterAdapter, redraws every cell so the colour moves, and then tells the optional
 * listener.
 */
package app.notification

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.NotificationItem
import com.dradadex.projectx.R
import kuo.android.app.model.PushCategory

/**
 * The channel filter of the notification center: one cell per push channel ("all" first) with its
 * unread count; a tap shows that channel's pushes in the list adapter.
 */
class NotificationTypeAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val types: ArrayList<PushCategory>,
    private val pushesByType: HashMap<String, ArrayList<NotificationItem>>,
    private val centerAdapter: NotificationCenterAdapter,
    private var expanded: Boolean
) : BaseAdapter() {

    interface OnTypeSelectedListener {
        fun onTypeSelected(notificationTypes: PushCategory)
    }

    private var listener: OnTypeSelectedListener? = null
    /**
     * A position into types, starting at the first cell. It lives only in this adapter, so a new
     * adapter starts on position 0 again.
     */
    private var selected = 0

    fun setOnTypeSelectedListener(listener: OnTypeSelectedListener) {
        this.listener = listener
    }

    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Any = types[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The recycled or inflated row is cast straight to TextView, so the row layout's root has
        // to be a TextView.
        val view = (convertView ?: LayoutInflater.from(context).inflate(R.layout.row_notification_type_container, parent, false)) as TextView
        val type = types[position]
        // For example, a channel with 3 pushes, 1 of them read, shows "Name (2)". A channel with
        // no entry in the map counts 0 and shows just its name.
        val unread = pushesByType[type.key]?.count { !it.isRead } ?: 0
        view.text = if (unread > 0) "${type.name} ($unread)" else type.name
        view.setTextColor(if (position == selected) Color.parseColor("#ff5a5f") else Color.parseColor("#444444"))
        view.setOnClickListener {
            selected = position
            // A channel missing from the map hands over an empty list, so the list clears instead
            // of keeping the previous channel's pushes.
            centerAdapter.updateNotifications(pushesByType[type.key] ?: ArrayList(), type.key)
            notifyDataSetChanged()
            listener?.onTypeSelected(type)
        }
        return view
    }
}

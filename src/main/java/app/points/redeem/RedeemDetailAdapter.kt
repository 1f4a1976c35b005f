/*
 * Backs a RecyclerView whose list mixes the marker string "header" with RewardItem entries.
 * getItemViewType sorts each position into one of two view types, and onCreateViewHolder inflates
 * the header or item layout to match. onBindViewHolder fills only item rows and leaves the header
 * as inflated. Item rows show the label, "訂單" plus the type, the count, and the date part of the
 * code timestamp.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import kuo.android.app.model.RewardItem

class RedeemDetailAdapter(private val mContext: Context,
                          private val frag: Fragment, private var allList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = RedeemDetailAdapter::class.java.simpleName
    private val headerViewType = 0
    private val itemViewType = 1

    override fun getItemCount(): Int {
        return allList.size
    }

    /**
     * Ids equal positions, so an entry's id changes when entries are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This is an equals comparison on the entry, so only an entry equal to "header" gets the
        // header type. Every other entry must be a RewardItem, or the cast in onBindViewHolder
        // throws ClassCastException.
        return if (allList[position] == "header") {
            headerViewType
        } else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            return
        }

        val itemHolder = holder as ItemViewHolder
        val reward = allList[position] as RewardItem

        itemHolder.titleView.text = reward.label
        itemHolder.orderIdView.text = "訂單" + reward.type.toString()
        itemHolder.amountView.text = reward.count.toString()

        // code must match the input pattern or parse throws ParseException; the output keeps only
        // year, month and day and drops the time.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")
        itemHolder.dateView.text = outputFormat.format(inputFormat.parse(reward.code))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            // Inflating with a null root means layout parameters declared on the layout's root
            // element are not applied.
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.redeem_list_header, null)
            return HeaderViewHolder(layoutView)
        }
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.redeem_detail_item, null)
        return ItemViewHolder(layoutView)
    }

    private class HeaderViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    private class ItemViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.app_points_redeem_log_title_text_view)
        val orderIdView: TextView = view.findViewById(R.id.app_points_redeem_order_id_text_view)
        val amountView: TextView = view.findViewById(R.id.app_points_redeem_points_text_view)
        val dateView: TextView = view.findViewById(R.id.app_points_redeem_date_text_view)
    }

}

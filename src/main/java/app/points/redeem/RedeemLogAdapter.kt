/*
 * Backs the redeem log RecyclerView, whose list mixes the marker string "header" with PointTier
 * entries. getItemViewType picks the type by equality with that string, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only item rows. PointTier fields carry
 * log data here: description is the title, id the order number, level the amount shown after "$",
 * and name a timestamp reduced to its date.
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
import kuo.android.app.model.PointTier

class RedeemLogAdapter(private val mContext: Context,
                       private val frag: Fragment,
                       private var allList: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = RedeemLogAdapter::class.java.simpleName
    private val headerViewType = 0
    private val itemViewType = 1

    override fun getItemCount(): Int {
        return allList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (allList[position] == "header") {
            headerViewType
        } else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is HeaderViewHolder) {
            return
        }

        // Any entry other than "header" must be a PointTier, as RedeemLogFragment builds them, or
        // this cast throws ClassCastException.
        val item = allList!![position] as PointTier

        val itemHolder = holder as ItemViewHolder

        // name must match the input pattern or parse throws ParseException; the output keeps only
        // year, month and day.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd")

        itemHolder.titleView.text = item.description
        itemHolder.orderIdView.text = "訂單" + item.id.toString()
        itemHolder.amountView.text = "$"+item.level?.toString()
        itemHolder.dateView.text = outputFormat.format(inputFormat.parse(item.name))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            // Both layouts are inflated without a parent, so layout parameters on their root
            // elements are not applied.
            val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.redeem_list_header, null)
            return HeaderViewHolder(layoutView)
        }
        val layoutView = LayoutInflater.from(parent.context).inflate(R.layout.redeem_log_item, null)
        return ItemViewHolder(layoutView)
    }

    /**
     * The header row binds nothing; its content comes entirely from redeem_list_header.
     */
    private class HeaderViewHolder(internal var view: View) : RecyclerView.ViewHolder(view)

    private class ItemViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.app_points_redeem_log_title_text_view)

        val orderIdView: TextView = view.findViewById(R.id.app_points_redeem_order_id_text_view)

        val amountView: TextView = view.findViewById(R.id.app_points_redeem_points_text_view)

        val dateView: TextView = view.findViewById(R.id.app_points_redeem_date_text_view)

    }
}

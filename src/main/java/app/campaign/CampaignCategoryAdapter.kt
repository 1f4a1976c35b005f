/*
 * Supplies rows for an AdapterView list of campaign sections, each a TextView showing the
 * section's subtitle, with at most one row styled as selected. The owner calls
 * setSelectedPosition, which stores the index and calls notifyDataSetChanged so every visible row
 * is bound again through getView. The initial -1 matches no row, so nothing is highlighted until a
 * position is set. getView reuses recycled rows through the view holder kept in each row's tag.
 */
package app.campaign

import com.dradadex.projectx.R
import app.resources.ResourceIds
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import kuo.android.app.model.CampaignSection

class CampaignCategoryAdapter(
    private val context: Context,
    private val campaignCategoryDetails: List<CampaignSection>
) : BaseAdapter() {
    private class TabMenuViewHolder {
        var textView: TextView? = null
    }

    /**
     * -1 means no selection, and any index outside 0 until getCount() likewise leaves every row
     * unhighlighted.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return campaignCategoryDetails.size
    }

    override fun getItem(position: Int): Any {
        return campaignCategoryDetails[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val tabMenuHolder: TabMenuViewHolder
        var view = convertView
        // A recycled row already carries its holder in its tag, so inflation and the view lookup
        // run only when no view is handed back for reuse.
        if (view == null) {
            val layoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.row_campaign_category_menu, null)
            tabMenuHolder = TabMenuViewHolder()
            tabMenuHolder.textView = view!!.findViewById(ResourceIds.resourceId2131363739) as TextView
            view.tag = tabMenuHolder
        } else {
            tabMenuHolder = view.tag as TabMenuViewHolder
        }
        // Both branches set the background and the text color because a recycled row may still
        // show the other state.
        if (selectedPosition == position) {
            tabMenuHolder.textView!!.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
            tabMenuHolder.textView!!.setTextColor(ContextCompat.getColor(context, R.color.selectedTabText))
        } else {
            tabMenuHolder.textView!!.setBackgroundColor(-1)
            tabMenuHolder.textView!!.setTextColor(Color.parseColor("#444444"))
        }
        tabMenuHolder.textView!!.text = campaignCategoryDetails[position].subtitle
        return view
    }
}

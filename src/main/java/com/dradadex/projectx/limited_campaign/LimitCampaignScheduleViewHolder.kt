/*
 * Builds and restyles the schedule header of a flash sale list: an optional golden header for a
 * leading tab of type "limited", plus a TabLayout with one custom tab view for each schedule
 * entry. createTabView creates the tabs, sizing each one from the screen width and disabling the
 * last one. The tab select and unselect methods then restyle a tab's time and wording views, while
 * the limited pair restyles the golden header's views. Each unselect method restores normal
 * typeface and plain colors. The holder stores no selection state, so callers must pass the tab or
 * position to restyle.
 */
package com.dradadex.projectx.limited_campaign

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowLimitCampaignScheduleBinding
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.getThemeColorRes
import com.dradadex.projectx.utils.setBackgroundResource
import com.dradadex.projectx.utils.setTextColorResource
import com.dradadex.projectx.widget.Shape

class LimitCampaignScheduleViewHolder(binding: RowLimitCampaignScheduleBinding): RecyclerView.ViewHolder(binding.root) {

    private val TAG = LimitCampaignScheduleViewHolder::class.java.simpleName

    val binding: RowLimitCampaignScheduleBinding

    init {
        this.binding = binding
    }

    /**
     * Inflates one custom tab view for item and also sets the TabLayout mode from the full list
     * size; because it runs once per tab, the mode and golden header width are set again to the
     * same values on each call.
     */
    private fun getTabView(list: List<FlashSaleTab?>, item: FlashSaleTab, isTabClickable: Boolean): View {
        // The view is inflated without a parent, so it only gets layout params from
        // setTabViewWidth.
        val tabView =  LayoutInflater.from(itemView.context).inflate(
            R.layout.row_limit_time, null
        )

        // More than three tabs scroll, with three tabs filling the screen width
        if (list.size > 3) {
            // With 5 tabs, each one gets a third of the screen width and the other two are reached
            // by scrolling; the tab's own indicator view is collapsed to zero width.
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            tabView.findViewById<View>(R.id.tab_indicator).layoutParams.width = 0
            setTabViewWidth(tabView, 3)
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            // With 2 tabs, each takes half the screen; list.size is at least 1 here because item
            // comes from the list, so the division in setTabViewWidth has a non-zero divisor.
            setTabViewWidth(tabView, list.size)
        }

        setTabView(tabView, item, isTabClickable)
        return tabView
    }

    /**
     * Fills in the time and wording views; for the last tab, the wording is hidden and the time
     * view gets fresh wrap-content params with zero margins, which replace the params it was
     * inflated with, including any constraints.
     */
    private fun setTabView(tabView: View, item: FlashSaleTab, isTabClickable: Boolean) {
        val tvTime = tabView.findViewById<TextView>(R.id.tv_time)
        tvTime.text = item.title
        val tvSubtitle = tabView.findViewById<TextView>(R.id.tv_wording)
        tvSubtitle.text = item.subtitle
        tvSubtitle.text = item.subtitle
        if (isTabClickable) {
            tvSubtitle.visibility = View.GONE
            tvTime.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
        }
    }

    private fun setTabViewWidth(tabView: View, tabSize: Int) {
        // The screen size comes back as a map read by the "Width" key, and a missing entry skips
        // all sizing. Example: a 1080 px wide screen with tabSize 3 gives 360 px to both the
        // golden header and the tab view.
        val screenWidth = itemView.context.getScreenPixelsSize()["Width"]
        screenWidth?.let {
            binding.clGoldenTab.layoutParams = binding.clGoldenTab.layoutParams.apply {
                width = screenWidth / tabSize
            }
            tabView.layoutParams = ConstraintLayout.LayoutParams(screenWidth / tabSize, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    public fun createTabView(tabs: List<FlashSaleTab>) {
        // tabs must be non-empty, because first() throws NoSuchElementException otherwise. A
        // leading "limited" tab fills the golden header and still gets its own entry in the
        // TabLayout below.
        if (tabs.first().type == "limited") {
            val limitedTab = tabs.first()

            binding.clGoldenTab.visibility =  View.VISIBLE
            binding.tvTime.text = limitedTab.title
            binding.tvSubtitle.text = limitedTab.subtitle
        } else {
            binding.clGoldenTab.visibility =  View.GONE
        }
        XLog.i(TAG, "tabs.size: "+tabs.size)
        tabs.forEachIndexed { index, item ->
            // The last tab is shown without subtitle and disabled
            val tabClickable = (tabs.size == index + 1)
            val tab = binding.tabLayout.newTab()
            tab.customView = getTabView(tabs, item, tabClickable)
            if (tabClickable) {
                // The tab's view is disabled after its custom view is set and before it is added,
                // so taps on it are not handled.
                tab.view.isEnabled = false
            }
            binding.tabLayout.addTab(tab)
        }
    }

    /**
     * Marks a tab as selected with a bold white time and theme-colored wording on a white rounded
     * shape. A null tab, or one without these views, changes nothing. Text size is left as is,
     * while the unselect path sets it to 16sp.
     */
    public fun setFlashSaleTabSelectView(tab: TabLayout.Tab?) {

        val timeTv = tab?.view?.findViewById<TextView>(R.id.tv_time)
        timeTv?.typeface = Typeface.DEFAULT_BOLD
        timeTv?.setTextColorResource(R.color.white)

        val wordingTv = tab?.view?.findViewById<TextView>(R.id.tv_wording)
        wordingTv?.setTextColorResource(itemView.context.getThemeColorRes())
        wordingTv?.let {
            Utils.setBackgroundShape(
                itemView.context,
                it,
                Shape(
                    R.drawable.bg_corners_8_white_without_stroke,
                    null,
                    R.color.white
                )
            )
        }
    }

    public fun setFlashSaleTabUnselectView(position: Int?) {

        // The tab is looked up by position; a null or out-of-range position gives a null tab, and
        // then the call changes nothing.
        val tab = position?.let { binding.tabLayout.getTabAt(it) }

        val timeTv = tab?.view?.findViewById<TextView>(R.id.tv_time)
        timeTv?.textSize = 16f
        timeTv?.typeface = Typeface.DEFAULT
        timeTv?.setTextColorResource(R.color.white)

        val wordingTv = tab?.view?.findViewById<TextView>(R.id.tv_wording)
        wordingTv?.setTextColorResource(R.color.white)
        // The transparent resource clears the white shape that the select path put behind the
        // wording.
        wordingTv?.setBackgroundResource(R.color.transparent)
    }

    /**
     * Golden header counterpart of the tab styling: bold time and subtitle, with white subtitle
     * text on a theme-colored rounded shape.
     */
    public fun setLimitedTabSelectView() {
        binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
        binding.tvSubtitle.setTextColorResource(R.color.white)
        binding.tvTime.typeface = Typeface.DEFAULT_BOLD
        Utils.setBackgroundShape(
            itemView.context,
            binding.tvSubtitle,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                itemView.context.getThemeColorRes()
            )
        )
    }

    /**
     * Reverses the golden header select styling: the theme color moves from the subtitle's
     * background to its text, and the shape behind it becomes transparent.
     */
    public fun setLimitedTabUnselectView() {
        binding.tvSubtitle.typeface = Typeface.DEFAULT
        binding.tvTime.typeface = Typeface.DEFAULT
        binding.tvSubtitle.setTextColorResource(itemView.context.getThemeColorRes())
        Utils.setBackgroundShape(
            itemView.context,
            binding.tvSubtitle,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                R.color.transparent
            )
        )
    }
}

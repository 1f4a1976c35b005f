/*
 * Binds FlashSaleModel rows to four holder types, picked by each row's type, and reports to the
 * page through a FlashSaleAdapterActionListener. The tabs row takes its tabs from setApitabs, or
 * from the view model if none were set. A tab selection sends OnRowScheduleViewTabClick and then
 * CallGroupsApi. While the adapter is attached, a scroll listener keeps a running scroll offset
 * and uses it for the background offset, the toolbar opacity and the current top group. Commodity
 * taps go through FlashSaleAdapterClickHandler, which setCallback can replace.
 */
package com.dradadex.projectx.limited_campaign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.databinding.RowFlashSaleFooterBinding
import com.dradadex.projectx.databinding.RowFlashSaleItemBinding
import com.dradadex.projectx.databinding.RowLimitCampaignGroupHeaderViewBinding
import com.dradadex.projectx.databinding.RowLimitCampaignScheduleBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleModel
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

/**
 * The flash-sale list: FlashSaleModel rows of type 0 (the schedule tabs), 1 (a group header with
 * its countdown), 2 (a commodity) and 3 (the footer). Scrolling is reported to the page as
 * FlashSaleAction values (background offset, toolbar opacity, the group now on top).
 */
class FlashSaleAdapter(
    private val scope: LifecycleCoroutineScope,
    private val vm: FlashSaleFragmentViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setFlashSaleList is called; while it is null, the list shows no rows.
     */
    var flashSaleList: List<FlashSaleModel>? = null
        private set
    /** How far the list has scrolled from its top, in px; the page resets it when the list is replaced. */
    var recyclerViewScrollY = 0

    /**
     * When this is null, bindTabs reads vm.flashSaleTabs instead.
     */
    private var apiTabs: List<FlashSaleTab>? = null
    /**
     * A default handler, so taps are throttled even if setCallback is never called.
     */
    private var callback = FlashSaleAdapterClickHandler()
    /**
     * While this is null, every action and tap is dropped by the safe calls.
     */
    private var listener: FlashSaleAdapterActionListener? = null
    /**
     * List index of the group last sent as SetHeaderView; -1 means none has been sent for the
     * current list.
     */
    private var topGroupPosition = -1

    fun setCallback(callback: FlashSaleAdapterClickHandler) {
        this.callback = callback
    }

    fun setFlashSaleAdapterActionListener(listener: FlashSaleAdapterActionListener) {
        this.listener = listener
    }

    fun setApitabs(tabs: List<FlashSaleTab>?) {
        apiTabs = tabs
    }

    /**
     * Resetting topGroupPosition makes the header be sent again, even when the new list has a
     * group at the same index.
     */
    fun setFlashSaleList(list: List<FlashSaleModel>) {
        flashSaleList = list
        topGroupPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount() = flashSaleList?.size ?: 0

    /**
     * A position outside the list falls back to the footer type.
     */
    override fun getItemViewType(position: Int) = flashSaleList?.getOrNull(position)?.type ?: TYPE_FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 0, 1 or 2 gets a footer holder.
        return when (viewType) {
            TYPE_TABS -> LimitCampaignScheduleViewHolder(RowLimitCampaignScheduleBinding.inflate(inflater, parent, false))
            TYPE_GROUP -> FlashSaleGroupViewHolder(RowLimitCampaignGroupHeaderViewBinding.inflate(inflater, parent, false))
            TYPE_COMMODITY -> FlashSaleItemViewHolder(RowFlashSaleItemBinding.inflate(inflater, parent, false))
            else -> FooterViewHolder(RowFlashSaleFooterBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no model at the position, the holder is left as inflated.
        val model = flashSaleList?.getOrNull(position) ?: return
        when (holder) {
            is LimitCampaignScheduleViewHolder -> bindTabs(holder)
            is FlashSaleGroupViewHolder -> {
                val group = model.flashSaleGroup
                holder.binding.tvGroupTitle.text = group?.title
                // The countdown title wins over the subtitle when both are present.
                holder.binding.tvGroupSubtitle.text = group?.countDownTitle ?: group?.subtitle
                val deadline = group?.countDownTime
                if (deadline.isNullOrBlank()) {
                    holder.binding.countDownView.visibility = View.GONE
                } else {
                    holder.binding.countDownView.visibility = View.VISIBLE
                    // The countdown runs in the lifecycle scope passed to the adapter.
                    holder.binding.countDownView.start(deadline, scope)
                }
            }
            is FlashSaleItemViewHolder -> model.flashSaleCommodity?.let { bindCommodity(holder, it, position) }
            is FooterViewHolder -> holder.binding.tvFooter.text = "已經到底囉"
        }
    }

    /** The tabs row is built once per holder; its tabs select the page's tab of the same position. */
    private fun bindTabs(holder: LimitCampaignScheduleViewHolder) {
        val tabs = apiTabs ?: vm.flashSaleTabs.value?.tabs
        // A tab count above zero means this holder is already built; returning keeps a rebind from
        // adding duplicate tabs and a second listener.
        if (tabs.isNullOrEmpty() || holder.binding.tabLayout.tabCount > 0) return
        holder.createTabView(tabs)
        // Without a listener, the row starts on tab 0.
        val initPosition = listener?.tabInitPosition ?: 0
        if (initPosition == LIMITED_TAB) {
            holder.setLimitedTabSelectView()
        } else {
            // An initPosition beyond the tab count gives a null tab, so nothing is selected.
            holder.binding.tabLayout.getTabAt(initPosition)?.select()
            holder.setFlashSaleTabSelectView(holder.binding.tabLayout.getTabAt(initPosition))
        }
        // The page's sticky header and background follow the tab the row starts on.
        listener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(initPosition))
        // The listener is added after the first select, so the starting tab sends no CallGroupsApi
        // from here.
        holder.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabPosition = tab?.position ?: return
                holder.setLimitedTabUnselectView()
                holder.setFlashSaleTabSelectView(tab)
                // The page's sticky header follows this selection without loading the groups twice.
                vm.isRowTabClick.value = true
                listener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(tabPosition))
                listener?.onFlashSaleAction(FlashSaleAction.CallGroupsApi(tabPosition))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                holder.setFlashSaleTabUnselectView(tab?.position)
            }

            // Reselecting the current tab does nothing, so the groups are not loaded again.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        holder.binding.clGoldenTab.setOnClickListener(LimitedRowClick(holder))
    }

    /**
     * Clearing the TabLayout selection with selectTab(null) makes a later tap on the tab that was
     * selected count as a new selection. The limited tab loads its groups with tab position 0.
     */
    private inner class LimitedRowClick(private val holder: LimitCampaignScheduleViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            holder.setFlashSaleTabUnselectView(holder.binding.tabLayout.selectedTabPosition)
            holder.binding.tabLayout.selectTab(null)
            holder.setLimitedTabSelectView()
            listener?.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(LIMITED_TAB))
            listener?.onFlashSaleAction(FlashSaleAction.CallGroupsApi(0))
        }
    }

    private fun bindCommodity(holder: FlashSaleItemViewHolder, item: FlashSaleCommodity, position: Int) {
        val itemBinding = holder.binding
        itemBinding.tvCommodityName.text = item.name
        itemBinding.tvDisplayPrice.text = item.wordings?.primary?.displayPrice
        itemBinding.tvDisplayPriceSuffix.text = item.wordings?.primary?.displayPriceSuffix
        val label = item.labels?.firstOrNull()
        // The label is shown only when the first label has non-blank text. Its colour goes through
        // Utils.parseColor, with "#FF0000" as the default.
        itemBinding.tvLabel.visibility = if (label?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        itemBinding.tvLabel.text = label?.text
        label?.color?.let { itemBinding.tvLabel.setTextColor(Utils.parseColor(it, "#FF0000")) }
        // isAdult is false here, so a flash-sale tile is never covered.
        itemBinding.ivCommodity.setData(
            Images(null, item.images?.frames, item.images?.details?.firstOrNull()),
            false,
            ProjectXInitializedManager.isFromBuy123()
        )
        // A missing sale progress shows as 0.
        itemBinding.progressBar.progress = item.saleProgress?.percent ?: 0
        when (item.ctaType) {
            FlashSaleCommodity.CtaType.REMIND -> holder.setRemindView(holder, item)
            FlashSaleCommodity.CtaType.CANCEL_REMIND -> holder.setCancelRemindView(holder, item)
            FlashSaleCommodity.CtaType.SALE -> holder.setSaleView(holder, item)
            FlashSaleCommodity.CtaType.SOLD_OUT_LIMIT -> holder.setSoldOutLimitedView(holder, item)
            FlashSaleCommodity.CtaType.SOLD_OUT_NORMAL -> holder.setSoldOutNormalView(holder, item)
        }
        // The position is read at tap time, not captured at bind, so it follows later list
        // changes. It is -1 (NO_POSITION) while the row is being removed.
        itemBinding.tvCta.setOnClickListener { callback.onCtaClick(listener, item, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener { callback.onItemClick(listener, item, holder.bindingAdapterPosition) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The same listener object is removed in onDetachedFromRecyclerView, so scrolls are
        // reported only while the adapter is attached.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The offset is a running sum of dy rather than a value read from the view, so it is
            // right only if every scroll since the last reset was seen.
            recyclerViewScrollY += dy
            val atTop = !recyclerView.canScrollVertically(-1)
            // At the top, the sum is reset to 0, which removes any drift, and -1 is sent as the
            // background offset.
            if (atTop) recyclerViewScrollY = 0
            listener?.onFlashSaleAction(FlashSaleAction.SetBackgroundImageOffset(if (atTop) -1f else recyclerViewScrollY.toFloat()))
            val fadeDistance = Utils.dpToPx(TOOLBAR_FADE_DP).toFloat()
            // Opacity grows linearly over 120 dp. For example, with a fade distance of 360 px, a
            // 180 px scroll gives 0.5, and any scroll of 360 px or more gives 1.
            listener?.onFlashSaleAction(FlashSaleAction.SetToolBarTransparentPercentage((recyclerViewScrollY / fadeDistance).coerceIn(0f, 1f)))
            listener?.onFlashSaleAction(FlashSaleAction.OnScroll(dy))
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { reportTopGroup(it.findFirstVisibleItemPosition()) }
        }
    }

    /** The page's header shows the group whose rows are at the top of the list. */
    private fun reportTopGroup(firstVisible: Int) {
        val list = flashSaleList ?: return
        if (firstVisible < 0) return
        // Walks back from the first visible row to the nearest group row at or above it. For rows
        // [tabs, group, item, item, group, item], first visible 3 gives 1; first visible 0 finds
        // no group, so nothing is sent.
        val groupPosition = (firstVisible downTo 0).firstOrNull { list.getOrNull(it)?.type == TYPE_GROUP } ?: return
        // Sending only on a change keeps the page from updating its header on every scroll step.
        if (groupPosition == topGroupPosition) return
        topGroupPosition = groupPosition
        val group = list[groupPosition].flashSaleGroup
        listener?.onFlashSaleAction(FlashSaleAction.SetHeaderView(group?.title, group?.countDownTime))
    }

    class FooterViewHolder(val binding: RowFlashSaleFooterBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * FlashSaleModel.type values must use these numbers, since getItemViewType returns them
         * unchanged.
         */
        const val TYPE_TABS = 0
        const val TYPE_GROUP = 1
        const val TYPE_COMMODITY = 2
        const val TYPE_FOOTER = 3
        /** The tab position that stands for the limited tab. */
        const val LIMITED_TAB = 999
        /**
         * Scroll distance over which the toolbar goes from transparent to fully opaque.
         */
        private const val TOOLBAR_FADE_DP = 120
    }
}

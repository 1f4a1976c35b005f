/*
 * Binds a list of search-filter sections, each row holding a title, a subtitle and a nested grid
 * of filter items whose adapter comes from getSearchFilterItemAdapterBy. setData replaces the
 * sections and drops every cached item adapter. onBindViewHolder then picks a grid layout by
 * section type, limits how many items show at first, and decides whether the section starts
 * expanded. That decision comes from the item adapter's stored flag or, failing that, from whether
 * a selected item lies beyond the first visible rows. Dragging the list and tapping a section both
 * hide the soft keyboard through the context saved in onCreateViewHolder.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionBinding
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlin.math.ceil

class V2SearchFilterSectionAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    private val listener: V2SearchFilterItemListener? = null,
) : RecyclerView.Adapter<V2SearchFilterSectionAdapter.V2SearchFilterSectionViewHolder>() {
    private val tag = V2SearchFilterSectionAdapter::class.java.simpleName

    // this is our data source
    private var dataset: ArrayList<V2SearchFilterSection> = arrayListOf()
    /**
     * Item adapters cached by section position, so a row keeps its item adapter and its expanded
     * state across rebinds until setData clears the cache.
     */
    private var adapterMap = ArrayMap<Int, V2SearchFilterItemAdapter>()
    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created, so keyboard hiding and grid creation need a holder to exist first.
     */
    private var ctx: Context? = null
    private var isDragScrolling = false
    /**
     * Each count is a number of grid rows, not items, because getInitVisibleCount multiplies it by
     * the span count. Image pills therefore show one row of four at first.
     */
    private val pillInitVisibleRowCount: Int = 2
    private val nestedPillInitVisibleCount: Int = 4
    private val imagePillInitVisibleCount: Int = 1
    private val toggleInitVisibleCount: Int = 4

    /**
     * Returns span count times row count, e.g. 3 columns × 2 rows = 6 items. A view without a
     * GridLayoutManager counts as one column.
     */
    private fun getInitVisibleCount(rv: RecyclerView?, initVisibleRowCount: Int): Int {
        return ((rv?.layoutManager as? GridLayoutManager)?.spanCount ?: 1) * initVisibleRowCount
    }

    /**
     * Creates the item adapter for a position only when none is cached. Every call then copies the
     * section's current userInputValue onto it, so a reused adapter sees fresh selections.
     */
    private fun getSearchFilterItemAdapterBy(position: Int): V2SearchFilterItemAdapter? {
        val userInputValue = getUserInputValueBy(position)
        if (!adapterMap.containsKey(position) || adapterMap[position] == null) {
            adapterMap[position] = V2SearchFilterItemAdapter(position, lifecycleScope, dataset.getOrNull(position), listener)
        }
        adapterMap[position]?.userInputValue = userInputValue
        XLog.e(tag, "getSearchFilterItemAdapterBy, adapterMap[$position]=${adapterMap[position]}")
        return adapterMap[position]
    }

    /**
     * Returns the section's userInputValue, or null when the position is out of range or the
     * section has no input.
     */
    private fun getUserInputValueBy(position: Int): ArrayMap<String, String>? {
        return if (dataset.getOrNull(position)?.userInputValue == null) {
            null
        } else {
            dataset.getOrNull(position)?.userInputValue
        }
    }

    /**
     * Scans items from last to first and tests only the last selected one. It returns true when
     * that item's index is at or beyond initVisibleCount. Example: 6 visible, selected titles
     * "A,F", F at index 7 → true.
     */
    private fun selectedPositionOverInitVisibleIndex(userInputValue: ArrayMap<String, String>?, initVisibleCount: Int, section: V2SearchFilterSection?): Boolean {
        // Nested pills ignore userInputValue. An item counts as selected when any entry in its
        // subSelections holds true.
        if (section?.type == "nested_pill") {
            for (selectedPosition in section.items.orEmpty().size - 1 downTo 0) {
                section.items?.getOrNull(selectedPosition)?.subSelections?.let {
                    for (index in (0 until it.size())) {
                        val isSubSelected = it.valueAt(index)
                        if (isSubSelected) {
                            XLog.e(tag, "selectedPositionOverInitVisibleIndex33,1 selectedPosition=$selectedPosition, initVisibleCount=$initVisibleCount")
                            return (selectedPosition >= initVisibleCount)
                        }
                    }
                }
            }
        } else {
            for (selectedPosition in section?.items.orEmpty().size - 1 downTo 0) {
                // Other types match item titles against the comma-separated value stored under the
                // section key. Blank titles are skipped.
                val selectedTitles = userInputValue?.get(section?.key)?.split(",")
                val title = section?.items?.getOrNull(selectedPosition)?.title
                if (!title.isNullOrBlank() && selectedTitles != null && selectedTitles.contains(section?.items?.getOrNull(selectedPosition)?.title!!)) {
                    return (selectedPosition >= initVisibleCount)
                }
            }
        }
        // With nothing selected this is false for any count of zero or more.
        return (-1 >= initVisibleCount)
    }

    /**
     * Has no effect unless the RecyclerView's adapter is already a V2SearchFilterItemAdapter, so
     * the adapter must be set before this runs.
     */
    private fun setInitVisibleCount(rv: RecyclerView?, initVisibleRowCount: Int) {
        (rv?.adapter as? V2SearchFilterItemAdapter)?.setDefaultDisplayRowCount(getInitVisibleCount(rv, initVisibleRowCount))
    }

    /**
     * Null is stored as collapsed.
     */
    private fun setShowMoreExpanded(rv: RecyclerView?, isShowMoreExpand: Boolean?) {
        (rv?.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded = isShowMoreExpand ?: false
    }

    override fun getItemCount(): Int = dataset.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Hides the keyboard only for scrolls that happen while the user is dragging. Fling and
        // programmatic scrolls leave it open.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isUserScrolling = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                XLog.w(tag, "onAttachedToRecyclerView222, onScrollStateChanged, newState=$newState")
                // 判斷是否為使用者手動觸發的滾動狀態
                isUserScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isUserScrolling) {
                    XLog.i(tag, "onAttachedToRecyclerView222, onScrolled, 使用者手動觸發的 onScroll 事件在這裡進行相應的處理")
                    ctx?.hideSoftKeyboard(recyclerView.applicationWindowToken)
                } else {
                    XLog.i(tag, "onAttachedToRecyclerView222, onScrolled, 非使用者手動觸發的 onScroll 事件在這裡進行相應的處理")
                }
            }
        })
    }

    /**
     * Removes all old rows before inserting the new ones. A null or empty list leaves the adapter
     * empty, and clearing adapterMap resets every section's expanded state.
     */
    fun setData(newData: List<V2SearchFilterSection>?) {
        XLog.i(tag, "setData, _dataset.size=${newData?.size}")
        val oldSize = dataset.size
        dataset.clear()
        adapterMap.clear()
        notifyItemRangeRemoved(0, oldSize)
        if (!newData.isNullOrEmpty()) {
            dataset.addAll(newData)
        }
        notifyItemRangeInserted(0, itemCount)
        XLog.d(tag, "setData, this.dataset=${dataset}")
    }

    override fun onBindViewHolder(holder: V2SearchFilterSectionViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder: position=$position")
        val sectionData = dataset.getOrNull(position)
        holder.binding.rowHeaderIconIv.setVisibleOrGone(!sectionData?.sectionTitle.isNullOrBlank())
        holder.binding.rowSectionTitleTv.setVisibleOrGone(!sectionData?.sectionTitle.isNullOrBlank())
        holder.binding.rowSectionTitleTv.text = sectionData?.sectionTitle
        holder.binding.rowSectionSubtitleTv.setVisibleOrGone(!sectionData?.sectionSubtitle.isNullOrBlank())
        holder.binding.rowSectionSubtitleTv.text = sectionData?.sectionSubtitle
        holder.binding.rowSectionSubtitleTv.setTextColor(Utils.parseColor(sectionData?.subtitleColor.orEmpty()))
        // The item adapter must be attached before the type branches below, because
        // setInitVisibleCount, setShowMoreExpanded and getIsExpandedValue all read it from the
        // RecyclerView.
        holder.binding.searchFilterItemRv.adapter = getSearchFilterItemAdapterBy(position)

        XLog.v(tag, "onBindViewHolder, position=$position, type=${sectionData?.type}, columns=${sectionData?.columns}")
        when (sectionData?.type) {
            "pill" -> {
                // A missing column count falls back to a single column.
                val spanCount = sectionData?.columns ?: 1
                holder.binding.searchFilterItemRv.layoutManager = GridLayoutManager(ctx, spanCount)
                setInitVisibleCount(holder.binding.searchFilterItemRv, pillInitVisibleRowCount)
                val isShowMoreExpand = holder.getIsExpandedValue(sectionData)
                setShowMoreExpanded(holder.binding.searchFilterItemRv, isShowMoreExpand)
                holder.updateShowMoreText(position, isShowMoreExpand)
                // Show-more appears only when the grid needs more rows than the initial limit.
                // Example: 7 items in 3 columns → ceil(2.33) = 3 > 2 → shown.
                holder.binding.showMoreLayout.setVisibleOrGone(ceil(sectionData?.items.orEmpty().size.toDouble() / spanCount) > pillInitVisibleRowCount)
            }

            "range" -> {
                // Range sections show every item and never offer show-more.
                val spanCount = sectionData?.columns ?: 1
                holder.binding.searchFilterItemRv.layoutManager = GridLayoutManager(ctx, spanCount)
                holder.binding.showMoreLayout.setVisibleOrGone(false)
            }

            "image_pill" -> {
                // Image pills ignore the section's columns and always use four. Example: 5 items →
                // ceil(1.25) = 2 rows > 1 → show-more shown.
                val spanCount = 4
                holder.binding.searchFilterItemRv.layoutManager = GridLayoutManager(ctx, spanCount)
                setInitVisibleCount(holder.binding.searchFilterItemRv, imagePillInitVisibleCount)
                val isShowMoreExpand = holder.getIsExpandedValue(sectionData)
                setShowMoreExpanded(holder.binding.searchFilterItemRv, isShowMoreExpand)
                holder.updateShowMoreText(position, isShowMoreExpand)
                holder.binding.showMoreLayout.setVisibleOrGone(ceil(sectionData?.items.orEmpty().size.toDouble() / spanCount) > imagePillInitVisibleCount)
            }

            "toggle" -> {
                val spanCount = sectionData?.columns ?: 1
                holder.binding.searchFilterItemRv.layoutManager = GridLayoutManager(ctx, spanCount)
                setInitVisibleCount(holder.binding.searchFilterItemRv, toggleInitVisibleCount)
                val isShowMoreExpand = holder.getIsExpandedValue(sectionData)
                setShowMoreExpanded(holder.binding.searchFilterItemRv, isShowMoreExpand)
                holder.updateShowMoreText(position, isShowMoreExpand)
                holder.binding.showMoreLayout.setVisibleOrGone(ceil(sectionData?.items.orEmpty().size.toDouble() / spanCount) > toggleInitVisibleCount)
            }

            "nested_pill" -> {
                val spanCount = sectionData?.columns ?: 1
                val userInputValue = getUserInputValueBy(position)
                // This is computed before the new layout manager is set, so it reflects the
                // previous span count and only feeds the log.
                val getInitVisibleCount = getInitVisibleCount(holder.binding.searchFilterItemRv, nestedPillInitVisibleCount)
                XLog.v(tag, "onBindViewHolder, nested_pill, spanCount=$spanCount, getUserInputValueBy($position)=$userInputValue, getInitVisibleCount(nestedPillInitVisibleCount)=$getInitVisibleCount")
                holder.binding.searchFilterItemRv.layoutManager = GridLayoutManager(ctx, spanCount)
                setInitVisibleCount(holder.binding.searchFilterItemRv, nestedPillInitVisibleCount)
                val isShowMoreExpand = holder.getIsExpandedValue(sectionData)
                setShowMoreExpanded(holder.binding.searchFilterItemRv, isShowMoreExpand)
                holder.updateShowMoreText(position, isShowMoreExpand)
                holder.binding.showMoreLayout.setVisibleOrGone(ceil(sectionData?.items.orEmpty().size.toDouble() / spanCount) > nestedPillInitVisibleCount)
            }
        }

        // 折疊箭頭
        holder.binding.showMoreLayout.setOnClickListener {
            (holder.binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.apply {
                // Flips the item adapter's expanded state, then refreshes the label and reports
                // the new state with this bind's position and the section's filter type.
                setFilterModuleExpandOrCollapse()
                holder.updateShowMoreText(position, isShowMoreExpanded)
                listener?.onSearchFilterBottomSheetAction(FilterItemAction.OnSectionShowMoreClicked(position, sectionData?.lowerCamelStyleFilterType, isShowMoreExpanded ?: false))
            }
        }
        // Tapping the row, title or subtitle asks the listener to run the filter search and
        // dismisses the keyboard.
        holder.itemView.setOnClickListener {
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            ctx?.hideSoftKeyboard(it.applicationWindowToken)
        }
        holder.binding.rowSectionTitleTv.setOnClickListener {
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            ctx?.hideSoftKeyboard(it.applicationWindowToken)
        }
        holder.binding.rowSectionSubtitleTv.setOnClickListener {
            listener?.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
            ctx?.hideSoftKeyboard(it.applicationWindowToken)
        }
    }

    /**
     * Saves the parent's context for the layout managers and the keyboard calls used later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): V2SearchFilterSectionViewHolder {
        ctx = parent.context
        val binding = RowSearchFilterSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return V2SearchFilterSectionViewHolder(binding)
    }

    /**
     * Declared inner so it can read the adapter's row counts, tag and getUserInputValueBy.
     */
    inner class V2SearchFilterSectionViewHolder(val binding: RowSearchFilterSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns false for range and unknown types. Otherwise it uses the item adapter's stored
         * flag when present, and falls back to checking whether a selection lies past the initial
         * visible items.
         */
        fun getIsExpandedValue(sectionData: V2SearchFilterSection?): Boolean {
            XLog.e(tag, "getIsExpandedValue, sectionData=$sectionData")
            // Despite its name, pillType holds the initial row count for the section's type.
            val pillType = when (sectionData?.type) {
                "pill" -> pillInitVisibleRowCount
                "toggle" -> toggleInitVisibleCount
                "nested_pill" -> nestedPillInitVisibleCount
                "image_pill" -> imagePillInitVisibleCount
                else -> return false
            }
            // Position comes from absoluteAdapterPosition, and the span count comes from the
            // layout manager just set in onBindViewHolder.
            return (binding.searchFilterItemRv.adapter as? V2SearchFilterItemAdapter)?.isShowMoreExpanded ?: getUserInputValueBy(absoluteAdapterPosition)?.let { userInputValue ->
                selectedPositionOverInitVisibleIndex(userInputValue, getInitVisibleCount(binding.searchFilterItemRv, pillType), sectionData)
            } ?: false
        }

        /**
         * Expanded shows the collapse label with the arrow turned 180°. False or null shows the
         * see-more label with the arrow at 0°.
         */
        fun updateShowMoreText(position: Int, isExpanded: Boolean?) {
            XLog.e(tag, "updateShowMoreText, position=$position, isExpanded=$isExpanded")
            if (isExpanded == true) {
                binding.expandArrowTextView.text = "收合"
                binding.expandArrowImageView.rotation = 180F
            } else {
                binding.expandArrowTextView.text = "看更多"
                binding.expandArrowImageView.rotation = 0F
            }
        }
    }
}

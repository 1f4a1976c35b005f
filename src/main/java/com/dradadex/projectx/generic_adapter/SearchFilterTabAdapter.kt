/*
 * Drives a list of FilterRowItem rows on top of GenericAdapter. Each update method changes the
 * matching dataset entry in place, then calls notifyItemChanged so onBindViewHolder rebinds that
 * row with the callback and lifecycle scope given at construction. lastClickedFilterIndex carries
 * the expanded row from one drop-down click to the next, so the next click can collapse it.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.utils.XLog
import java.util.ArrayList

class SearchFilterTabAdapter
constructor(
    dataset: ArrayList<FilterRowItem>,
    private var callback: GenericRowItemInterface.Callback? = null,
    private var lifecycleScope: LifecycleCoroutineScope? = null,

    ) : GenericAdapter<SearchFilter, FilterRowItem>(dataset) {
    private val tag = SearchFilterTabAdapter::class.java.simpleName
    // Starts at -1, which updateRowItem ignores, so the first drop-down click has no earlier row
    // to collapse.
    private var lastClickedFilterIndex = -1

    // Sets one row's expanded flag and clicked filter index, then rebinds it; an empty dataset or
    // a negative index makes it do nothing.
    private fun updateRowItem(targetIndex: Int, clickedFilterIndex: Int, isExpanded: Boolean) {
        XLog.i(tag, "updateRowItem, targetIndex=$targetIndex, clickedFilterIndex=$clickedFilterIndex, isExpanded=$isExpanded")
        if (dataset.isEmpty() || targetIndex < 0) return
        dataset[targetIndex].isExpanded = isExpanded
        dataset[targetIndex].clickedFilterIndex = clickedFilterIndex
        XLog.v(tag, "updateRowItem, isInitSelected=${dataset[targetIndex].isInitSelected}, isExpanded=${dataset[targetIndex].isExpanded}")
        notifyItemChanged(targetIndex)
    }

    // Collapses the previously clicked row, then updates the newly clicked one
    fun updateDropDownArrowIcon(lastClickedFilterIndex: Int, isExpanded: Boolean){
        // The parameter shadows the field, so this.lastClickedFilterIndex is the old row. For
        // example, old 2, new 5 and expanded true leave row 2 collapsed, row 5 expanded, both with
        // clickedFilterIndex 5, and the field at 5; clicking one row twice runs both calls on it,
        // so isExpanded from the second call wins.
        updateRowItem(this.lastClickedFilterIndex, lastClickedFilterIndex, false)
        updateRowItem(lastClickedFilterIndex, lastClickedFilterIndex, isExpanded)
        this.lastClickedFilterIndex = lastClickedFilterIndex
    }

    // getOrNull skips out-of-range positions; otherwise the text is written into the row's model
    // object and that row is rebound.
    fun updateRowItemDisplayCount(position: Int, displayCountAfterTitle: String) {
        dataset.getOrNull(position)?.let {
            XLog.v(
                tag,
                "updateRowItemText, new.modelData.displayCountAfterTitle=${it.modelData.displayCountAfterTitle}, position=$position"
            )
            it.modelData.displayCountAfterTitle = displayCountAfterTitle
            XLog.d(
                tag,
                "updateRowItemText, new.modelData.displayCountAfterTitle=${it.modelData.displayCountAfterTitle}, position=$position"
            )
            notifyItemChanged(position)
        }
    }

    // Same pattern as the count update, for the selected name shown on the row.
    fun updateRowItemDisplaySelectedName(position: Int, displaySelectedName: String) {
        dataset.getOrNull(position)?.let {
            XLog.v(
                tag,
                "updateRowItemText, new.modelData.displaySelectedName=${it.modelData.displaySelectedName}, position=$position"
            )
            it.modelData.displaySelectedName = displaySelectedName
            XLog.d(
                tag,
                "updateRowItemText, new.modelData.displaySelectedName=${it.modelData.displaySelectedName}, position=$position"
            )
            notifyItemChanged(position)
        }
    }

    fun updateRowItemSelectedStatus(position: Int, isSelected: Boolean) {
        XLog.i(tag, "updateRowItemSelectedStatus, position=$position")
        dataset.getOrNull(position)?.let {
            // Stored on the row item rather than its model, and kept until this method changes it
            // again.
            it.isInitSelected = isSelected
            XLog.d(
                tag,
                "updateRowItemSelectedStatus, new.isInitSelected=${it.isInitSelected}, position=$position, displayTitle=${it.modelData.displayTitle}"
            )
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")
        if (super.dataset.isEmpty() || position < 0 || position >= super.dataset.size) return
        val rowItem = dataset[position]
        // initSelected is not passed, so bind receives its default null.
        rowItem.bind(holder.itemView, position, callback, lifecycleScope)
    }
}

package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowSearchFilterItemBinding
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.model.SearchFilter

/**
 * One filter label of the search result header: its title (with the count or the single selected
 * name after it), selected while the filter is in use, its arrow turned up while its drop-down is
 * open. A tap reports the row's position.
 */
class FilterRowItem(
    override var modelData: SearchFilter,
    initSelected: Boolean?
) : GenericRowItemInterface<SearchFilter> {
    override val layoutId: Int = R.layout.row_search_filter_item
    override var isInitSelected: Boolean? = initSelected
    var isExpanded: Boolean = false
    var clickedFilterIndex: Int = -1

    override fun bind(
        view: View,
        position: Int,
        callback: GenericRowItemInterface.Callback?,
        scope: LifecycleCoroutineScope?,
        initSelected: Boolean?
    ) {
        val binding = RowSearchFilterItemBinding.bind(view)
        val selectedName = modelData.displaySelectedName
        binding.filterLabelNameTextView.text =
            if (!selectedName.isNullOrBlank()) selectedName
            else (modelData.displayTitle ?: modelData.title ?: "") + (modelData.displayCountAfterTitle ?: "")
        binding.rowSearchFilterLabelLayout.isSelected = initSelected ?: isInitSelected ?: false
        binding.filterLabelIconImageView.rotation = if (isExpanded && clickedFilterIndex == position) 180f else 0f
        view.setOnClickListener {
            callback?.onRowItemClicked(GenericRowAction.OnSearchFilterRowClicked(position))
        }
    }
}

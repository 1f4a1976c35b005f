package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowSearchFilterCategoryItemBinding
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.model.SearchFilterOption

/**
 * One option of the search result filter drop-down: its text, selected while it is checked. A tap
 * flips the row at once and reports its position; the pending selection is kept by the view model.
 */
class FilterDropDownCategoryRowItem(
    override var modelData: SearchFilterOption,
    initSelected: Boolean?
) : GenericRowItemInterface<SearchFilterOption> {
    override val layoutId: Int = R.layout.row_search_filter_category_item
    override var isInitSelected: Boolean? = initSelected

    override fun bind(
        view: View,
        position: Int,
        callback: GenericRowItemInterface.Callback?,
        scope: LifecycleCoroutineScope?,
        initSelected: Boolean?
    ) {
        val binding = RowSearchFilterCategoryItemBinding.bind(view)
        binding.categoryLabelNameTextView.text = modelData.text ?: modelData.name
        binding.rowCategoryTagConstraintLayout.isSelected = isInitSelected ?: false
        view.setOnClickListener {
            isInitSelected = !(isInitSelected ?: false)
            callback?.onRowItemClicked(GenericRowAction.OnSearchFilterDropDownRowClicked(position))
        }
    }
}

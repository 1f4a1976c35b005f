package com.dradadex.projectx.search

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.utils.OnSingleClickListener

/**
 * The search page's empty-view button: clears every filter and searches again, or (a store search with no
 * result) widens the search to all items.
 */
class SingleClickListener(
    lifecycleScope: LifecycleCoroutineScope,
    private val fragment: XProjSearchFragment,
    private val clearAllFilters: Boolean = true,
) : OnSingleClickListener(lifecycleScope) {

    override fun onSingleClick(view: View) {
        val viewModel = fragment.fViewModel
        if (!clearAllFilters) {
            viewModel.setIsSearchAllWhenStoreSearch(true)
            viewModel.v2FilterHelper().getActivityExtrasMap().remove("store_id")
            fragment.preparedSearchProcess()
        } else if (fragment.isFromBuy123) {
            viewModel.clearSelectedStateMap()
        } else {
            viewModel.v2FilterHelper().clearAll()
            fragment.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
        }
    }
}

/*
 * Turns paging load states into the search result screen's visibility, texts and button actions,
 * deciding only on the refresh state. Loading hides the list and empty view and shows the loading
 * indicator. NotLoading waits, hides loading, reports an empty result, then picks one of two
 * layouts. The first is a filter-empty layout when hint text is shown with a v2 filter selected.
 * Otherwise it is a result-or-empty layout. Error shows the empty view only when the adapter holds
 * no items. All state is read from and written to the fragment's binding, adapter and fViewModel,
 * so the fragment and its view model must already be set up when states arrive.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import kotlinx.coroutines.delay

/**
 * Loading State vs Empty View 主要做邏輯
 *
 */
class XProjSearchFragmentLoadStateCollector internal constructor(
    private val fragment: XProjSearchFragment,
) : suspend (CombinedLoadStates) -> Unit {
    /**
     * Suspending, because the NotLoading branch pauses before reading the adapter count; append
     * and prepend states are only logged, never acted on.
     */
    override suspend fun invoke(loadStates: CombinedLoadStates) {
        XLog.w("loadStateFlowMonitor", "loadStates=$loadStates")
        when (val refreshState = loadStates.refresh) {
            is LoadState.Loading -> {
                fragment.binding.searchedCommodityRv.setVisibleOrGone(false)
                // During a refresh both the list and the empty view are hidden, so neither a stale
                // list nor a stale empty message shows under the loading indicator.
                fragment.binding.xProjSearchResultEmptyView.setVisibleOrGone(false) // Loading 中一律 hide EmptyView
                fragment.fViewModel.showLoading()
            }
            is LoadState.NotLoading -> {
                XLog.e(
                    "registerAdapterDataObserver",
                    "LoadState.NotLoading, layoutManager?.itemCount=" + fragment.binding.searchedCommodityRv.layoutManager?.itemCount + ", xSearchResultAdapter.itemCount=" + fragment.xSearchResultAdapter.itemCount,
                )
                XLog.e(
                    "registerAdapterDataObserver000",
                    "loadStates.append.endOfPaginationReached=" + loadStates.append.endOfPaginationReached + ", " +
                            "xSearchResultAdapter.itemCount=" + fragment.xSearchResultAdapter.itemCount,
                )
                XLog.d(
                    "registerAdapterDataObserver000",
                    "loadStates.prepend.endOfPaginationReached=" + loadStates.prepend.endOfPaginationReached + ", " +
                            "xSearchResultAdapter.itemCount=" + fragment.xSearchResultAdapter.itemCount,
                )

                // Because invoke suspends here, the item counts read below are taken 200 ms after
                // this NotLoading state arrived, and loading stays visible for at least that long.
                delay(200)
                fragment.fViewModel.hideLoading()
                //是否有搜尋結果
                if (fragment.xSearchResultAdapter.itemCount == 0) {
                    XLog.i(
                        "XProjSearchFragment", "sendViewSearch 0, fViewModel.getDejavuRef=" + fragment.fViewModel.getDejavuRef()
                    )
                    // On an empty result the cached top-10 result is cleared before the no-result
                    // report is sent with the dejavu ref and the hint flag.
                    fragment.fViewModel.setCurrentTop10SearchedResult(null)
                    fragment.sendViewSearchForNoResult(fragment.fViewModel.getDejavuRef(), fragment.fViewModel.getShowHintText())
                }

                // The filter showcase gets the tab icon decision and whether the v2 filter tab
                // list is null or empty.
                fragment.initFilterShowcase(fragment.showOrHideFilterTabIcon(),
                    fragment.fViewModel.v2FilterHelper().v2FilterTabLiveData.value.isNullOrEmpty())

                // Hint text shown plus any v2 filter selected means the filters emptied the
                // result: list hidden, empty view and filter UI shown, button offers clearing all
                // filters.
                if (fragment.fViewModel.getShowHintText() && fragment.fViewModel.v2FilterHelper().isAnyFilterSelected()) {
                    fragment.binding.searchedCommodityRv.setVisibleOrGone(false)

                    fragment.binding.xProjSearchResultEmptyView.setVisibleOrGone(true)
                    fragment.binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(true)
                    fragment.binding.filterLabelRv.setVisibleOrInvisible(true)
                    fragment.binding.xProjSearchResultEmptyTextView.text =
                        fragment.getString(R.string.xproj_search_result_page_v2_filter_empty_clear_all_filter_text)
                    fragment.binding.xProjSearchResultEmptyButton.setVisibleOrInvisible(true)
                    fragment.binding.xProjSearchResultEmptyButton.text =
                        fragment.getString(R.string.xproj_search_result_page_empty_clear_all_filter_text)
                    // Built without the force-filter flag that the other branch passes.
                    fragment.binding.xProjSearchResultEmptyButton.setOnClickListener(SingleClickListener(fragment.lifecycleScope, fragment))
                } else {
                    // False only when the adapter is empty and no hint text is shown. Example:
                    // itemCount 0 and hint false gives false. ItemCount 0 and hint true gives
                    // true, so the list stays visible.
                    val hasSearchResult = !(fragment.xSearchResultAdapter.itemCount <= 0 && !fragment.fViewModel.getShowHintText())
                    // Buy123 entries check v1 filters; every other entry checks v2 filters.
                    val forceShowFilterUI = if (fragment.isFromBuy123) {
                        fragment.fViewModel.isV1FilterAnySelected()
                    } else {
                        fragment.fViewModel.v2FilterHelper().isAnyFilterSelected()
                    }

                    val isStoreSearch = !fragment.fViewModel.getStoreId().isNullOrBlank()
                    XLog.d(
                        "XProjSearchFragment", "registerAdapterDataObserver, 是商店搜尋=" + isStoreSearch + ", hasSearchResult=" + hasSearchResult + ", forceShowFilterUI=" + forceShowFilterUI
                                + ", getShowHintText=" + fragment.fViewModel.getShowHintText() + ",  xSearchResultAdapter.itemCount=" + fragment.xSearchResultAdapter.itemCount
                    )

                    // RecyclerView 與 EmptyView 依 hasSearchResult 互斥顯示
                    fragment.binding.searchedCommodityRv.setVisibleOrGone(hasSearchResult) // 是否顯示整個 RecyclerView
                    // The list and the empty view are always set opposite to each other here.
                    fragment.binding.xProjSearchResultEmptyView.setVisibleOrGone(!hasSearchResult)

                    // Tabs and filter labels stay shown on an empty result when a filter is
                    // selected. Example: no results plus a v2 filter selected leaves them visible.
                    fragment.binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(hasSearchResult || forceShowFilterUI)
                    fragment.binding.filterLabelRv.setVisibleOrInvisible(hasSearchResult || forceShowFilterUI)

                    fragment.binding.xProjSearchResultEmptyTextView.text = fragment.getEmptyViewText(forceShowFilterUI)
                    // The button label follows the same flag: clear all filters when a filter
                    // forces the UI, otherwise search all.
                    fragment.binding.xProjSearchResultEmptyButton.text =
                        fragment.getString(if (forceShowFilterUI) R.string.xproj_search_result_page_empty_clear_all_filter_text else R.string.xproj_search_result_page_empty_search_all_text_pcone)

                    // With results the button is always visible. Without results it is hidden when
                    // store id is blank or search-all is on, and no v1 filter is selected.
                    // Example: no results, store id set, search-all off gives visible. No results,
                    // blank store id, no v1 filter gives hidden.
                    val visibility = if (hasSearchResult) true else !((fragment.fViewModel.getStoreId().isNullOrBlank() || fragment.fViewModel.getIsSearchAllWhenStoreSearch()) && !fragment.fViewModel.isV1FilterAnySelected())
                    fragment.binding.xProjSearchResultEmptyButton.setVisibleOrGone(visibility)
                    // The click listener receives forceShowFilterUI, so one listener type serves
                    // both the clear-filter and search-all actions.
                    fragment.binding.xProjSearchResultEmptyButton.setOnClickListener(SingleClickListener(fragment.lifecycleScope, fragment, forceShowFilterUI))
                }
            }
            is LoadState.Error -> {
                // An error with items already loaded keeps the list; only an empty adapter
                // switches to the empty view.
                val loadStatesIsEmpty = fragment.xSearchResultAdapter.itemCount == 0 // 沒有任何項目時才顯示 empty_view

                fragment.binding.searchedCommodityRv.setVisibleOrGone(!loadStatesIsEmpty)
                fragment.binding.xProjSearchedResultTabLayout.setVisibleOrInvisible(!loadStatesIsEmpty || fragment.fViewModel.v2FilterHelper().isAnyFilterSelected())

                // With items the filter icon container is always shown; when empty it shows only
                // if a v2 filter is selected.
                fragment.binding.xSearchFilterTabIconContainer.setVisibleOrInvisible(
                    if (loadStatesIsEmpty) fragment.fViewModel.v2FilterHelper().isAnyFilterSelected() else true,
                )

                fragment.binding.xProjSearchResultEmptyView.setVisibleOrGone(loadStatesIsEmpty)

                // A blank or null store id picks the normal-search text, otherwise the merchant
                // text; a null keyword falls back to a fixed literal.
                val resultText = if (fragment.fViewModel.getStoreId().isNullOrBlank()) {
                    fragment.getString(R.string.xproj_search_result_page_normal_search_empty_text_pcone, fragment.fViewModel.getSearchKeywordTextLiveData().value ?: "商品關鍵字啊…")
                } else {
                    fragment.getString(R.string.xproj_search_result_page_merchant_search_empty_text_pcone, fragment.fViewModel.getSearchKeywordTextLiveData().value ?: "商品關鍵字啊…")
                }

                fragment.binding.xProjSearchResultEmptyTextView.text = resultText

                // Unlike NotLoading, loading is hidden here with no delay, after the views are
                // updated.
                fragment.fViewModel.hideLoading()
            }
            else -> {
                XLog.d("loadStateFlowMonitor", "5 else")
            }
        }
    }
}

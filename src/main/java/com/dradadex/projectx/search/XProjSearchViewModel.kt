/*
 * Backs a search screen: it holds filter selections, builds the query map for the paged search,
 * and exposes LiveData for the filter bar, drop-down panel, keyword, login state, cart count,
 * points and layout mode. For the v1 header filters, getV1FilterTabItem loads filters for the
 * keyword and seeds three per-name maps of option indices: selectStateTempMap holds pending
 * drop-down choices, selectStateMap the committed ones, and lastApiCallSelectStateMap a copy of
 * what the last published query used. A confirm copies pending into committed,
 * refreshHeaderFilterState compares committed with the last copy, and only on a difference
 * publishes getQueryParamsMap() on filterQueriesLiveData. Network calls run in viewModelScope and
 * route failures through hideLoading, handleException and showToastOrAlert.
 */
package com.dradadex.projectx.search

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.generic_adapter.row_item.FilterDropDownCategoryRowItem
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.SearchFilter
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.search.adapter.SearchResultDataPagingSource
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model is built by XProjSearchViewModelFactory with a FavourRepository for local
 * favourites. The class-wide suppression covers the unchecked casts of the ArrayMap query maps in
 * getQueryParamsMap and getV2SearchFiltersByKeyword.
 */
@Suppress("UNCHECKED_CAST")
class XProjSearchViewModel(private val repository: FavourRepository) : BaseViewModel() {
    /**
     * Emits the header tab index together with whether its panel should be open.
     * setDropDownPanelActionLiveData always pairs it with the current clickedFilterIndex.
     */
    private val dropDownPanelActionLiveData: MutableLiveData<FilterLabelState> = MutableLiveData()
    private val searchBarExpandLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * setSearchFilterTabLiveData publishes the filterTabsContents list object itself, not a copy,
     * so observers hold the same rows this class later edits in place.
     */
    private val searchFilterTabLiveData: MutableLiveData<ArrayList<FilterRowItem>> = MutableLiveData()
    private val searchFilterCategoryLiveData: MutableLiveData<ArrayList<FilterDropDownCategoryRowItem>> = MutableLiveData()
    /**
     * Created on first use by either the getter or the setter, so both share one instance. Reading
     * the property before either has run throws UninitializedPropertyAccessException.
     */
    private lateinit var keywordTextDataLiveData: MutableLiveData<String>
    // Also read by getShowHintText()
    private lateinit var dataPagingSource: SearchResultDataPagingSource
    private lateinit var isLoginLiveData: MutableLiveData<Boolean>
    private val filterQueriesLiveData: MutableLiveData<ArrayMap<String, String?>> = MutableLiveData()
    private var mIsFromMerchantSearch = false
    /**
     * Index into filterTabsContents of the open header tab, or -1 until a tab is clicked. The
     * tracking methods get null for -1 and send nothing.
     */
    private var clickedFilterIndex: Int = -1
    private var clickedCategoryIndex: Int = -1
    /**
     * Last tracking reference stored by the send methods. sendClickToSortSearchToGTM sets it and
     * reads it back in the same call.
     */
    private var dejavuRef = ""
    /**
     * Header tab rows, rebuilt by getV1FilterTabItem. The v1 methods turn a tab position into a
     * filter name through this list, and those names key the three selection maps.
     */
    private val filterTabsContents = arrayListOf<FilterRowItem>()
    /**
     * Drop-down rows for one tab at a time, rebuilt by generateV1DropDownContent.
     */
    private val v1FilterDropDownContents = arrayListOf<FilterDropDownCategoryRowItem>()
    /**
     * Raw filters from the last v1 response, or null after a failed call. getQueryParamsMap uses
     * it to turn selected option indices into option values.
     */
    private var filters: List<SearchFilter>? = listOf()
    /**
     * Pending choices of the open drop-down, keyed by filter name. Nothing here reaches a query
     * until saveCacheToSelectedStateMap copies it.
     */
    private val selectStateTempMap = linkedMapOf<String, ArrayList<Int>>()
    /**
     * Committed choices per filter name. They drive tab highlighting, tab titles and the query
     * map, and the linked map keeps names in insertion order.
     */
    private val selectStateMap = linkedMapOf<String, ArrayList<Int>>()
    /**
     * Deep copy of selectStateMap taken when a query was last published. While it is empty,
     * checkIsParamChanged reports a change.
     */
    private val lastApiCallSelectStateMap = linkedMapOf<String, ArrayList<Int>>()
    private val _userPoints: MutableLiveData<UserPoints> = MutableLiveData<UserPoints>()
    private val cartItemsCount: MutableLiveData<ShopCartItemsCountInfo> = MutableLiveData<ShopCartItemsCountInfo>()
    /**
     * Holds the v2 filter state and is created on first use. Its generateQueryMap output is merged
     * last into getQueryParamsMap's result.
     */
    private val searchFilterHelper: V2SearchFilterHelper by lazy { V2SearchFilterHelper() }
    private val tag = XProjSearchViewModel::class.java.simpleName

    /**
     * Handed to each SearchResultDataPagingSource created here and exposed read-only by
     * getBottomSheetTotalResultCountLiveData.
     */
    private val _bottomSheetTotalResultCountLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Starts as an empty map, so observers get a non-null value before any deep link is parsed.
     */
    private val _deepLinkQueriesArrayMapLiveData: MutableLiveData<ArrayMap<String, String?>> by lazy { MutableLiveData<ArrayMap<String, String?>>().apply { value = ArrayMap() } }

    /**
     * Starts true, so results first show in the grid layout.
     */
    private val _displayInGridLayoutLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = true } }
    /**
     * When set and search-all is off, getV2SearchFiltersByKeyword adds it to the filter query as
     * store_id.
     */
    private var storeId: String? = null
    /**
     * Copy of at most the first ten results, replaced by setCurrentTop10SearchedResult.
     */
    private var searchedResultTop10List: ArrayList<XProjSearchResultDataCommodity>? = null
    /**
     * Favour action held while the user is not logged in. addToFavour sets it back to null when it
     * finishes.
     */
    private var pendingFavourAction: PendingActionDoAddToFavour? = null
    /**
     * When true, a store search ignores storeId and searches everywhere.
     */
    private var doSearchAllWhenStoreSearch = false

    /** The filter bar of this site: the v1 header labels with their drop-down (buy123) or the v2 bar. */
    val searchFilterBarTypeLiveData: MutableLiveData<SearchFilterHelper.SearchFilterBarType> = MutableLiveData(
        if (ProjectXInitializedManager.isFromBuy123()) SearchFilterHelper.SearchFilterBarType.v1_header_filter
        else SearchFilterHelper.SearchFilterBarType.v2_bar_filter
    )

    /**
     * create accepts any requested class that XProjSearchViewModel can be assigned to, which means
     * the exact class or one of its supertypes. Any other class throws IllegalArgumentException.
     */
    class XProjSearchViewModelFactory(private val repository: FavourRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XProjSearchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return XProjSearchViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Payload of dropDownPanelActionLiveData: which header tab and whether its panel should be
     * open.
     */
    data class FilterLabelState(val position: Int, val isExpand: Boolean)

    /**
     * Reports whether a new query is needed. It returns true when no query has been recorded yet,
     * or when any label's selection differs as a set from the last query. Order and duplicates are
     * ignored, so [2, 0] and [0, 2] count as unchanged. Only keys of selectStateMap are checked,
     * and a label absent from the last snapshot is compared as an empty selection.
     */
    private fun checkIsParamChanged(): Boolean {
        /**
         * Example: committed {brand=[2,0]} against last {brand=[0,2]}: each list contains the
         * other, so the result stays false. Committed {brand=[0]} against last {brand=[]}: [0]
         * contains all of the empty list, but the empty list does not contain 0, so the result
         * becomes true. The loop keeps checking the rest of the labels after a hit.
         */
        var isParamChanged = lastApiCallSelectStateMap.isEmpty()
        for (label in selectStateMap.keys) {
            val selectedFilters = selectStateMap[label]
            // These log calls only report the two containment checks and both maps. They do not
            // affect the result.
            XLog.d(
                "checkIsParamChanged",
                "selectStateMap[$label].containsAll(lastApiCallSelectStateMap)=${
                    selectedFilters?.containsAll(
                        lastApiCallSelectStateMap[label] ?: arrayListOf<Int>()
                    )
                }"
            )
            XLog.d(
                "checkIsParamChanged",
                "selectStateMap=$selectStateMap"
            )

            val selectedLastFilters = lastApiCallSelectStateMap[label]
            XLog.w(
                "checkIsParamChanged",
                "lastApiCallSelectStateMap[$label].containsAll(selectStateMap)=${
                    selectedLastFilters?.containsAll(
                        selectStateMap[label] ?: arrayListOf<Int>()
                    )
                }"
            )
            XLog.w(
                "checkIsParamChanged",
                "lastApiCallSelectStateMap=$lastApiCallSelectStateMap"
            )
            // The sets are equal only when each list contains all of the other. A label missing
            // from the last call is compared as an empty selection.
            if (selectStateMap[label]?.containsAll(lastApiCallSelectStateMap[label] ?: arrayListOf<Int>()) == false
                || (lastApiCallSelectStateMap[label] ?: arrayListOf<Int>()).containsAll(selectStateMap[label] ?: arrayListOf<Int>()) == false) {
                isParamChanged = true
            }
        }
        return isParamChanged
    }

    /**
     * Writes the local repository first and then calls the server, all in one coroutine. It ends
     * by clearing any pending favour action. The helpers catch server errors, so the clear also
     * runs when the server call fails. Removal uses the uId from ProjectXInitializedManager's
     * cookie manager rather than favour.userId.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean) {
        XLog.d("XReviewListFragment99", "addToFavour, favour.userId=${favour.userId}, doAddFavor=$doAddFavor")
        viewModelScope.launch {
            if (doAddFavor) {
                repository.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId)
            } else {
                repository.removeFavourCommodity(
                    ProjectXInitializedManager.xCookieManager?.uId,
                    favour.commodityId
                )
                doRemoveFavourCommodity(favour.commodityId)
            }
            onAddToFavourClickedButNotLoginYet(null)
        }
    }

    /**
     * Exceptions from the call are handled here and become null, so addToFavour carries on.
     * Success needs errCode "0000" and non-null data, and a "success" value of "1" is only logged.
     * Any other code, or null data, shows the response through showToastOrAlert.
     */
    private suspend fun doAddFavourCommodity(commodityId: String?) {
        val response = try {
            ApiRepository.addFavourCommodity(commodityId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.run {
            if (errCode == "0000" && data != null) {
                val dataMap = data!!
                if (dataMap["success"] == "1") {
                    XLog.i("addFavourCommodity", "complete: $dataMap")
                }
            } else {
                hideLoading()
                showToastOrAlert(this)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Removal works like doAddFavourCommodity, with the same success rule and the same error
     * handling.
     */
    private suspend fun doRemoveFavourCommodity(commodityId: String?) {
        val response = try {
            ApiRepository.removeFavourCommodity(commodityId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.run {
            if (errCode == "0000" && data != null) {
                val dataMap = data!!
                if (dataMap["success"] == "1") {
                    XLog.i("removeFavourCommodity", "complete: $dataMap")
                }
            } else {
                hideLoading()
                showToastOrAlert(this)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. It is reached only from
     * refreshHeaderFilterState after a change is detected.
     */
    private fun doSearchWithFilterLiveData(queryMap: ArrayMap<String, String?>) {
        filterQueriesLiveData.value = queryMap
    }

    /**
     * Turns the tab's snake_case filter name into lower camel case for tracking. It splits on "_",
     * keeps the first part as is and uppercases the first character of each later part. Example:
     * "price_range" becomes "priceRange", and "a__b" becomes "aB" because the empty part adds
     * nothing. It returns null for an out-of-range position and "" when the tab's name is null.
     */
    private fun getFilterTypeInCamelCaseBy(clickedFilterPosition: Int): String? {
        var filterType: String? = null
        if (filterTabsContents.isNotEmpty() && clickedFilterPosition in 0 until filterTabsContents.size && clickedFilterPosition >=0) {
            filterType = filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.name
            XLog.d("getFilterTypeForDejavuRefBy", "前 str=$filterType")
            val sb = StringBuffer()
            filterType?.split("_")?.forEachIndexed { segmentIndex, segment ->
                if (segmentIndex == 0) {
                    sb.append(segment)
                } else {
                    segment.forEachIndexed { charIndex, char ->
                        sb.append(if (charIndex == 0) char.uppercaseChar() else char)
                    }
                }
            }
            XLog.e("getFilterTypeForDejavuRefBy", "後 str=$sb")
            filterType = sb.toString()
        }

        return filterType
    }

    /**
     * Sends the close event for the currently open tab. When no valid tab is open, nothing is
     * sent.
     */
    fun sendDropDownPanelCloseTracking() {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        dejavuRefSendToGtm?.let { SearchTrackingManager.sendDropDownPanelCloseTracking("a_search_filter_$it") }
    }

    /**
     * The header, clear and single-selection events also store their tracking string as dejavuRef.
     * The close, confirm and category events do not.
     */
    fun sendSearchFilterHeaderFilterTracking(clickedFilterPosition: Int) {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(clickedFilterPosition)
        dejavuRefSendToGtm?.let {
            val tracking = "a_search_filter_$it"
            setDejavuRef(tracking)
            SearchTrackingManager.sendSearchFilterHeaderFilterClicked(tracking)
        }
    }

    /**
     * Adds the _clear suffix. A filter named price_range gives a_search_filter_priceRange_clear.
     */
    fun sendSearchFilterClearClickTracking() {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        dejavuRefSendToGtm?.let {
            val tracking =
                "a_search_filter_${it}_clear"
            setDejavuRef(tracking)
            SearchTrackingManager.sendSearchFilterClearClickTracking(tracking)
        }
    }

    fun sendSearchFilterConfirmClickTracking() {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        dejavuRefSendToGtm?.let {
            val tracking = "a_search_filter_$it"
            SearchTrackingManager.sendSearchFilterConfirmClickTracking(tracking)
        }
    }

    /**
     * Appends the option position. Option 3 under a filter named brand_name gives
     * a_search_filter_brandName_3.
     */
    fun sendSearchFilterCategoryClickedTracking(filterOptionPosition: Int) {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(getClickedHeaderFilterIndex())
        dejavuRefSendToGtm?.let {
            val tracking = "a_search_filter_${it}_$filterOptionPosition"
            SearchTrackingManager.sendSearchFilterCategoryClicked(tracking)
        }
    }

    /**
     * Only stores the reference; no tracking event is sent here.
     */
    fun sendSearchClearFilterTracking() {
        this.setDejavuRef("a_search_clearFilter")
    }

    /**
     * The suffix depends on the committed selection at the moment of the call. Any selected option
     * sends the plain name, and none adds _clear.
     */
    fun sendSearchFilterSingleSelectionClickTracking(clickedFilterPosition: Int) {
        val dejavuRefSendToGtm = getFilterTypeInCamelCaseBy(clickedFilterPosition)
        dejavuRefSendToGtm?.let {
            val isAnySelectedForThisFilter = selectStateMap[filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.name]?.isNotEmpty() == true
            val clearPostfix = if (isAnySelectedForThisFilter) "" else "_clear"
            val tracking = "a_search_filter_$it$clearPostfix"
            this.setDejavuRef(tracking)
            SearchTrackingManager.sendSearchFilterCheckBoxChecked(tracking)
        }
    }

    /**
     * Confirm step of the drop-down. Each pending list is copied into a fresh list, so later taps
     * in the temp list do not change committed state. It then refreshes tab highlights, queries
     * again only if the selection differs from the last query, and closes the panel.
     */
    fun saveCacheToSelectedStateMap() {
        selectStateTempMap.keys.forEach { label ->
            selectStateTempMap[label]?.run {
                selectStateMap[label] = arrayListOf<Int>().also { it.addAll(this) }
            }
        }
        refreshHeaderFilterState(true)
        setDropDownPanelActionLiveData(false)
    }

    /**
     * Toggles one option index in the open tab's pending list, so tapping position 2 twice leaves
     * the list as it was. Nothing happens when no tab is open or the tab's name has no pending
     * entry yet.
     */
    fun saveToSelectStateTempMap(position: Int) {
        if (clickedFilterIndex >= 0 && filterTabsContents.isNotEmpty() && clickedFilterIndex < filterTabsContents.size && clickedFilterIndex >= 0) {
            val filterTabModelData = filterTabsContents.getOrNull(clickedFilterIndex)?.modelData
            selectStateTempMap[filterTabModelData?.name]?.run {
                if (this.contains(position)) {
                    this.remove(position)
                } else {
                    this.add(position)
                }
            }
        }
    }

    /**
     * Only "price" gets the direction appended, upper-cased with the default locale. price with
     * asc gives a_search_sorting_priceASC, while any other type ignores sortingDir.
     */
    fun sendClickToSortSearchToGTM(sortingType: String, sortingDir: String) {
        var tag = sortingType
        if (tag == "price") {
            tag += sortingDir.uppercase(Locale.getDefault())
        }
        this.setDejavuRef(
            "a_search_sorting_$tag"
        )
        SearchTrackingManager.sendClickToSortSearch(this.getDejavuRef())
    }

    /**
     * Rebuilds the drop-down rows for one tab. A row is marked selected when its index is in the
     * committed list, not the pending one. With committed [1] and three options, rows 0 to 2 are
     * marked false, true and false. An unknown position leaves the rows empty and publishes the
     * empty list.
     */
    fun generateV1DropDownContent(clickedFilterPosition: Int) {
        v1FilterDropDownContents.clear()
        filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.options?.forEachIndexed { index, filterOption ->
            val isSelectedStateForThisFilter =
                selectStateMap[filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.name]?.isNotEmpty() == true
            // The !! is reached only after the check before it found a non-empty list for this
            // name, because && short-circuits.
            val isSelected =
                isSelectedStateForThisFilter && selectStateMap[filterTabsContents.getOrNull(
                    clickedFilterPosition
                )?.modelData?.name
                ]!!.contains(index)
            v1FilterDropDownContents.add(FilterDropDownCategoryRowItem(filterOption, isSelected))
        }
        // Publishes the same list object that clearSelectStateFromTempList later edits in place.
        setSearchFilterCategoryLiveData(v1FilterDropDownContents)
    }

    /**
     * Only switching to a different tab resets the previous tab's pending list to a copy of its
     * committed list. Clicking the same tab again keeps its pending choices.
     */
    fun setClickedHeaderFilterRowItemIndex(pos: Int) {
        // Discard unsaved selections of the previously clicked filter
        if (getClickedHeaderFilterIndex() != pos && getClickedHeaderFilterIndex() >= 0) {
            selectStateTempMap[filterTabsContents.getOrNull(getClickedHeaderFilterIndex())?.modelData?.name]?.run {
                clear()
                addAll(
                    selectStateMap[filterTabsContents.getOrNull(
                        getClickedHeaderFilterIndex()
                    )?.modelData?.name] ?: arrayListOf()
                )
            }
        }
        // The index is set after the reset, because the reset finds the previous tab through the
        // old index.
        this.clickedFilterIndex = pos
    }

    fun getClickedHeaderFilterIndex(): Int {
        return this.clickedFilterIndex
    }

    /**
     * True only when the tab exists and has at least one option.
     */
    fun hasCategoriesToShowDropDown(position: Int): Boolean {
        return filterTabsContents.getOrNull(position)?.modelData?.options?.isNotEmpty() == true
    }

    /**
     * The drop-down's clear button: drops the pending choices of the open filter and unchecks its
     * rows; the committed choices change only on confirm.
     */
    fun clearSelectStateFromTempList() {
        selectStateTempMap[filterTabsContents.getOrNull(getClickedHeaderFilterIndex())?.modelData?.name]?.clear()
        // Rows are unchecked in place, and searchFilterCategoryLiveData is not set again here.
        v1FilterDropDownContents.forEach { it.isInitSelected = false }
        sendSearchFilterClearClickTracking()
    }

    /** Sections of the v2 filter sheet. */
    fun getV2FilterItemCount(): Int = searchFilterHelper.filterV2BottomSheetLiveData.value?.size ?: 0

    fun setClickedDropDownRowItemIndex(pos: Int) {
        this.clickedCategoryIndex = pos
    }

    fun getDropDownPanelActionLiveData(): MutableLiveData<FilterLabelState> {
        return this.dropDownPanelActionLiveData
    }

    fun getSearchBarExpandLiveData(): MutableLiveData<Boolean> {
        return this.searchBarExpandLiveData
    }

    /**
     * The getter creates the LiveData if needed, so observers can subscribe before any keyword is
     * set.
     */
    fun getSearchKeywordTextLiveData(): MutableLiveData<String> {
        if (!::keywordTextDataLiveData.isInitialized) {
            keywordTextDataLiveData = MutableLiveData<String>()
        }
        return keywordTextDataLiveData
    }

    fun getFilterQueriesLiveData(): MutableLiveData<ArrayMap<String, String?>> {
        return this.filterQueriesLiveData
    }

    fun getIsLoginLiveData(): MutableLiveData<Boolean> {
        if (!::isLoginLiveData.isInitialized) {
            isLoginLiveData = MutableLiveData<Boolean>()
        }
        return isLoginLiveData
    }

    /**
     * Returns false only if the value is null. The value starts true.
     */
    fun isNowDisplayInGridView() = getDisplayInGridLayoutLiveData().value ?: false

    /**
     * With fetchDataAgain, it updates tab highlights in place and, when checkIsParamChanged
     * reports a change, snapshots selectStateMap before publishing the query map; the tab list is
     * not republished on this path. Without fetchDataAgain, it republishes the tab list and sends
     * no query.
     */
    private fun refreshHeaderFilterState(fetchDataAgain: Boolean) {
        // Mark each tab as selected when it has any selected option
        filterTabsContents.forEach {
            // A name missing from the map counts as not selected.
            it.isInitSelected = !(selectStateMap[it.modelData.name]?.isEmpty() ?: true)
        }

        if (fetchDataAgain) {
            // Only query again when the selection differs from the last API call
            XLog.e("refreshHeaderFilterState", "checkIsParamChanged()=${checkIsParamChanged()}")
            if (checkIsParamChanged()) {
                // Cleared first, so labels no longer in selectStateMap drop out of the snapshot.
                // Copying into new lists keeps later toggles from changing it.
                lastApiCallSelectStateMap.clear()
                selectStateMap.keys.forEach { label ->
                    selectStateMap[label]?.run {
                        lastApiCallSelectStateMap[label] = arrayListOf()
                        forEach {
                            lastApiCallSelectStateMap[label]?.add(it)
                        }
                    }
                }
                doSearchWithFilterLiveData(getQueryParamsMap())
            }
        } else {
            XLog.v(
                "XProjSearchViewModel222",
                "refreshHeaderFilterState, fetchDataAgain=$fetchDataAgain, filterTabsContents=$filterTabsContents"
            )
            setSearchFilterTabLiveData(
                filterTabsContents
            )
        }
    }

    fun getUserPoints(): LiveData<UserPoints> = _userPoints

    fun getCartItemsCount() = cartItemsCount

    /**
     * Runs on the IO dispatcher, so the count is delivered with postValue. Success follows the
     * same rule as the favour calls: errCode "0000" and non-null data.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getCartItemCount()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            response?.run {
                if (errCode == "0000" && data != null) {
                    getCartItemsCount().postValue(data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Returns at once unless isFromBuy123() is true. Otherwise it fetches points on IO and posts
     * them to _userPoints under the same success rule.
     */
    fun getUserPointsBuy123Only() {
        if (!ProjectXInitializedManager.isFromBuy123()) return
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getUserPoints()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            response?.run {
                val isErrorCodeOk = errCode == "0000"
                if (isErrorCodeOk && data != null) {
                    _userPoints.postValue(data!!)
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    fun getStoreId() = storeId


    /**
     * Reads the paging source created last. It throws if getSearchResultLiveData has never run.
     */
    fun getShowHintText() = dataPagingSource.showHintText

    /**
     * Every call and every refresh replaces dataPagingSource, and getShowHintText reads whichever
     * source was created last. Paging starts from the key "" and loads 30 items first, then pages of
     * pageSize, fetching again when 6 items from the end. cachedIn keeps loaded pages across
     * observers for the lifetime of viewModelScope.
     */
    fun getSearchResultLiveData(
        queryText: String,
        pageSize: Int,
        sortBy: String,
        sortDir: String,
        queryParams: ArrayMap<String, String?>?
    ): LiveData<PagingData<XProjSearchResultDataCommodity>> {
        // The Pager does not load from this instance. Its factory below creates a new source for
        // each load generation and stores it here, so this reference is replaced once paging
        // starts.
        dataPagingSource = SearchResultDataPagingSource(
            queryText,
            sortBy,
            sortDir,
            queryParams,
            _bottomSheetTotalResultCountLiveData
        )

        // With placeholders enabled, the list can reserve rows for items not loaded yet when the
        // source reports counts.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 6,
                enablePlaceholders = true,
                initialLoadSize = 30
            ),
            initialKey = "",
            pagingSourceFactory = {
                SearchResultDataPagingSource(
                    queryText,
                    sortBy,
                    sortDir,
                    queryParams,
                    _bottomSheetTotalResultCountLiveData
                ).also { dataPagingSource = it }
            }
        ).liveData.cachedIn(viewModelScope)
    }

    fun getSearchFilterTabLiveData(): MutableLiveData<ArrayList<FilterRowItem>> {
        return searchFilterTabLiveData
    }

    /**
     * Uses setValue, so it must run on the main thread. getV1FilterTabItem uses postValue instead.
     */
    private fun setSearchFilterTabLiveData(data: ArrayList<FilterRowItem>) {
        XLog.i("XProjSearchViewModel222", "setSearchFilterTabLiveData, tabItems=$data")
        searchFilterTabLiveData.value = data
    }

    fun getSearchFilterCategoryLiveData(): MutableLiveData<ArrayList<FilterDropDownCategoryRowItem>> {
        return this.searchFilterCategoryLiveData
    }

    private fun setSearchFilterCategoryLiveData(categories: ArrayList<FilterDropDownCategoryRowItem>) {
        searchFilterCategoryLiveData.value = categories
    }

    fun getMIsFromMerchantSearch() = mIsFromMerchantSearch

    fun setMIsFromMerchantSearch(mIsFromMerchantSearch: Boolean) {
        this.mIsFromMerchantSearch = mIsFromMerchantSearch
    }

    fun setIsSearchAllWhenStoreSearch(isSearchAll: Boolean) {
        doSearchAllWhenStoreSearch = isSearchAll
    }

    fun getIsSearchAllWhenStoreSearch() = doSearchAllWhenStoreSearch

    /**
     * A null argument counts as false. It writes the same flag as setMIsFromMerchantSearch.
     */
    fun setIsThisSearchFrom(isFromMerchantOrSearch: Boolean?) {
        this.mIsFromMerchantSearch = isFromMerchantOrSearch ?: false
    }

    /**
     * Null or blank links are ignored and leave the previous map in place. Otherwise the parsed
     * map is posted, so observers receive it on a later main-thread pass.
     */
    fun setSearchPageDeepLink(deepLink: String?) {
        XLog.d("XProjSearchViewModel", "setSearchPageDeepLinkLiveData, deepLink=$deepLink")
        if (!deepLink.isNullOrBlank()) {
            val queriesArrayMap = searchFilterHelper.parseQueryStringAndStoreIt(deepLink)
            _deepLinkQueriesArrayMapLiveData.postValue(queriesArrayMap)
        }
    }

    fun setSearchBarExpandLiveData(expand: Boolean) {
        searchBarExpandLiveData.value = expand
    }

    fun setSearchKeywordTextLiveData(keyword: String) {
        if (!::keywordTextDataLiveData.isInitialized) {
            keywordTextDataLiveData = MutableLiveData<String>()
        }
        keywordTextDataLiveData.value = keyword
    }

    fun setIsLoginLiveData(isDone: Boolean) {
        if (!::isLoginLiveData.isInitialized) {
            isLoginLiveData = MutableLiveData<Boolean>()
        }
        isLoginLiveData.value = isDone
    }

    /**
     * The index sent is whatever tab is currently clicked, so call
     * setClickedHeaderFilterRowItemIndex before opening a panel.
     */
    fun setDropDownPanelActionLiveData(expand: Boolean) {
        XLog.d(
            "XProjSearchViewModel222",
            "setDropDownPanelActionLiveData, getClickedHeaderFilterIndex=${getClickedHeaderFilterIndex()}, expand=$expand"
        )
        dropDownPanelActionLiveData.value =
            FilterLabelState(getClickedHeaderFilterIndex(), expand)
    }

    /**
     * Builds query parameters from committed selections only. For a filter with options, each
     * selected index becomes that option's value; for a filter without options, any selection
     * sends "1". Example: a filter brand with option values [a, b, c] and selection [2, 0] gives
     * brand=c,a. Names not found in filters, and empty selections, add no entry. The v2 helper's
     * map is merged last, so its keys override these.
     */
    fun getQueryParamsMap(): ArrayMap<String, String?> {
        val queryMap = ArrayMap<String, String?>()
        selectStateMap.keys.forEach { label ->
            filters?.forEach { filterItem ->
                if (label == filterItem.name) {
                    if (!filterItem.options.isNullOrEmpty()) {
                        var keys = ""
                        selectStateMap[label]?.forEachIndexed { index, key ->
                            val separator = if (index < ((selectStateMap[label]?.size ?: 0) - 1)) "," else ""
                            XLog.w("getQueryParams", "forEachIndex=$index, separator=$separator")
                            filterItem.options?.get(key)?.value?.let {
                                keys += "$it$separator"
                            }
                        }
                        if (keys.isNotBlank()) {
                            queryMap[label] = keys
                        }
                    } else {
                        val isSelectedStateForThisFilter =
                            selectStateMap[label]?.isNotEmpty() == true
                        if (isSelectedStateForThisFilter) {
                            queryMap[label] = "1"
                        }
                    }
                }
            }
        }
        queryMap.putAll(searchFilterHelper.generateQueryMap() as Map<String, String?>)
        XLog.d("getQueryParams", "queryMap=$queryMap")

        return queryMap
    }

    /**
     * Clears the previous list before replacing it, so a caller still holding it from
     * getCurrentTop10SearchedResult sees it emptied. A null result leaves that emptied list in
     * place. With 25 results, indices 0 to 9 are copied.
     */
    fun setCurrentTop10SearchedResult(result: List<XProjSearchResultDataCommodity>?) {
        searchedResultTop10List?.clear()
        result?.let {
            searchedResultTop10List =
                if (it.size > 10) ArrayList(it.subList(0, 10)) else ArrayList(it)
        }
    }

    fun setDejavuRef(ref: String) {
        this.dejavuRef = ref
    }

    fun getDejavuRef(): String {
        return this.dejavuRef
    }

    fun getCurrentTop10SearchedResult(): ArrayList<XProjSearchResultDataCommodity>? {
        return searchedResultTop10List
    }

    fun getPendingAddToFavourAction(): PendingActionDoAddToFavour? {
        return pendingFavourAction
    }

    /**
     * addToFavour also calls this with null to clear the pending action.
     */
    fun onAddToFavourClickedButNotLoginYet(action: PendingActionDoAddToFavour?) {
        pendingFavourAction = action
    }

    fun v2FilterHelper() = searchFilterHelper

    /**
     * Returns null for a null or blank user id instead of querying the repository.
     */
    fun getFavourListLiveData(userId: String?) =
        if (userId.isNullOrBlank()) null else repository.getFavourListLiveData(userId)

    /**
     * Toggles between grid and list. A null value counts as false, so the first toggle from null
     * gives true.
     */
    fun updateRowItemDisplayUIType() {
        _displayInGridLayoutLiveData.value = !(_displayInGridLayoutLiveData.value ?: false)
    }

    /**
     * True when at least one filter name has a non-empty committed list.
     */
    fun isV1FilterAnySelected(): Boolean {
        var anySelected = false // 可能是某個label其中的checkbox都是未選中的
        selectStateMap.values.forEach {
            if (it.isNotEmpty()) {
                anySelected = true
                return@forEach
            }
        }
        return anySelected
    }

    /**
     * Sets the tab's displayTitle from committed state. The title is used for tabs without options
     * or with nothing selected, and the option's text when exactly one option is selected. With
     * more, a fixed label followed by the count is shown, so three selections end in (3). It then
     * republishes the tab list.
     */
    fun checkIfFilterTextShouldUpdate(clickedFilterPosition: Int) {
        if (filterTabsContents.isEmpty() || clickedFilterPosition >= filterTabsContents.size || clickedFilterPosition < 0) return
        filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.displayTitle =
            if (filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.options?.isNotEmpty() != true) {
                filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.title
            } else {
                if (selectStateMap[filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.name]?.isNotEmpty() != true) {
                    filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.title
                } else {
                    if (selectStateMap[filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.name]?.size == 1) {
                        val selectedFirstOptionPos =
                            selectStateMap[filterTabsContents.getOrNull(
                                clickedFilterPosition
                            )?.modelData?.name
                            ]?.getOrNull(0)
                        if (selectedFirstOptionPos == null) {
                            filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.title
                        } else {
                            filterTabsContents.getOrNull(clickedFilterPosition)?.modelData?.options?.getOrNull(
                                selectedFirstOptionPos
                            )?.text
                        }
                    } else {
                        "商品分類 (${
                            selectStateMap[filterTabsContents.getOrNull(
                                clickedFilterPosition
                            )?.modelData?.name
                            ]?.size
                        })"
                    }
                }
            }
        XLog.w(
            "XProjSearchViewModel222",
            "checkIfFilterTextShouldUpdate, position=$clickedFilterPosition"
        )
        setSearchFilterTabLiveData(
            filterTabsContents
        )
    }

    /**
     * Loads v1 filters for the current keyword and rebuilds the tabs. Each named filter gets new
     * empty committed and pending lists. A failed call leaves filters null and publishes an empty
     * tab list.
     */
    fun getV1FilterTabItem() {
        XLog.i(
            "getV1FilterTabItem",
            "selectStateMap=$selectStateMap, lastApiCallSelectStateMap=$lastApiCallSelectStateMap"
        )
        viewModelScope.launch {
            showLoading()
            val response = try {
                val keywords = getSearchKeywordTextLiveData().value.toString()
                // Only the request runs on IO. The coroutine resumes on viewModelScope's main
                // dispatcher for the state updates below.
                withContext(Dispatchers.IO) { ApiRepository.postSearchFiltersByKeyword(keywords) }
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            XLog.d("getV1FilterTabItem", "isSuccess: ${response?.isSuccess}")
            filterTabsContents.clear()
            // A response with null data also leaves filters null, so no tabs are built.
            filters =
                if (response == null) null else response.data?.filters
            filters?.forEach { searchFilterItem ->
                filterTabsContents.add(
                    FilterRowItem(
                        modelData = searchFilterItem,
                        initSelected = false
                    )
                )
                searchFilterItem.name?.let { name ->
                    selectStateMap[name] = arrayListOf()
                    selectStateTempMap[name] = arrayListOf()
                }
                // The drop-down rows belonged to the old tabs, so they are emptied.
                v1FilterDropDownContents.apply {
                    clear()
                }
            }
            XLog.i(
                "getV1FilterTabItem",
                "0 selectStateMap=$selectStateMap, filterTabsContents=$filterTabsContents"
            )
            hideLoading()
            // postValue is used here, so observers get the list on a later main-thread pass.
            searchFilterTabLiveData.postValue(filterTabsContents)
        }
    }

    /**
     * Returns without a request when there is no text, no query and no store id. Otherwise, on IO,
     * it adds store_id to the caller's map unless search-all is set, and this changes the caller's
     * map object as well. It then passes the returned filters to the v2 helper, and an exception
     * sets null filters there.
     */
    fun getV2SearchFiltersByKeyword(queryText: String?, queryMap: ArrayMap<String, String?>) {
        XLog.i(
            "getV2SearchFiltersByKeyword",
            "getV2SearchFiltersByKeyword, queryText=$queryText, queryMap=$queryMap, merchantId=$storeId"
        )
        if (queryText.isNullOrEmpty() && queryMap.isEmpty() && storeId.isNullOrBlank()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            if (!getIsSearchAllWhenStoreSearch() && !getStoreId().isNullOrBlank()) {
                queryMap.put("store_id", storeId)
            }
            XLog.v(
                "getV2SearchFiltersByKeyword",
                "getV2SearchFiltersByKeyword, queryMap=$queryMap"
            )

            val response = try {
                ApiRepository.getV2SearchFiltersByKeyword(queryText ?: "", queryMap as Map<String, String>)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                XLog.e("getSearchFilters2ByKeyword", "e=$e")
                searchFilterHelper.setFilters(null)
                hideLoading()
                null
            }
            response?.run {
                val isErrorCodeOk = errCode == "0000"
                if (isErrorCodeOk && data != null) {
                    val result = data!!
                    XLog.d(
                        "getSearchFilters2ByKeyword",
                        "complete: $result"
                    )
                    searchFilterHelper.setFilters(result.filters)
                    hideLoading()
                } else {
                    hideLoading()
                    showToastOrAlert(this)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Toggles the tab's own position as an index in both the committed and pending lists, so a
     * second tap removes it. It then queries again if the selection changed and closes any panel.
     * Example: tapping tab 4 stores [4] under its name, which getQueryParamsMap sends as "1" when
     * that filter has no options.
     */
    fun setToggleFilterLabelSelected(position: Int) {
        if (position < 0) return
        if (selectStateMap[filterTabsContents.getOrNull(position)?.modelData?.name]?.contains(
                position
            ) == true
        ) {
            selectStateMap[filterTabsContents.getOrNull(position)?.modelData?.name]?.remove(
                position
            )
            selectStateTempMap[filterTabsContents.getOrNull(position)?.modelData?.name]?.remove(
                position
            )
        } else {
            selectStateMap[filterTabsContents.getOrNull(position)?.modelData?.name]?.add(
                position
            )
            selectStateTempMap[filterTabsContents.getOrNull(position)?.modelData?.name]?.add(
                position
            )
        }
        XLog.w("setToggleFilterLabelSelected", "selectStateTempMap=$selectStateTempMap")
        XLog.d("setToggleFilterLabelSelected", "selectStateMap=$selectStateMap")
        refreshHeaderFilterState(true)
        setDropDownPanelActionLiveData(false)
    }

    /**
     * Null or blank keys or values are logged and dropped. Otherwise the pair is stored in the v2
     * helper's activity extras map.
     */
    fun setActivityExtras(key: String?, value: String?) {
        if (key.isNullOrBlank() || value.isNullOrBlank()) {
            XLog.e(tag, "setActivityExtras key=$key, value=$value")
            return
        }
        searchFilterHelper.getActivityExtrasMap()[key] = value
    }

    /**
     * With no position, every named tab gets new empty committed and pending lists, and each tab's
     * title and drop-down rows are rebuilt, so the rows end up holding the last tab's options.
     * With a position, only that tab is reset. Both paths then query again if the selection
     * differs from the last snapshot, and close the panel.
     */
    fun clearSelectedStateMap(position: Int? = null) {
        if (position == null) {
            filterTabsContents.forEachIndexed { index, filterRowItem ->
                filterRowItem.modelData.name?.let { name ->
                    selectStateMap[name] = arrayListOf()
                    selectStateTempMap[name] = arrayListOf()
                }
                checkIfFilterTextShouldUpdate(index)
                generateV1DropDownContent(index)
            }
        } else {
            if (position >= 0 || position < filterTabsContents.size) {
                filterTabsContents.getOrNull(position)?.modelData?.name?.let { name ->
                    selectStateMap[name] = arrayListOf()
                    selectStateTempMap[name] = arrayListOf()
                }
                checkIfFilterTextShouldUpdate(position)
                generateV1DropDownContent(position)
            } else return
        }
        refreshHeaderFilterState(true)
        setDropDownPanelActionLiveData(false)
        XLog.d("clearSelectedStateMap", "selectStateMap=$selectStateMap")
    }

    fun getDisplayInGridLayoutLiveData(): LiveData<Boolean> = _displayInGridLayoutLiveData

    fun getDeepLinkQueriesArrayMapLiveData(): LiveData<ArrayMap<String, String?>> = _deepLinkQueriesArrayMapLiveData

    fun getBottomSheetTotalResultCountLiveData(): LiveData<Int> {
        return _bottomSheetTotalResultCountLiveData
    }
}

/*
 * Drives a favorites page: it loads the list of filters from the API, tracks which filters are on
 * and which option values are picked under each, and turns those picks into the query for a cached
 * paging flow of favorites. The filter list is a Compose snapshot list, and the two selection maps
 * sit in NonNullLiveData that is mutated in place and then reposted. getFiltersData must fill the
 * list before the index-based filter methods are called. The query is read when createPagingData
 * runs, so a new Pager is needed after the selections change. It also fetches item info, adds to
 * the cart, and adds or removes favorites, mirroring those changes into the local database.
 */
package kuo.android.app.page.favorite

import androidx.collection.ArrayMap
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.dradadex.projectx.item.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterData
import com.dradadex.projectx.model.FavoriteFilterOption
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kuo.android.app.base.RootFragmentViewModel

class XMyFavoriteFragmentViewModel(
    private val repository: FavourRepository
) : RootFragmentViewModel(repository) {
    private lateinit var dataPagingSource: XFavoriteDataPagingSource
    private val TAG = XMyFavoriteFragmentViewModel::class.java.simpleName

    /**
     * Handed to every paging source the pager creates and exposed read-only through
     * lazyLiveDataView.
     */
    private val lazyLiveData by lazy { MutableLiveData<Int?>() }

    val filterVisibleLiveData = NonNullLiveData(false)
    val filterChangedLiveData = NonNullLiveData(false)
    private var filterDataLiveData = MutableLiveData<FavoriteFilterData>()

    /**
     * Maps each switched-on filter name to "1". These entries become part of the paging query.
     */
    private var selectedFiltersLiveData = NonNullLiveData(
        ArrayMap<String, String>()
    )
    /**
     * Maps a filter name to the option values picked under it. buildSelectedOptionsMap joins them
     * into query strings.
     */
    private var selectedOptionsLiveData = NonNullLiveData(
        ArrayMap<String, ArrayList<String>>()
    )
    /**
     * A snapshot list sees an element replaced by index as a change, which is why edits here use
     * copy. Field writes on an element, as in clearAllFilters, are not seen by the list.
     */
    private var filters = mutableStateListOf<FavoriteFilter>()
    /**
     * The same index is used here and in the matching filter's options, so both lists must keep
     * the same order.
     */
    private var filterOptions = mutableStateListOf<FavoriteFilterOption>()

    val lazyLiveDataView: LiveData<Int?>
        get() = lazyLiveData

    val filtersSnapshot get() = filters
    val filtersData get() = filterDataLiveData
    val filterOptionsSnapshot get() = filterOptions
    val selectedFilters get() = selectedFiltersLiveData
    val selectedOptions get() = selectedOptionsLiveData

    /**
     * 設置選中的過濾器
     */
    fun setSelectedFilter(index: Int) {
        filterChangedLiveData.value = false
        // copy also resets selectedOptionsMap to a new empty ArrayMap, so options chosen earlier
        // on this filter are dropped from the element.
        filters[index] = filters[index].copy(isSelected = true, selectedOptionsMap = ArrayMap())

        filters[index].name?.let { name ->
            selectedFiltersLiveData.value[name] = "1"
            // The map is changed in place and the same instance is reposted. postValue may be
            // called from any thread, and observers receive the map on the main thread later.
            selectedFiltersLiveData.postValue(selectedFiltersLiveData.value)
        }
        XLog.e(TAG, "setSelectedFilter : ${selectedFiltersLiveData.value}")
    }

    /**
     * 清除選中的過濾器
     */
    fun clearSelectedFilter(index: Int) {
        filterChangedLiveData.value = false
        filters[index] = filters[index].copy(isSelected = false, selectedOptionsMap = ArrayMap())
        filters[index].name?.let { name ->
            selectedFiltersLiveData.value.remove(name)
            selectedFiltersLiveData.postValue(selectedFiltersLiveData.value)
        }
        XLog.e(TAG, "clearSelectedFilter : ${selectedFiltersLiveData.value}")
    }

    /**
     * 清除所有過濾器
     */
    fun clearAllFilters() {
        filterChangedLiveData.value = false
        // This loop sets flags on the existing objects and does not replace elements in the list.
        filters.forEachIndexed { _, filter ->
            filter.isSelected = false
            filter.options?.forEachIndexed { _, option ->
                option.isSelected = false
            }
        }
        selectedFiltersLiveData.value.clear()
        selectedOptionsLiveData.value.clear()
        filterOptions.clear()
        selectedFiltersLiveData.postValue(selectedFiltersLiveData.value)
    }

    /**
     * 清除特定過濾器的所有選項
     */
    fun clearFilterOptions(filterName: String) {
        // Clear options in filters
        findFilterByName(filterName)?.options?.forEach { option ->
            option.isSelected = false
        }

        // Clear options in selectedOptionsMap
        val options = selectedOptionsLiveData.value
        if (options.containsKey(filterName)) {
            options.remove(filterName)
        }
        selectedOptionsLiveData.postValue(selectedOptionsLiveData.value)
    }

    /**
     * 選擇特定過濾選項
     */
    fun selectFilterOption(index: Int, name: String?, value: String?) {
        // The call does nothing when either argument is null or blank. An index outside either
        // list throws IndexOutOfBoundsException.
        if (name.isNullOrBlank() || value.isNullOrBlank()) return

        findFilterByName(name)?.apply {
            // The argument is evaluated only when options is non-null, so the !! there follows the
            // ?. check.
            options?.set(index, options!![index].copy(isSelected = true))
        }
        filterOptions[index] = filterOptions[index].copy(isSelected = true)
    }

    /**
     * 取消選擇特定過濾選項
     */
    fun deselectFilterOption(index: Int, name: String?, value: String?) {
        if (name.isNullOrBlank() || value.isNullOrBlank()) return

        findFilterByName(name)?.apply {
            options?.set(index, options!![index].copy(isSelected = false))
        }
        filterOptions[index] = filterOptions[index].copy(isSelected = false)
    }

    fun applySelectedOptions(filterName: String?) {
        if (filterName.isNullOrBlank()) return

        // filter.index is the position recorded in getFiltersData, so filters[index] is this same
        // filter while the list keeps that order.
        findFilterByName(filterName)?.let { filter ->
            filter.index.let { index ->
                filters[index] = filters[index].copy(isSelected = true, selectedOptionsMap = ArrayMap())
            }
        }

        val map = selectedOptionsLiveData.value
        // Only the filter named here has its selected options rebuilt, and options chosen under
        // any other filter are kept. The key always gets a list, which stays empty if nothing is
        // selected.
        map.remove(filterName)
        // remove ran just before, so this check always passes and a fresh empty list is stored.
        if (!map.containsKey(filterName)) {
            map[filterName] = arrayListOf()
        }

        // Example: the filter is "color" and the options are a (selected), b and c (selected). The
        // map then gets "color" -> [a, c]. Selected options with a null value are skipped.
        filterOptions.forEachIndexed { _, option ->
            if (option.isSelected) {
                option.value?.let { op ->
                    map[filterName]?.add(op)
                }
            }
        }
        selectedOptionsLiveData.postValue(selectedOptionsLiveData.value)
    }

    /**
     * Joins the selected option values of each filter with commas
     */
    private fun buildSelectedOptionsMap(): MutableMap<String, String> {
        // Example: {"color": [a, c], "size": []} becomes {"color": "a,c", "size": ""}.
        val resultMap = HashMap<String, String>()

        for ((key, value) in selectedOptionsLiveData.value) {
            resultMap[key] = value.joinToString(",")
        }
        return resultMap
    }

    // 添加 ViewModel Factory
    class ViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        /**
         * The cast is checked beforehand by isAssignableFrom, so only this class or its supertypes
         * get the new instance.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XMyFavoriteFragmentViewModel::class.java)) {
                return XMyFavoriteFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private fun findFilterByName(name: String?): FavoriteFilter? {
        // With duplicate names only the first match is ever found. A null name matches a filter
        // whose name is null.
        return filters.firstOrNull { it.name == name }
    }

    /**
     * Retrieves the display text for a specific filter option
     */
    fun getOptionText(filterName: String?, value: String?): String {
        if (filterName.isNullOrBlank() || value.isNullOrBlank()) return ""

        // Returns "" when the filter, its options or a matching value is absent, or when the
        // matched text is null.
        return findFilterByName(filterName)?.options?.firstOrNull {
            it.value == value
        }?.text ?: ""
    }

    /**
     * Retrieves currently selected options for a specific filter
     */
    fun getSelectedOptions(filterName: String?): java.util.ArrayList<String> {
        if (filterName.isNullOrBlank()) return java.util.ArrayList<String>()

        // Returns the list stored in the map itself, so changes the caller makes to it change the
        // selection. A missing key yields a new empty list.
        return selectedOptionsLiveData.value[filterName] ?: java.util.ArrayList<String>()
    }

    /**
     * Retrieves and loads filter configuration data
     */
    fun getFiltersData() {
        XLog.i(TAG, "getFiltersData")
        // The request runs on the IO dispatcher. A failure is reported through handleException,
        // and the method then continues with a null response.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            val dataResponse = try {
                ApiRepository.getFavoriteFilters()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            // The list is cleared even when the request failed, so a failure leaves no filters and
            // posts null to filtersData.
            filters.clear()
            dataResponse?.let {
                it.data?.filters?.forEachIndexed { index, filter ->
                    filter.index = index
                    filters.add(filter)
                }
            }

            XLog.d(TAG, "getFilters isSuccess: ${dataResponse?.isSuccess}")
            hideLoading()
            filterDataLiveData.postValue(dataResponse?.data)
        }
    }

    /**
     * Creates the cached paging flow of favorites for the selected filters and options
     */
    fun createPagingData(actionType: Int, groupOptions: ArrayMap<String, String> = ArrayMap<String, String>()) =
        run {
            // Adding two maps gives a new map, and the right side wins on a shared key. Example:
            // {"brand": "1"} + {"color": "a,c"} gives {"brand": "1", "color": "a,c"}. This
            // snapshot is captured once, and every paging source the factory creates reuses it.
            val query = selectedFiltersLiveData.value + buildSelectedOptionsMap()
            // The positional arguments are pageSize = actionType, prefetchDistance 6, placeholders
            // enabled and initialLoadSize 20. Page keys are strings starting at "1". cachedIn
            // shares the loaded pages among collectors for the lifetime of viewModelScope.
            Pager(
                PagingConfig(actionType, 6, true, 20),
                initialKey = "1",
                pagingSourceFactory = {
                    XFavoriteDataPagingSource(query, lazyLiveData).also { dataPagingSource = it }
                }
            ).flow.cachedIn(viewModelScope)
        }

    /**
     * hideLoading is called only on the failure paths. A success returns the data with loading
     * still shown.
     */
    suspend fun getCommodityInfo(userCode: String?, commodityCode: String?) =
        try {
            showLoading()
            val dataResponse =
                ApiRepository.getItemInfo(userCode.orEmpty(), commodityCode.orEmpty())
            if (dataResponse.isSuccess) {
                dataResponse.data
            } else {
                hideLoading()
                showToastOrAlert(dataResponse)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }

    suspend fun postAddToCart(
        addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter
    ): CartAddedCompleteInfo? {
        // This stays null when the call throws or reports failure, or when the response carries no
        // data. In that case the method returns null.
        var shopCartAddOrRemoveCartInfo: ShopCartAddOrRemoveCartInfo? = null

        // Add to cart and get result info
        try {
            val responseData =
                ApiRepository.addToCart(addToCartParameter.shopCartAddCartRequestParameter)
            if (responseData.isSuccess) {
                shopCartAddOrRemoveCartInfo = responseData.data

            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }

        if (shopCartAddOrRemoveCartInfo == null) return null
        val toastNotice = shopCartAddOrRemoveCartInfo.toast_notice
        // A toast notice from the server is shown before the result is wrapped together with the
        // caller's ref.
        if (toastNotice != null) showToast(toastNotice)
        return CartAddedCompleteInfo(
            shopCartAddOrRemoveCartInfo,
            addToCartParameter.ref
        )
    }

    /**
     * displayId becomes the item code and trackingId becomes the local id, for both add and
     * remove.
     */
    suspend fun addFavourCommodity2(displayId: String, trackingId: String) = addFavourCommodity(displayId, trackingId)

    suspend fun removeFavourCommodity2(displayId: String, trackingId: String) = removeFavourCommodity(displayId, trackingId)

    /**
     * Adds an item to the user's favorites
     */
    suspend fun addFavourCommodity(commCode: String?, localTcgId: String?) {
        val res = try {
            ApiRepository.addFavourCommodity(commCode.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        res?.let {
            // Success requires errCode "0000", non-null data, and that data, read as a map, having
            // "success" equal to "1". If errCode is "0000" but the flag differs, nothing is shown.
            if (it.errCode == "0000" && it.data != null) {
                if ((it.data!! as Map<*, *>)["success"] == "1") {
                    XLog.i(TAG, "addFavourCommodity complete: ${it.data}")
                    // An empty string is posted only to signal success. The local row is written
                    // only when the cookie manager provides a uId, with the current time in
                    // milliseconds as text.
                    successAddFavourCommodity.postValue("")
                    ProjectXInitializedManager.xCookieManager?.uId?.let { uId ->
                        dbAddFavourCommodity(
                            XProjFavour(
                                null,
                                uId,
                                commCode,
                                System.currentTimeMillis().toString()
                            ), localTcgId.orEmpty()
                        )
                    }
                }
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Removes an item from the user's favorites
     */
    suspend fun removeFavourCommodity(commCode: String?, localTcgId: String?) {
        val responseBody = try {
            ApiRepository.removeFavourCommodity(commCode.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        responseBody?.let {
            if (it.errCode == "0000" && it.data != null) {
                // The success rules match addFavourCommodity. The local row is deleted by uId,
                // item code and local id, with null codes turned into empty strings.
                if ((it.data!! as Map<*, *>)["success"] == "1") {
                    XLog.i(TAG, "removeFavourCommodity complete: ${it.data}")
                    successRemoveFavourCommodity.postValue("")
                    ProjectXInitializedManager.xCookieManager?.let { xCookieManager ->
                        xCookieManager.uId?.let { uId ->
                            dbRemoveFavourCommodity(uId, commCode.orEmpty(), localTcgId.orEmpty())
                        }
                    }
                }
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: run {
            hideLoading()
        }
    }
}

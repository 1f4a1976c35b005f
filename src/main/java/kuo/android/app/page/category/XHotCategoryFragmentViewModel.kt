/*
 * Holds the state behind a three-level category browsing screen and builds the paged commodity
 * list for whichever category is selected. loadCategoriesData fills hotCategories and picks a
 * starting main, sub and third-level selection: either the first entries, or the entry whose id
 * equals deeplinkCategoryId. The select methods then move that selection and reset the sort,
 * filters, list position and extraParams. createPagingFlow freezes the current sort, filters and
 * selectedCategory into a query map, so it has to be called again after any change for the new
 * query to take effect. Favourite toggles update the local FavourRepository, call the remote API
 * and keep favourCommodityIds in step.
 */
package kuo.android.app.page.category

import androidx.collection.ArrayMap
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Category
import com.dradadex.projectx.model.CategoryBanner
import com.dradadex.projectx.model.HotCategories
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.model.HotCategoryFilter
import com.dradadex.projectx.model.HotCategoryFilters
import com.dradadex.projectx.model.MainCategory
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.SubCategory
import com.dradadex.projectx.model.ThirdLevelCategory
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kuo.android.app.base.RootFragmentViewModel
import com.dradadex.projectx.R

class XHotCategoryFragmentViewModel(repository: FavourRepository) :
    RootFragmentViewModel(repository) {

    private val favourRepository = repository

    private val TAG = XHotCategoryFragmentViewModel::class.java.simpleName

    val cartItemsCountInfo = mutableStateOf<ShopCartItemsCountInfo?>(null)
    /**
     * Holds the most recent paging source, whether it was made directly by createPagingFlow or by
     * the pager's factory when the pager asks for a new source.
     */
    private lateinit var dataPagingSource: XHotCategoryDataPagingSource
    /**
     * Sent as category_id when selectedCategory is null, for example before any category data has
     * loaded.
     */
    private val defaultCategoryId = "1"

    /**
     * Set before loadCategoriesData to preselect a category at any of the three levels, and
     * cleared to "" once it matches. If nothing matches, it stays set and the default first-entry
     * selection is skipped.
     */
    var deeplinkCategoryId = ""
    val categoryBanner = mutableStateOf<CategoryBanner?>(null)
    /**
     * These three indices mirror the positions of mainCategory, subCategory and thirdLevelCategory
     * within their parent lists, and the select methods keep them in step.
     */
    val mainCategoryIndex = mutableIntStateOf(0)
    val subCategoryIndex = mutableIntStateOf(0)
    val thirdLevelCategoryIndex = mutableIntStateOf(0)
    /**
     * Posted true after every category load, including one whose request failed.
     */
    val dataLoadedEvent = SingleLiveEvent(false)
    val hotCategories = mutableStateOf<HotCategories?>(null)
    val categoryFilters = mutableStateOf<HotCategoryFilters?>(null)
    val sortOption = mutableStateOf<SortTabItem?>(null)
    val selectedFilters = mutableStateListOf<HotCategoryFilter>()
    val listPosition = mutableIntStateOf(0)
    val extraParams: MutableMap<String, Any?> = LinkedHashMap()

    val mainCategory = mutableStateOf<MainCategory?>(null)
    val subCategory = mutableStateOf<SubCategory?>(null)
    val thirdLevelCategory = mutableStateOf<ThirdLevelCategory?>(null)
    /**
     * The category whose id goes into the query. Main, sub and third-level categories are all
     * assigned here, so it can sit at any level.
     */
    val selectedCategory = mutableStateOf<Category?>(null)

    /**
     * Stored by onAddToFavourClickedButNotLoginYet and reset to null at the end of each
     * addToFavour.
     */
    var pendingFavourAction: PendingActionDoAddToFavour? = null
    /**
     * Commodity ids the server has accepted as favourites. Entries change only after a response
     * whose errCode is "0000" and whose data is non-null.
     */
    val favourCommodityIds = mutableStateListOf<String>()

    /**
     * Example: with no sort option, one selected filter named "a" and no selected category, the
     * map is sorting=default, direction=desc, a=1, category_id=1. Filters whose name is null are
     * skipped, and duplicate names collapse into one key.
     */
    private fun buildQueryMap(): ArrayMap<String, String?> {
        val queryMap = ArrayMap<String, String?>()
        if (sortOption.value == null) {
            queryMap["sorting"] = "default"
            queryMap["direction"] = "desc"
        } else {
            val sort: SortTabItem? = sortOption.value
            queryMap["sorting"] = sort?.name
            queryMap["direction"] = sort?.direction
        }
        selectedFilters.forEach {
            it?.name?.let { name -> queryMap[name] = "1" }
        }
        val selected = selectedCategory.value?.id ?: defaultCategoryId
        queryMap["category_id"] = selected

        XLog.d(TAG, "queryMap: $queryMap")
        return queryMap
    }


    fun createPagingFlow(pageSize: Int): Flow<PagingData<HotCategoryCommodity>> {
        // Null values, such as a sort option with a null name, become "" because the paging source
        // takes a map with non-null values. The map is a snapshot, so later state changes do not
        // reach it.
        val queryMap = buildQueryMap().mapValues { it.value.orEmpty() }
        dataPagingSource = XHotCategoryDataPagingSource(queryMap)
        // The first page key is "1". The first load asks for 20 items whatever pageSize is, and
        // the next page is fetched when the list comes within 6 items of the loaded end. cachedIn
        // keeps the loaded pages for as long as viewModelScope lives.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 6,
                // 啟用佔位符
                enablePlaceholders = true,
                // 第一次載入多一點
                initialLoadSize = 20
            ),
            initialKey = "1",
            pagingSourceFactory = { XHotCategoryDataPagingSource(queryMap).also { dataPagingSource = it } }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * Resets the sub and third-level selections to the first entries under the new main category.
     * The banner is taken from that first subcategory, not from the main category itself. Sort,
     * filters, extraParams and list position are cleared so the next paging flow starts fresh.
     */
    fun selectMainCategory(index: Int, category: MainCategory) {
        mainCategoryIndex.intValue = index
        mainCategory.value = category
        categoryBanner.value = mainCategory.value?.subcategories?.getOrNull(0)?.banner
        subCategory.value = mainCategory.value?.subcategories?.getOrNull(0)
        subCategoryIndex.intValue = 0
        thirdLevelCategory.value = subCategory.value?.thirdLevelCategories?.getOrNull(0)
        thirdLevelCategoryIndex.intValue = 0
        listPosition.intValue = 0
        extraParams.clear()
        sortOption.value = null
        selectedFilters.clear()
        selectedCategory.value = category
    }

    /**
     * Keeps the main category, moves the third level back to the first child of the new
     * subcategory, and clears sort, filters, extraParams and list position.
     */
    fun selectSubCategory(index: Int, category: SubCategory) {
        subCategoryIndex.intValue = index
        subCategory.value = category
        categoryBanner.value = category.banner
        thirdLevelCategory.value = subCategory.value?.thirdLevelCategories?.getOrNull(0)
        thirdLevelCategoryIndex.intValue = 0
        listPosition.intValue = 0
        extraParams.clear()
        sortOption.value = null
        selectedFilters.clear()
        selectedCategory.value = category
    }

    /**
     * Changes only the third-level selection and its banner, then clears sort, filters,
     * extraParams and list position.
     */
    fun selectThirdLevelCategory(index: Int, category: ThirdLevelCategory) {
        thirdLevelCategoryIndex.intValue = index
        thirdLevelCategory.value = category
        categoryBanner.value = category.banner
        listPosition.intValue = 0
        extraParams.clear()
        sortOption.value = null
        selectedFilters.clear()
        selectedCategory.value = category
    }

    /**
     * The local database write finishes before the remote call starts. The remote call runs in its
     * own coroutine, so pendingFavourAction is cleared without waiting for the server's answer.
     * The from parameter is not read here.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean, from: String?) {
        viewModelScope.launch {
            if (doAddFavor) {
                favourRepository.addFavourCommodity(favour)
                doAddFavourCommodity(favour.commodityId.orEmpty())
            } else {
                favourRepository.removeFavourCommodity(
                    ProjectXInitializedManager.xCookieManager?.uId,
                    favour.commodityId
                )
                doRemoveFavourCommodity(favour.commodityId.orEmpty())
            }
            onAddToFavourClickedButNotLoginYet(null)
        }
    }

    /**
     * The id is added at most once, so repeated taps leave no duplicates. The list is updated even
     * when the success flag is not "1"; that flag only controls the log line. If the call throws,
     * response stays null and the final branch calls hideLoading a second time.
     */
    fun doAddFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<Map<*, *>>? = null
            try {
                response =
                    ApiRepository.addFavourCommodity(id) as BaseResponse<Map<*, *>>?
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            if (null != response) {
                if ((response.errCode == "0000") && (response.data != null)) {
                    val itemList: Map<*, *> = response.data as Map<*, *>
                    if (!favourCommodityIds.contains(id)) {
                        favourCommodityIds.add(id)
                    }
                    if (itemList["success"] == "1") {
                        XLog.i("addFavourCommodity", "complete: $itemList")
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Mirrors doAddFavourCommodity, but removes the id. Removing an id that is not in the list
     * leaves the list unchanged.
     */
    fun doRemoveFavourCommodity(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<Map<*, *>>? = null
            try {
                response =
                    ApiRepository.removeFavourCommodity(id) as BaseResponse<Map<*, *>>?
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }
            if (null != response) {
                if ((response.errCode == "0000") && (response.data != null)) {
                    val itemList: Map<*, *> = response.data as Map<*, *>
                    favourCommodityIds.remove(id)
                    if (itemList["success"] == "1") {
                        XLog.i("removeFavourCommodity", "complete: $itemList")
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Returns null for a null or blank reference instead of running a repository query.
     */
    fun getFavourListLiveData(productReference: String?): LiveData<List<XProjFavour>>? {
        return if (productReference.isNullOrBlank()) {
            null
        } else {
            favourRepository.getFavourListLiveData(productReference)
        }
    }

    /**
     * Updates cartItemsCountInfo only on errCode "0000" with non-null data. Otherwise the state
     * keeps its previous value.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<ShopCartItemsCountInfo>? = null
            try {
                response = ApiRepository.getCartItemCount()
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            if (null != response) {
                if ((response.errCode == "0000") && (response.data != null)) {
                    val itemList: ShopCartItemsCountInfo = response.data!!

                    cartItemsCountInfo.value = itemList
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Loading is shown for the whole request and hidden at the end, even after the exception path
     * has already hidden it.
     */
    fun loadCategoriesData() {
        XLog.e(TAG, "getCategoriesData deeplinkCategoryId : $deeplinkCategoryId")
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            var response: BaseResponse<HotCategories>? = null
            try {
                response = ApiRepository.getHotCategoryList()
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }

            // If the request failed, this sets hotCategories to null and both selection branches
            // below find nothing.
            hotCategories.value = response?.data
            // Uses postValue because this coroutine runs on the IO dispatcher.
            dataLoadedEvent.postValue(true)
            if (deeplinkCategoryId.isNotBlank()) {
                // A match at the main level sets only the main fields and the banner; the sub and
                // third-level selections keep their earlier values. After any match the id is
                // cleared, but the outer loop still visits the remaining main categories,
                // comparing them against the now-empty id.
                hotCategories.value?.mainCategories?.forEachIndexed { mIndex, main ->
                    if (deeplinkCategoryId == main.id) {
                        selectedCategory.value = main
                        mainCategory.value = main
                        mainCategoryIndex.intValue = mIndex
                        categoryBanner.value = main.banner
                        deeplinkCategoryId = ""
                    } else {
                        // Stop scanning this main category's subcategories once a match is found
                        run subLoop@{
                            // The labelled return leaves the whole run block, including from
                            // inside the third-level loop, so the scan of this main category's
                            // subcategories stops at the first sub or third-level match.
                            main.subcategories?.forEachIndexed { sIndex, sub ->
                                if (deeplinkCategoryId == sub.id) {
                                    selectedCategory.value = sub
                                    mainCategory.value = main
                                    mainCategoryIndex.intValue = mIndex
                                    subCategory.value = sub
                                    subCategoryIndex.intValue = sIndex
                                    categoryBanner.value = sub.banner
                                    deeplinkCategoryId = ""
                                    return@subLoop
                                } else {
                                    sub.thirdLevelCategories?.forEachIndexed { tIndex, third ->
                                        if (deeplinkCategoryId == third.id) {
                                            selectedCategory.value = third
                                            mainCategory.value = main
                                            mainCategoryIndex.intValue = mIndex
                                            subCategoryIndex.intValue = sIndex
                                            thirdLevelCategory.value = third
                                            categoryBanner.value = third.banner
                                            thirdLevelCategoryIndex.intValue = tIndex
                                            subCategory.value = sub
                                            deeplinkCategoryId = ""
                                            return@subLoop
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Without a deeplink, the first main category, its first subcategory and that
                // subcategory's first third-level category are selected. The three index fields
                // are not reset here, so they keep their current values, which start at 0.
                selectedCategory.value = response?.data?.mainCategories?.getOrNull(0)
                mainCategory.value = response?.data?.mainCategories?.getOrNull(0)
                categoryBanner.value = mainCategory.value?.subcategories?.getOrNull(0)?.banner
                subCategory.value =
                    response?.data?.mainCategories?.getOrNull(0)?.subcategories?.getOrNull(0)
                thirdLevelCategory.value =
                    response?.data?.mainCategories?.getOrNull(0)?.subcategories?.getOrNull(0)?.thirdLevelCategories?.getOrNull(
                        0
                    )
            }
            XLog.d(TAG, "getCategoriesData lastClickedCategory value: ${selectedCategory.value}")
            XLog.d(TAG, "categories value: ${hotCategories.value?.toString()}")
            hideLoading()
        }
    }

    /**
     * Sets categoryFilters to null if the request fails or returns no data.
     */
    fun loadCategoryFilters() {
        XLog.i(
            TAG,
            "getFiltersData",
        )
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            var response: BaseResponse<HotCategoryFilters>? = null
            try {
                response =
                    ApiRepository.getHotCategoryFilters()
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)

            }

            categoryFilters.value = response?.data
            hideLoading()
        }
    }

    /**
     * Example: "price_range_max" becomes "priceRangeMax". The first segment is kept as it is, so
     * "Price_x" becomes "PriceX". Empty segments add nothing, so "a__b" becomes "aB". A null input
     * gives "".
     */
    fun filterTypeToCamelCase(filterType: String?): String {
        XLog.d("getFilterTypeInCamelCase","前 str=$filterType")
        val strBuffer = StringBuffer()
        filterType?.split("_")?.forEachIndexed { strIndex, strValue ->
            if (strIndex == 0) {
                strBuffer.append(strValue)
            } else {
                strValue.forEachIndexed { index, chValue ->
                    strBuffer.append(if (index == 0) chValue.uppercaseChar() else chValue)
                }
            }
        }
        XLog.e("getFilterTypeInCamelCase","後 str=$strBuffer")

        return strBuffer.toString()
    }
    /**
     * Four sort tabs in display order, and only the last one carries an icon.
     */
    val sortOptions = mutableStateListOf<SortTabItem>(
        SortTabItem("綜合", "default"),
        SortTabItem("好評", "review"),
        SortTabItem("熱銷", "sales"),
        SortTabItem("價格", "price", icon = R.drawable.ic_sort_price),
    )

    /**
     * Called with an action to remember a favourite tap made before login, and with null (from
     * addToFavour) to clear it.
     */
    fun onAddToFavourClickedButNotLoginYet(pendingAction: PendingActionDoAddToFavour?) {
        pendingFavourAction = pendingAction
    }

    /**
     * Passes the FavourRepository into the view model. Asking for any class that
     * XHotCategoryFragmentViewModel cannot be assigned to throws IllegalArgumentException.
     */
    class ViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XHotCategoryFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return XHotCategoryFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

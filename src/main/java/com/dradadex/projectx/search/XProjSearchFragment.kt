/*
 * Runs a paged product search screen: keyword, store id and filter query map come from the
 * activity-scoped view model, whose search LiveData emits PagingData that is submitted to
 * XSearchResultAdapter. Sort tabs, v2 filter bar toggles and bottom-sheet choices call
 * doSearchByFilterCondition, and filter-query LiveData changes call doSearchWithLazyLoading
 * directly; both clear the list and restart paging with the current mSortBy and mSortDir.
 * onCreateView sets binding, onViewCreated reads args, and onActivityCreated wires views,
 * observers and listeners before preparedSearchProcess issues the first requests. Tracking shares
 * a referral string kept in the view model, and favourite taps made while logged out are replayed
 * after login.
 */
package com.dradadex.projectx.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.XprojSearchFragmentBinding
import com.dradadex.projectx.generic_adapter.GenericAdapter
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.generic_adapter.SearchFilterTabAdapter
import com.dradadex.projectx.generic_adapter.row_item.FilterDropDownCategoryRowItem
import com.dradadex.projectx.generic_adapter.row_item.FilterRowItem
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.SearchFilterOption
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.search.adapter.V2SearchFilterItemListener
import com.dradadex.projectx.search.adapter.XSearchResultAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setSingleItemDecoration
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView
import com.dradadex.projectx.widget.showCaseView.BubbleShowCase
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseBuilder
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseListener
import com.dradadex.projectx.widget.showCaseView.BubbleShowCaseSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Acts as the callback for its own adapters: the result adapter reports scroll and search-bar
 * events, grid rows report favourite taps, filterAdapter and dropDownCategoryAdapter report row
 * clicks through onRowItemClicked, and the v2 bottom sheet reports through
 * onSearchFilterBottomSheetAction.
 */
class XProjSearchFragment :
    BaseFragment<XProjSearchActivity, XProjSearchViewModel, XprojSearchFragmentBinding>(),
    XSearchResultAdapter.XSearchResultAdapterListener,
    BaseGridCommodityRowView.FavorClickListener,
    GenericRowItemInterface.Callback,
    V2SearchFilterItemListener {

    /**
     * Filled in onViewCreated from the activity intent's extras rather than from fragment
     * arguments, so it stays null until then and every read uses a safe call.
     */
    private var args: XProjSearchFragmentArgs? = null
    /**
     * Assigned in onCreateView and also handed to the base class as _binding; touching it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: XprojSearchFragmentBinding

    /**
     * Created only by initSortingTabIcon when isFromBuy123 is false, so it stays null for the
     * other style and every use is null-safe or guarded by that same condition.
     */
    private var filterButton: ImageButton? = null
    private var gridSwitchButton: ImageButton? = null
    /**
     * True from the moment showSearchFilterBottomSheet opens the sheet until its dismiss listener
     * runs; while true, the data observer in initView sends neither sendSearch nor
     * recommended-item tracking, so changes made inside the sheet are tracked once, on dismiss.
     */
    private var isV2FilterBottomSheetExpanded: Boolean = false

    /**
     * Holds the most recently opened sheet; each open replaces it with a new instance.
     */
    private var searchFilterBottomSheet: SearchFilterBottomSheet? = null
    /**
     * Star-projected because only removeObservers is ever called on it; it keeps the LiveData of
     * the running search so the next search can detach it before observing a new one.
     */
    private var searchResultLiveData: LiveData<*>? = null
    private val tag = XProjSearchFragment::class.java.simpleName
    /**
     * Scoped to the host activity, so the same view model instance and its LiveData survive this
     * fragment's view being rebuilt and are shared with anything else in that activity.
     */
    override val fViewModel by activityViewModels<XProjSearchViewModel>()

    /**
     * Built on first access, which is the adapter assignment in initView; the keyword and referral
     * passed here are read once at that moment, so later keyword changes do not reach the adapter
     * through this constructor.
     */
    internal val xSearchResultAdapter: XSearchResultAdapter by lazy {
        XSearchResultAdapter(
            lifecycleScope,
            ProjectXInitializedManager.isFromBuy123(),
            this,
            this,
            searchKeyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            fViewModel.getDejavuRef(),
        )
    }
    /**
     * Sort key and direction sent with every search; only the tab listener in initTabLayout
     * changes them, and doSearchWithLazyLoading reads them at call time, so they must be updated
     * before a search is started.
     */
    private var mSortBy = sort_type_default
    private var mSortDir = sort_order_asc
    /**
     * Shared by both filter bar flavours: the v1 tab LiveData and the v2 tab LiveData each replace
     * its data, and its row clicks return through onRowItemClicked.
     */
    private val filterAdapter by lazy {
        SearchFilterTabAdapter(
            dataset = ArrayList(),
            this@XProjSearchFragment,
            lifecycleScope = lifecycleScope
        )
    }
    /**
     * Shows the options of the v1 drop-down category panel; its row clicks come back as
     * OnSearchFilterDropDownRowClicked, and the clear button redraws all of it.
     */
    private val dropDownCategoryAdapter =
        GenericAdapter<SearchFilterOption, FilterDropDownCategoryRowItem>(
            ArrayList(),
            null,
            this@XProjSearchFragment,
            lifecycleScope = lifecycleScope,
        )
    /**
     * Lets the first result page that lands at position 0 send the full view-search tracking set;
     * every later first page sends only sendSearch.
     */
    private var isFirstTimeViewSearch = true


    /**
     * The sort strings are the values passed as sortBy and sortDir to getSearchResultLiveData, and
     * page_size is the pageSize used for every search.
     */
    companion object {
        const val sort_order_asc = "asc"
        const val sort_order_desc = "desc"
        const val sort_type_default = "default"
        const val sort_type_sale = "sales"
        const val sort_type_price = "price"
        const val sort_type_rating = "review"
        const val page_size = 6

        /**
         * Takes no arguments because the fragment reads its arguments from the activity intent in
         * onViewCreated.
         */
        fun newInstance(): XProjSearchFragment = XProjSearchFragment()
    }

    /**
     * changedKey and the store id are used only for logging; the search itself uses the current
     * keyword (empty string when the LiveData has no value) and the view model's query map at call
     * time.
     */
    private fun doSearchByFilterCondition(changedKey: String? = null) {
        val queryMap = fViewModel.getQueryParamsMap()
        val myMerchantId = fViewModel.getStoreId()

        XLog.d(
            "doSearchByFilterCondition333",
            "doSearchByFilterCondition, doSearchWithLazyLoading, changedKey=" + changedKey
                    + ", queryMap=" + queryMap + ", getMerchantId=" + myMerchantId
        )
        val searchKeyword = fViewModel.getSearchKeywordTextLiveData().value ?: ""
        doSearchWithLazyLoading(
            searchKeyword,

            queryMap
        )
    }

    private fun doSearchWithLazyLoading(
        searchKeyword: String,
        filterQueryParamsMap: ArrayMap<String, String?>? = null
    ) {
        // Each call stops observing the previous LiveData and observes a fresh one on
        // viewLifecycleOwner. submitData suspends, so every emitted page is submitted from a coroutine.
        lifecycleScope.launch {
            //先移除掉所有資料，再去跟後端撈新的
            xSearchResultAdapter.submitData(PagingData.empty())
            searchResultLiveData?.removeObservers(viewLifecycleOwner)
            // The sort fields are read here, inside the coroutine, so a tab change that updates
            // mSortBy or mSortDir just before calling is picked up.
            val resultLiveData = fViewModel.getSearchResultLiveData(
                queryText = searchKeyword,
                pageSize = page_size,
                sortBy = mSortBy,
                sortDir = mSortDir,
                filterQueryParamsMap,
            )
            // Stored before observing so that the next call's removeObservers detaches exactly
            // this LiveData and two searches never feed the adapter at once.
            searchResultLiveData = resultLiveData
            resultLiveData.observe(viewLifecycleOwner) { pagingData ->
                lifecycleScope.launch {
                    xSearchResultAdapter.submitData(pagingData)
                }
            }
        }
    }
    /**
     * Builds a bubble showcase that points at targetView with fixed white background and
     * theme-coloured title; the three listener callbacks do nothing. Returns null when anything
     * inside throws, for example requireActivity or requireContext on a detached fragment, so
     * callers must handle a null builder.
     */
    private fun generateBubbleShowCaseBuilder(title:String,withDesc:String,showOnceKey:String,targetView:View,textBtn:String): BubbleShowCaseBuilder? {
        var showCaseBuilder: BubbleShowCaseBuilder? = null
        try {
            showCaseBuilder = BubbleShowCaseBuilder(requireActivity()) //Activity instance
                .title(title)
                .description(withDesc)
                .backgroundColorResourceId(R.color.white)
                .listener(object : BubbleShowCaseListener {
                    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                    }

                    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                    }

                    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                    }
                })
                .targetView(targetView) //View to point out
                .titleTextColor(requireContext().getThemeColor())
                .buttonText(textBtn)
                .showOnce(showOnceKey)
        } catch (e: Exception) {
            XLog.e(tag, "generateBubbleShowCaseBuilder, e=$e")
            e.printStackTrace()
        }
        return showCaseBuilder
    }

    /**
     * Picks one of three empty-result messages. Any selected filter wins first; otherwise a
     * non-blank store id while not searching everything gives the store message, else the general
     * one. For example, store id "88", search-all false and no filter yields the store message
     * with the keyword, or the fixed fallback literal when the keyword LiveData is null.
     */
    fun getEmptyViewText(hasFilterSelected: Boolean): String {
        if (hasFilterSelected) {
            return getString(R.string.xproj_search_result_page_search_empty_text_filter_exist)
        }

        val myMerchantId = fViewModel.getStoreId()

        return if (
            !myMerchantId.isNullOrBlank() && !fViewModel.getIsSearchAllWhenStoreSearch()
        ) {
            //搜尋商家裡面的品項無結果
            getString(
                R.string.xproj_search_result_page_merchant_search_empty_text_pcone,
                fViewModel.getSearchKeywordTextLiveData().value ?: "商品關鍵字啊…"
            )
        } else {
            //一般搜尋無結果
            getString(
                R.string.xproj_search_result_page_normal_search_empty_text_pcone,
                fViewModel.getSearchKeywordTextLiveData().value ?: "商品關鍵字啊…"
            )
        }
    }

    /**
     * Returns null for a null or blank deeplink; otherwise the v2 filter helper parses the query
     * string, keeps it, and returns the resulting map. preparedSearchProcess treats null the same
     * as an empty map.
     */
    private fun initDeepLinkQueryString(deeplink: String?): ArrayMap<String, String?>? {
        XLog.i(tag, "initDeepLinkQueryString, url=$deeplink")
        return if (!deeplink.isNullOrBlank()) {
            fViewModel.v2FilterHelper().parseQueryStringAndStoreIt(deeplink)
        } else {
            null
        }
    }

    /**
     * Does nothing until the user is logged in. It runs once from onActivityCreated and again each
     * time the login LiveData reports true; the uid may be null and is passed as is, and if the
     * view model returns no LiveData nothing is observed.
     */
    private fun initFavourListLiveDataIfNecessary() {
        XLog.i(tag, "initFavourListLiveDataIfNecessary, isLogin=${isLogin}")
        if (!isLogin) return

        val uid = ProjectXInitializedManager.xCookieManager?.uId
        XLog.d(tag, "initFavourListLiveDataIfNecessary, uid=$uid")

        fViewModel.getFavourListLiveData(uid)
            ?.observe(viewLifecycleOwner) { list -> this@XProjSearchFragment.initFavourListLiveDataIfNecessaryResult(list) }
    }

    /**
     * Hands the favourite list to the adapter on the main dispatcher inside the fragment's
     * lifecycleScope, so the update is dropped if that scope is cancelled.
     */
    private fun initFavourListLiveDataIfNecessaryResult(list: List<XProjFavour>) {
        lifecycleScope.launch(Dispatchers.Main) {
            xSearchResultAdapter.updateFavourList(list)
        }
    }

    /**
     * Shows up to two showcase bubbles one second after being called, only while the fragment is
     * added and neither its activity is finishing nor it is being removed. The delay is posted on
     * filterButton, so when that button was never created nothing is scheduled. Failures are
     * logged and sent to Crashlytics instead of crashing.
     */
    fun initFilterShowcase(filterTabIconHide: Boolean, isFilterTabEmpty: Boolean) {
        XLog.d(
            tag,
            "initFilterShowcase, isAdded=$isAdded, isDetached=$isDetached, requireActivity().isFinishing=${requireActivity().isFinishing}, isRemoving=$isRemoving"
        )
        if (isAdded && !requireActivity().isFinishing && !isRemoving) {
            filterButton?.postDelayed({
                XLog.v(
                    tag,
                    "initFilterShowcase, filterTabIconHide=$filterTabIconHide, isFilterTabEmpty=$isFilterTabEmpty"
                )
                try {
                    // The order of addShowCase calls is the order the bubbles appear: filter icon
                    // first, then the filter bar. Each is replaced by null when its target is
                    // hidden or empty, and filterButton is dereferenced only when
                    // filterTabIconHide is false, which showOrHideFilterTabIcon can return only in
                    // the style that creates the button.
                    BubbleShowCaseSequence()
                        .addShowCase(
                            if (!filterTabIconHide) generateBubbleShowCaseBuilder(
                                title = "全新篩選功能上線囉",
                                withDesc = "所有篩選項目都在這，讓你快速找到想要的商品",
                                showOnceKey = "${filterButton?.id}",
                                targetView = filterButton!!,
                                textBtn = "我知道了"
                            ) else null
                        )
                        .addShowCase(
                            if (!isFilterTabEmpty) generateBubbleShowCaseBuilder(
                                title = "全新篩選功能上線囉",
                                withDesc = "常用篩選項目，讓你隨點隨用",
                                showOnceKey = binding.filterLabelRv.id.toString(),
                                targetView = binding.filterLabelRv,
                                textBtn = "我知道了"
                            ) else null
                        ).show()
                } catch (e: Exception) {
                    XLog.e(tag, "initFilterShowcase, e=$e")
                    // The log records the attach state so a crash report shows whether the
                    // fragment was already leaving when the delayed block ran.
                    FirebaseCrashlytics.getInstance().log("XProjSearchFragment, initFilterShowcase, e=$e, isAdded=$isAdded, isDetached=$isDetached")
                }
            }, 1000)
        }
    }

    /**
     * Wires the drop-down backdrop and panel animation, the scroll-to-top and gray-bar callbacks
     * of pageEventView, and the drop-down clear and confirm buttons. Run after initView so binding
     * and the adapters exist.
     */
    private fun initListener() {
        // Tapping the gray backdrop closes the drop-down. For the v1 header bar it goes through
        // the view model LiveData, so the observer in initObservers also resets the arrow icon,
        // updates the label text and sends close tracking; other bar types just animate the panel
        // back to its start state.
        binding.filterDropDownGrayBg.onSingleClick(lifecycleScope) {
                when (fViewModel.searchFilterBarTypeLiveData.value) {
                    SearchFilterHelper.SearchFilterBarType.v1_header_filter ->
                        fViewModel.setDropDownPanelActionLiveData(/*isExpanded=*/false)
                    else ->
                        binding.filterDropDownMotionLayout.transitionToStart()
                }
            }

        // Only transition completion matters here: the backdrop becomes clickable exactly when the
        // panel has reached the filterDropDownEnd state and stops being clickable once it is back
        // at the start.
        binding.filterDropDownMotionLayout.setTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, endId: Int) {
                //當dropDown window動畫已經完成, 才能點到底下的背景
                binding.filterDropDownGrayBg.isClickable = endId == R.id.filterDropDownEnd
                XLog.e(
                    "filterLabelRvAdapter00",
                    "onTransitionCompleted, isClickable=${binding.filterDropDownGrayBg.isClickable}"
                )
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
        binding.pageEventView.addScrollToTopClickListener(lifecycle, object :
            EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                binding.searchedCommodityRv.scrollToPosition(0)
                // Expand the search bar after scrolling back to the top
                fViewModel.setSearchBarExpandLiveData(/*autoExpand*/true)
            }
        })

        // The expand, collapse and CTA callbacks all report the same tracking value through the
        // sendTracking function supplied by the gray bar; only the arrow tap changes the bar's
        // state.
        binding.pageEventView.addGrayBarClickListener(object : GrayBarLayout.GrayBarCtaListener {
            override fun expand(sendTracking: (grayBarStatus: String) -> Unit) {
                sendTracking("a_search_graybar")
            }

            override fun collapse(sendTracking: (grayBarStatus: String) -> Unit) {
                sendTracking("a_search_graybar")
            }

            override fun onCtaTextClick(view: View, sendTracking: (grayBarStatus: String) -> Unit) {
                sendTracking("a_search_graybar")
            }

            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }
        })

        // Clears selections in the view model's temporary list, then redraws every row because any
        // option may have changed state.
        binding.filterDropDownClearButton.onSingleClick(lifecycleScope) {
            fViewModel.clearSelectStateFromTempList()
            dropDownCategoryAdapter.notifyDataSetChanged()
        }
        // Only the v1 header bar commits the temporary selections into the selected-state map; for
        // any other bar type the confirm button does nothing here.
        binding.filterDropDownConfirmButton.onSingleClick(lifecycleScope) {
            when (fViewModel.searchFilterBarTypeLiveData.value) {
                SearchFilterHelper.SearchFilterBarType.v1_header_filter ->
                    fViewModel.saveCacheToSelectedStateMap()
                else -> {}
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view and is re-added
     * when onActivityCreated runs for a new view.
     */
    private fun initObservers() {
        // Any new filter query map from the view model restarts the search with the current
        // keyword, bypassing doSearchByFilterCondition and its own read of the query map.
        fViewModel.getFilterQueriesLiveData().observe(viewLifecycleOwner) { queryMap ->
            XLog.v(tag, "initObservers, getFilterQueriesLiveData, queryMap=$queryMap")
            val searchKeyword = fViewModel.getSearchKeywordTextLiveData().value ?: ""
            doSearchWithLazyLoading(searchKeyword, queryMap)
        }

        fViewModel.getIsLoginLiveData().observe(viewLifecycleOwner) {
            XLog.d("XReviewListFragment", "initObservers, getIsLoginLiveData, isLogin=$it")
            if (it) {
                // Start init favour live data and observe
                // only when isLoginLiveData is true
                initFavourListLiveDataIfNecessary()

                // Check any pending add to favour action, if so, add to database
                val pendingAddToFavour = fViewModel.getPendingAddToFavourAction() ?: return@observe
                // Replays a favourite tap made while logged out. The stored uid may be empty
                // because onFavorClicked records whatever uid existed at tap time, so it is
                // replaced with the uid now available; when the uid is still blank the pending
                // action is left untouched and nothing is written or tracked.
                val uid = ProjectXInitializedManager.xCookieManager?.uId
                XLog.d("XReviewListFragment99", "getIsLoginLiveData, uid=$uid")
                if (uid.isNullOrBlank()) {
                    return@observe
                }

                pendingAddToFavour.userId = uid

                fViewModel.addToFavour(
                    favour = XProjFavour(
                        null,
                        pendingAddToFavour.userId,
                        pendingAddToFavour.commodityId,
                        pendingAddToFavour.addTime
                    ),
                    doAddFavor = pendingAddToFavour.doAddFavor
                )

                // Tracking is sent with the original item and position captured at tap time,
                // mirroring the logged-in path of onFavorClicked.
                SearchTrackingManager.sendFavoriteOrDisfavor(
                    data = pendingAddToFavour.commodityItem,
                    isFav = pendingAddToFavour.doAddFavor,
                    position = pendingAddToFavour.position
                )
            }
        }

        //get v1 filter
        fViewModel.getSearchFilterTabLiveData().observe(viewLifecycleOwner) {
            // v1 header tabs are shown only in the isFromBuy123 style; preparedSearchProcess
            // requests them only in that case too.
            if (isFromBuy123) {
                filterAdapter.setData(it)
            }
        }
        //drop down dialog clicked filter content in list data
        fViewModel.getSearchFilterCategoryLiveData().observe(viewLifecycleOwner) { optionList ->
            dropDownCategoryAdapter.setData(optionList)
        }
        // Each panel action updates the arrow of the clicked header and checks whether its label
        // should show the selected name. Close tracking is sent only when the panel had fully
        // reached the open state, so closing an already closed panel, such as when a sort tab is
        // selected, sends nothing.
        fViewModel.getDropDownPanelActionLiveData().observe(viewLifecycleOwner) {
            filterAdapter.updateDropDownArrowIcon(it.position, it.isExpand)
            //update filterLabel's text to selected content's name
            fViewModel.checkIfFilterTextShouldUpdate(clickedFilterPosition = it.position)

            if (it.isExpand) {
                binding.filterDropDownMotionLayout.transitionToEnd()
            } else {
                val wasDropDownOpened =
                    binding.filterDropDownMotionLayout.currentState == R.id.filterDropDownEnd
                if (wasDropDownOpened) {
                    fViewModel.sendDropDownPanelCloseTracking()
                }
                binding.filterDropDownMotionLayout.transitionToStart()
            }
        }
        // A new v2 tab list replaces the filter bar contents (an empty list when null) and then
        // starts a search. For a non-blank deeplink outside the isFromBuy123 style,
        // preparedSearchProcess does not search on its own, which leaves starting the search to
        // observers such as this one.
        fViewModel.v2FilterHelper().v2FilterTabLiveData.observe(viewLifecycleOwner) {
            XLog.e(tag, "filterV2TabLiveData, it=$it")
            filterAdapter.setData(it ?: arrayListOf())
            doSearchByFilterCondition()
        }
        // Refreshes a single filter bar tab after a filter value changes; values without
        // refreshFilterBarIndex are ignored. The way the tab's selected state is derived depends
        // on typeName.
        fViewModel.v2FilterHelper().v2FilterChangedValueLiveData.observe(viewLifecycleOwner) { changedValue ->
            XLog.e(tag, "SearchPageFlowCheck, v2FilterChangedValueLiveData, changedValue=$changedValue")
            if (changedValue?.refreshFilterBarIndex != null) {
                changedValue.run {
                    // Taken from the check above; the double-bang is needed because the property
                    // cannot be smart cast inside run.
                    val changedFilterIndex: Int = refreshFilterBarIndex!!

                    val isSelected: Boolean
                    // Toggle tabs are selected when their key is checked, and range tabs when a
                    // price has been set; neither path touches the count or name text.
                    if (changedValue.typeName == "toggle") {
                        isSelected = fViewModel.v2FilterHelper().isFilterTabToggleChecked(
                            toggleFilterKey = changedValue.key
                        )
                    } else if (changedValue.typeName == "range") {
                        isSelected = fViewModel.v2FilterHelper().isFilterTabPriceBeenSet(
                            itemTrackingValue = changedValue.key
                        )
                    } else {
                        // For the remaining types the tab shows a count and, for exactly one
                        // selection, that item's name. With 2 selected: text "(2)", no name,
                        // selected; with 1: "(1)" plus the item name; with 0: both empty and not
                        // selected.
                        val selectedCount = fViewModel.v2FilterHelper().getTotalSelectedCountOf(barGroupKey = changedValue.barGroupKey)
                        val displayCountText = if (selectedCount > 0) "($selectedCount)" else ""

                        filterAdapter.updateRowItemDisplayCount(changedFilterIndex, displayCountText)
                        val displaySelectedName =  if (selectedCount == 1) fViewModel.v2FilterHelper().getSelectedItemNameOf(barGroupKey = changedValue.barGroupKey) else ""
                        filterAdapter.updateRowItemDisplaySelectedName(changedFilterIndex, displaySelectedName)
                        isSelected = selectedCount > 0

                    }
                    XLog.e(tag, "v2FilterChangedValueLiveData222, changedFilterIndex=$changedFilterIndex, isSelected=$isSelected")
                    filterAdapter.updateRowItemSelectedStatus(changedFilterIndex, isSelected)
                }
            }
        }
        // The filter icon's activated state follows whether any filter is applied; it is a no-op
        // when the icon was never created.
        fViewModel.v2FilterHelper().v2FilterIconHighlightLiveData.observe(viewLifecycleOwner) {
            XLog.v(tag, "v2FilterIconHighlightLiveData, isFiltered=$it")
            filterButton?.isActivated = it
        }
        // Switching between grid and list re-installs the span lookup, replaces the item
        // decoration with one built for the new mode, and tells the adapter which row layout to
        // use. The switch button is activated when the list is not in grid mode.
        fViewModel.getDisplayInGridLayoutLiveData().observe(viewLifecycleOwner) { enable ->
            XLog.d(tag, "displayInGridLayoutLiveData, displayInGridLayout=$enable")
            val layoutManager = binding.searchedCommodityRv.layoutManager
            (layoutManager as? GridLayoutManager)?.let {
                setSpanSizeLookUp(it)
            }
            binding.searchedCommodityRv.setSingleItemDecoration(SearchResultSpaceItemDecoration(enable))
            xSearchResultAdapter.updateRowItemLayoutType(enable)
            gridSwitchButton?.isActivated = !enable
        }
    }

    /**
     * Only outside the isFromBuy123 style: adds the grid/list switch, a thin divider and the
     * filter button to the icon container, in that order. The filter button opens the v2 bottom
     * sheet only when the view model reports at least one v2 filter item.
     */
    private fun initSortingTabIcon() {
        if (!isFromBuy123) {
            val iconLayoutParams = LinearLayout.LayoutParams(
                Utils.dpToPx(44), Utils.dpToPx(44)
            )
            gridSwitchButton = ImageButton(context).apply {
                setBackgroundColor(Color.WHITE)
                // Margins are set on the same LayoutParams instance created just above, then
                // applied to the button.
                iconLayoutParams.setMargins(Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(8), Utils.dpToPx(12))
                setLayoutParams(iconLayoutParams)
                setPath(R.drawable.selector_grid_list_icon, context)
                setBackgroundResource(R.drawable.ripple_add_to_favour)
                setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
                    override fun onSingleClick(view: View) {
                        XLog.v("XProjSearchActivity", "gridSwitchButton 點擊")
                        // The display type is flipped first, so isNowDisplayInGridView reports the
                        // new mode: switching to grid sets "a_viewchangeto_grid", switching to
                        // list sets "a_viewchangeto_list", and that referral is sent right away.
                        fViewModel.updateRowItemDisplayUIType()
                        fViewModel.setDejavuRef(if (fViewModel.isNowDisplayInGridView()) "a_viewchangeto_grid"
                            else "a_viewchangeto_list")

                        SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
                    }
                }.apply {
                    // Sets the interval the single-click listener uses between accepted clicks to
                    // 500 ms.
                    setDelayMillis(500)
                })
            }

            binding.xSearchFilterTabIconContainer.addView(gridSwitchButton)

            ImageView(context).apply {
                setLayoutParams(
                    LinearLayout.LayoutParams(
                        Utils.dpToPx(1), Utils.dpToPx(18)
                    ).apply {
                        setMargins(0, Utils.dpToPx(15), 0, Utils.dpToPx(15))
                    })
                setPath(R.drawable.divider_vertical, context)
                scaleType = ImageView.ScaleType.CENTER
            }.run {
                binding.xSearchFilterTabIconContainer.addView(this)
            }

            filterButton = ImageButton(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                val filterLayoutParams = LinearLayout.LayoutParams(Utils.dpToPx(44), Utils.dpToPx(44))
                filterLayoutParams.setMargins(Utils.dpToPx(1), Utils.dpToPx(3), 0, Utils.dpToPx(5))
                setPadding(Utils.dpToPx(8), Utils.dpToPx(12), Utils.dpToPx(12), Utils.dpToPx(12))
                setLayoutParams(filterLayoutParams)
                setPath(R.drawable.ic_filter_vessel, context)
                setBackgroundResource(R.drawable.ripple_add_to_favour)
                scaleType = ImageView.ScaleType.CENTER
            }
            filterButton?.let {
                it.onSingleClick(lifecycleScope) {
                    XLog.d(tag, "filterButton, getV2FilterItemCount = ${fViewModel.getV2FilterItemCount()}")
                    if (fViewModel.getV2FilterItemCount() > 0) {
                        // null means the sheet is opened without a target section, unlike bar
                        // taps, which pass the tapped tab's section.
                        showSearchFilterBottomSheet(null)
                    }
                }
                binding.xSearchFilterTabIconContainer.addView(it)
            }
        }
    }

    /**
     * Sets up the sort tabs: the price tab gets a custom view whose text carries a direction
     * arrow, colours depend on the isFromBuy123 style, dividers are drawn between tabs, and one
     * listener turns tab positions into sort parameters. Finishes by adding the grid and filter
     * icons.
     */
    private fun initTabLayout() {
        val tabItem = LayoutInflater.from(context).inflate(R.layout.xproj_tablayout_item_custom_arrow, null)
        // The arrow is drawn as the end compound drawable of this text view, so every arrow change
        // below replaces that drawable.
        val sortArrowIcon = tabItem.findViewById<View>(R.id.xProjTabLayoutText) as? TextView
        sortArrowIcon?.setText(R.string.label_xproj_search_sorting_price)
        // Skipped entirely when the fragment has no context, leaving default tab colours.
        context?.apply {
            if (isFromBuy123) {
                binding.xProjSearchedResultTabLayout.setTabTextColors(
                    Color.parseColor("#3B3B3B"), Color.parseColor("#FF6B00")
                )
                binding.xProjSearchedResultTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF6B00"))
                sortArrowIcon?.setTextColor(
                    ContextCompat.getColorStateList(
                        this,
                        R.color.selector_search_result_sort_tab_text_color_buy123
                    )
                )

            } else {
                binding.xProjSearchedResultTabLayout.setTabTextColors(
                    Color.parseColor("#3B3B3B"), Color.parseColor("#F7422F")
                )
                binding.xProjSearchedResultTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#F7422F"))
                sortArrowIcon?.setTextColor(
                    ContextCompat.getColorStateList(
                        this,
                        R.color.selector_search_result_sort_tab_text_color_pcone
                    )
                )
            }
        }

        // The price tab (index 3) shows a sort direction arrow
        binding.xProjSearchedResultTabLayout.getTabAt(3)?.setCustomView(tabItem)
        // The first child of the TabLayout is cast to LinearLayout to draw middle dividers; when
        // that cast fails, no dividers are drawn.
        val tabStrip =
            binding.xProjSearchedResultTabLayout.getChildAt(0) as? LinearLayout
        if (tabStrip != null) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            tabStrip.dividerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_vertical
            )
            tabStrip.dividerPadding = Utils.dpToPx(18)
        }

        binding.xProjSearchedResultTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Selecting a tab closes the drop-down, expands the search bar and maps the position
            // to a sort: 0 default, 1 review, 2 sales, 3 price, anything else default. Only price
            // sorts ascending; for example tab 1 gives "review" with "desc", tab 3 gives "price"
            // with "asc" and the ascending arrow.
            override fun onTabSelected(tab: TabLayout.Tab) {
                fViewModel.setDropDownPanelActionLiveData(/*isExpanded=*/false)

                fViewModel.setSearchBarExpandLiveData(/*autoExpand*/true)
                mSortBy = when(tab.position){
                    0-> sort_type_default
                    1-> sort_type_rating
                    2-> sort_type_sale
                    3-> sort_type_price
                    else -> {sort_type_default}
                }
                mSortDir =
                    if(tab.position == 3 ) sort_order_asc else sort_order_desc
                if (tab.position == 3) {
                    sortArrowIcon?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_xproj_sort_arrow_asc, null
                        ), null
                    )
                }
                // The search starts after both sort fields are set, and the GTM event reports the
                // same pair.
                doSearchByFilterCondition()
                fViewModel.sendClickToSortSearchToGTM(sortingType = mSortBy, mSortDir)
            }

            // Leaving the price tab resets its arrow to the neutral icon so a later selection
            // starts from ascending.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.position == 3) {
                    sortArrowIcon?.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResourcesCompat.getDrawable(
                            resources, R.drawable.ic_xproj_sort_arrow_default, null
                        ), null
                    )
                }
            }

            // Reselecting any tab closes the drop-down. Reselecting another tab starts no new
            // search; only the price tab flips asc to desc or desc to asc, updates the arrow,
            // searches and reports.
            override fun onTabReselected(tab: TabLayout.Tab) {
                fViewModel.setDropDownPanelActionLiveData(/*isExpanded=*/false)

                // Reselecting the price tab toggles the sort direction
                if (tab.position == 3) {
                    if (mSortDir == sort_order_asc) {
                        mSortDir = sort_order_desc;
                        sortArrowIcon?.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_xproj_sort_arrow_desc, null
                            ), null
                        )
                    } else if (mSortDir == sort_order_desc) {
                        mSortDir = sort_order_asc;
                        sortArrowIcon?.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_xproj_sort_arrow_asc,
                                null
                            ),
                            null
                        )
                    } else {
                        // If the direction holds any other value, nothing changes and no search is
                        // started.
                        return
                    }
                    doSearchByFilterCondition()
                    fViewModel.sendClickToSortSearchToGTM(mSortBy, mSortDir)
                }
            }
        })
        // Called last so the icons are added after the tab colours and listener are in place.
        initSortingTabIcon()

    }

    /**
     * Builds the screen: tabs and icons, the results list and its adapter, the two filter lists,
     * page events and the incentive popup request, then the load-state collector and the adapter
     * data observer that drives search tracking.
     */
    private fun initView() {
        initTabLayout()
        // Posted so it runs after the current work on the main thread; the backdrop starts
        // unclickable so it does not intercept taps while the drop-down panel is closed.
        view?.post {
            binding.filterDropDownGrayBg.isClickable = false
        }
        binding.searchedCommodityRv.apply {
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            setSingleItemDecoration(SearchResultSpaceItemDecoration())
            setHasFixedSize(true)
            // The lookup only reads the adapter when layout asks for span sizes, so installing it
            // before the adapter is assigned is fine; when the layout manager is not a
            // GridLayoutManager nothing is installed.
            setSpanSizeLookUp(this.layoutManager as? GridLayoutManager)
            adapter = xSearchResultAdapter
        }

        binding.filterLabelRv.adapter = filterAdapter
        // Animations are turned off for the category grid, and it uses two columns when its layout
        // manager is a GridLayoutManager.
        binding.categoryLabelRv.apply {
            itemAnimator = null
            setHasFixedSize(true)
            (layoutManager as? GridLayoutManager)?.spanCount = 2
            adapter = dropDownCategoryAdapter
        }

        loadPageEvent()
        // args was filled in onViewCreated, which runs before onActivityCreated calls this method.
        getIncentivePopupInfo(args?.popup, args?.number, "search", null)

        // Each time a refresh settles, the filter icon visibility and the showcase are
        // re-evaluated; every state then goes to the collector that shows the list, the empty
        // view or the loader. collectLatest drops the previous pass if states change quickly.
        lifecycleScope.launch {
            xSearchResultAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.NotLoading) {
                    val filterTabIconHide = showOrHideFilterTabIcon()
                    initFilterShowcase(filterTabIconHide, filterAdapter.itemCount == 0)
                }
                // A new collector instance is built for every emission and decides between showing
                // the list, the empty view and the loader.
                XProjSearchFragmentLoadStateCollector(this@XProjSearchFragment)(loadStates)
            }
        }

        // Reacts to rows being inserted. An insertion starting at position 0 is a freshly loaded
        // first page, since each search first submits an empty PagingData; later pages insert
        // further down and only reach the first call below.
        xSearchResultAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                XLog.d(tag, "onItemRangeInserted, itemCount=$itemCount, positionStart=$positionStart")
                setCommodityRowServiceTagLayoutVisibility(
                    lastPageItemCount = xSearchResultAdapter.itemCount - itemCount,
                    xSearchResult = xSearchResultAdapter.itemCount
                )
                // On a first page, the hint-text flag is passed to the adapter and the currently
                // loaded items are saved for tracking before any tracking call reads them.
                if (positionStart == 0) {
                    XLog.i(tag, "sendViewSearch 1, fViewModel.getDejavuRef=${fViewModel.getDejavuRef()}, isFirstTimeViewSearch=$isFirstTimeViewSearch")
                    xSearchResultAdapter.updateIsHintTextShow(fViewModel.getShowHintText())
                    fViewModel.setCurrentTop10SearchedResult(xSearchResultAdapter.snapshot().items)
                    if (isFirstTimeViewSearch) {
                        sendViewSearchRelatedTracking(
                            dejavuRef = fViewModel.getDejavuRef(),
                            showHintText = fViewModel.getShowHintText()
                        )
                        isFirstTimeViewSearch = false
                    } else {
                        // After the first view, each new first page sends a search event unless
                        // the filter sheet is open, because dismissing the sheet sends its own
                        // search event.
                        if (!isV2FilterBottomSheetExpanded) {
                            sendSearch(
                                dejavuRef = fViewModel.getDejavuRef(),
                                showHintText = fViewModel.getShowHintText()
                            )
                        }
                    }
                    // Recommended-item tracking is skipped only when a non-isFromBuy123 search has
                    // a filter selected and shows hint text. It runs 500 ms later so rows are laid
                    // out, and the cast accepts GridLayoutManager because it extends
                    // LinearLayoutManager.
                    if (isFromBuy123 || !fViewModel.v2FilterHelper().isAnyFilterSelected() || !fViewModel.getShowHintText()) {
                        binding.searchedCommodityRv.postDelayed({
                            try {
                                if (!isV2FilterBottomSheetExpanded) {
                                    xSearchResultAdapter.sendViewRecommendedItems(binding.searchedCommodityRv.layoutManager as? LinearLayoutManager)
                                }
                            } catch (e: Exception) {
                                XLog.e(tag, "onItemRangeInserted, sendViewRecommendedItems, e=$e")
                                e.printStackTrace()
                            }
                        }, 500)
                    }
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                XLog.i(tag, "onItemRangeRemoved, positionStart=$positionStart, itemCount=$itemCount")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                XLog.i(tag, "onItemRangeMoved, fromPosition=$fromPosition, toPosition=$toPosition, itemCount=$itemCount")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                XLog.i(tag, "onItemRangeChanged, positionStart=$positionStart, itemCount=$itemCount")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                XLog.i(tag, "onItemRangeChanged, positionStart=$positionStart, itemCount=$itemCount, payload=$payload")
            }
        })
    }

    /**
     * The gray bar is shown only when the initialization page data has a login coupon UI map with
     * an entry for the gray bar's status key (an empty key when the status is null) and that entry
     * carries gray bar data; the init page callback does nothing.
     */
    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getGrayBar(grayBarData: GrayBarModel) {
                val initializationPageData = fViewModel.initializationPageLiveData.value
                val grayBarUiData =
                    if (initializationPageData != null && initializationPageData.loginCoupon != null && initializationPageData.loginCoupon?.ui != null) {
                        initializationPageData.loginCoupon?.ui?.get((grayBarData.graybar?.status) ?: "")
                    } else {
                        null
                    }

                if (grayBarUiData != null && grayBarUiData.graybar != null) {
                    binding.pageEventView.setGrayBarView(grayBarUiData.graybar, lifecycleScope)
                }
            }


            override fun getInitPage(initPageData: InitializationPageData) {
            }

        })
    }

    /**
     * Runs once per view from onActivityCreated. It stores any deeplink filters, requests the
     * filter tabs (v1 for the isFromBuy123 style, v2 with keyword and deeplink map otherwise), and
     * finishes the activity when there is no store id, no deeplink filter and no keyword.
     */
    fun preparedSearchProcess() {
        val queriesArrayMap = initDeepLinkQueryString(args?.deeplink)
        XLog.e(
            "${tag}_lifeCycle",
            "preparedSearchProcess, queriesArrayMap=$queriesArrayMap, getMerchantId=${fViewModel.getStoreId()}"
        )
        if (isFromBuy123) {
            fViewModel.getV1FilterTabItem()
        } else {
            fViewModel.getV2SearchFiltersByKeyword(queryText = fViewModel.getSearchKeywordTextLiveData().value, queryMap = queriesArrayMap ?: ArrayMap())
        }
        // Each part is true for null and for blank or empty: getStoreId()?.isBlank() != false
        // holds for null or blank, and queriesArrayMap?.isEmpty() != false for null or empty.
        // Example: no store id, no deeplink and a keyword of "  " finish the activity.
        if (fViewModel.getStoreId()?.isBlank() != false && (queriesArrayMap?.isEmpty() != false) && fViewModel.getSearchKeywordTextLiveData().value.isNullOrBlank()) {
            XLog.e(tag, "preparedSearchProcess, storeID 及 q 都為空")
            requireActivity().finish()
        }
        XLog.i(tag, "preparedSearchProcess, getMerchantId=${fViewModel.getStoreId()}, deeplink=${args?.deeplink}")
        // The search starts here when there is no deeplink or in the isFromBuy123 style; otherwise
        // it is left to the filter observers.
        if (args?.deeplink.isNullOrBlank() || isFromBuy123) {
            doSearchByFilterCondition(/*changedKey*/null)
        }
    }

    /**
     * A blank referral sends nothing. Every send method in this fragment clears the referral after
     * sending, so the same event is not sent twice until some action sets a new referral.
     */
    private fun sendSearch(dejavuRef: String, showHintText: Boolean) {
        XLog.w("${tag}_lifeCycle", "sendSearch, dejavuRef=$dejavuRef")
        if (dejavuRef.isBlank()) {
            return
        }
        // Filter tracking values are generated at send time, so they describe the filters as they
        // are now.
        val trackingValues = fViewModel.v2FilterHelper().generateFilterTrackingValuesMap()
        XLog.e("TrackingKeyMonitor", "trackingValues=$trackingValues")
        SearchTrackingManager.sendSearch(
            keyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            searchedResult = fViewModel.getCurrentTop10SearchedResult(),
            ref = dejavuRef,
            isFuzzy = showHintText,
            trackingValues = trackingValues
        )
        fViewModel.setDejavuRef("")
    }
    /**
     * Same guard and clearing as the other send methods, but it reports a search that returned no
     * results, without filter tracking values.
     */
    fun sendViewSearchForNoResult(dejavuRef: String, showHintText: Boolean){
        XLog.i(tag, "sendViewSearchForNoResult, dejavuRef=$dejavuRef")
        if (dejavuRef.isBlank()) {
            return
        }
        SearchTrackingManager.sendViewSearchForNoResult(
            keyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            searchedResult = fViewModel.getCurrentTop10SearchedResult(),
            ref = dejavuRef,
            isFuzzy = showHintText
        )
        fViewModel.setDejavuRef("")
    }
    /**
     * Used for the very first results page: sends the view-search event, the Firebase view-search
     * event and a search event with filter tracking values, all with the same referral, then
     * clears it.
     */
    private fun sendViewSearchRelatedTracking(dejavuRef: String, showHintText: Boolean) {
        XLog.w("${tag}_lifeCycle", "sendViewSearchRelatedTracking, dejavuRef=$dejavuRef")
        if (dejavuRef.isBlank()) {
            return
        }

        SearchTrackingManager.sendViewSearch(
            keyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            searchedResult = fViewModel.getCurrentTop10SearchedResult(),
            ref = dejavuRef,
            isFuzzy = showHintText
        )
        FirebaseEventManager.sendViewSearch(
            data = fViewModel.getCurrentTop10SearchedResult()
        )
        SearchTrackingManager.sendSearch(
            keyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            searchedResult = fViewModel.getCurrentTop10SearchedResult(),
            ref = dejavuRef,
            isFuzzy = showHintText,
            trackingValues = fViewModel.v2FilterHelper().generateFilterTrackingValuesMap())
        fViewModel.setDejavuRef("")
    }

    /**
     * Like sendViewSearchRelatedTracking but without the search event.
     */
    fun sendViewSearch(dejavuRef: String, showHintText: Boolean) {
        XLog.w("${tag}_lifeCycle", "sendViewSearch, dejavuRef=$dejavuRef")
        if (dejavuRef.isBlank()) {
            return
        }
        SearchTrackingManager.sendViewSearch(
            keyword = fViewModel.getSearchKeywordTextLiveData().value ?: "",
            searchedResult = fViewModel.getCurrentTop10SearchedResult(),
            ref = dejavuRef,
            isFuzzy = showHintText
        )
        FirebaseEventManager.sendViewSearch(
            data = fViewModel.getCurrentTop10SearchedResult()
        )
        fViewModel.setDejavuRef("")
    }

    /**
     * Both return values assume a two-column grid. In grid mode a normal product row (any view
     * type but 0) gets 1 span, half the row; in list mode it gets 2; view type 0 gets 2 in both
     * modes.
     */
    private fun setSpanSizeLookUp(gridLayoutManager: GridLayoutManager?) {
        gridLayoutManager?.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 0 always spans the full row; other rows span one column only in grid mode
                override fun getSpanSize(position: Int): Int {
                    return when (xSearchResultAdapter.getItemViewType(position)) {
                        0 -> 2
                        else -> if (xSearchResultAdapter.displayInGridLayoutType) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        }
    }

    private fun showFilterShowCase(tabItems: ArrayList<FilterRowItem>) {
        var isOverseaFilterIndex = -1
        tabItems.forEachIndexed { index: Int, tabItem: FilterRowItem ->
            if (tabItem.modelData.name == "is_oversea") {
                isOverseaFilterIndex = index
            }
        }
        if (isOverseaFilterIndex > -1) {
            try {
                binding.filterLabelRv.postDelayed({
                    val findTabViewHolder: RecyclerView.ViewHolder? =
                        binding.filterLabelRv.findViewHolderForAdapterPosition(isOverseaFilterIndex)
                    if (findTabViewHolder?.itemView != null) {
                        generateBubbleShowCaseBuilder(
                            title = "海外直送商品上線",
                            withDesc = "篩選「海外直送」商品，輕鬆直購精選超值的境外商品。",
                            showOnceKey = "${findTabViewHolder.itemView.id}",
                            targetView = findTabViewHolder.itemView,
                            textBtn = "我知道了"
                        )?.show()
                    }
                }, 500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when the filter icons should be hidden and applies that to the icon container.
     * The isFromBuy123 style always hides them. Otherwise they hide when there are no v2 bottom
     * sheet items, the result list is empty, or hint text is showing while no filter is selected;
     * for example, results with a selected filter and v2 items keep them visible.
     */
    fun showOrHideFilterTabIcon(): Boolean {//是否隱藏filterIcon
        var filterTabIconHide = true
        if (!isFromBuy123) {
            val hasV2FilterItem =
                !(fViewModel.v2FilterHelper().filterV2BottomSheetLiveData.value.isNullOrEmpty())
            filterTabIconHide = !hasV2FilterItem ||
                    xSearchResultAdapter.itemCount == 0
                    || (fViewModel.getShowHintText() && !fViewModel.v2FilterHelper().isAnyFilterSelected())
        }
        binding.xSearchFilterTabIconContainer.setVisibleOrGone(filterTabIconHide == false)
        XLog.v(tag, "showOrHideFilterTabIcon, filterTabIconHide=$filterTabIconHide")
        return filterTabIconHide
    }

    /**
     * Opens a new filter sheet at the given section, using 0.845 of the screen height, no
     * dragging, and closing on outside touch. showNow is used so the dialog exists right away and
     * the dismiss listener can be attached.
     */
    private fun showSearchFilterBottomSheet(sectionPosition: Int? = null) {
        XLog.d(tag, "showSearchFilterBottomSheet, sectionPosition=$sectionPosition")
        isV2FilterBottomSheetExpanded = true
        searchFilterBottomSheet = SearchFilterBottomSheet().apply {
            arguments = bundleOf("sectionPosition" to sectionPosition)
            screenHeightScale = 0.845f
            canDragDialog = false
            cancelOnTouchOutSide = true
        }
        val sheet = searchFilterBottomSheet
        sheet?.showNow(childFragmentManager, "SearchFilterBottomSheet")
        // Replacing the dialog's dismiss listener would bypass the DialogFragment's own dismiss
        // handling, so the listener forwards to sheet.onDismiss at the end. Before that it sends
        // one search event with the "a_filterclosed" referral and recommended-item tracking, then
        // clears the expanded flag.
        sheet?.dialog?.setOnDismissListener{ dialogInterface ->
            XLog.e("showSearchFilterBottomSheet", "setOnDismissListener, fViewModel.getDejavuRef=${fViewModel.getDejavuRef()}")
            fViewModel.setDejavuRef("a_filterclosed")
            sendSearch(fViewModel.getDejavuRef(), showHintText = fViewModel.getShowHintText())
            xSearchResultAdapter.sendViewRecommendedItems(binding.searchedCommodityRv.layoutManager as? LinearLayoutManager)
            isV2FilterBottomSheetExpanded = false
            sheet.onDismiss(dialogInterface)
        }
    }

    override fun doExpandSearchBar(isExpand: Boolean) {
        fViewModel.setSearchBarExpandLiveData(isExpand)
    }

    /**
     * Ignores a null commodity; the Firebase add-to-favourite event is sent before the display id
     * check, so it still fires for an item without one. Logged-in users get tracking and an
     * immediate database write using the current time in milliseconds as add time.
     */
    override fun onFavorClicked(commodity: BaseListCommodityData?, doAddFavor: Boolean, position: Int) {
        val baseListCommodityData = commodity ?: return
        if (doAddFavor) {
            FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(baseListCommodityData)
        }
        val displayId = baseListCommodityData.displayId ?: return
        if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
            SearchTrackingManager.sendFavoriteOrDisfavor(baseListCommodityData, doAddFavor, position)
            val uid = ProjectXInitializedManager.xCookieManager?.uId ?: ""
            val addTime = System.currentTimeMillis().toString()
            fViewModel.addToFavour(XProjFavour(null, uid, displayId, addTime), doAddFavor)
            return
        }
        // Keep the action pending until the user has logged in
        val uid = ProjectXInitializedManager.xCookieManager?.uId ?: ""
        // The uid may be empty here; the login observer in initObservers replaces it with the real
        // uid before writing.
        val addTime = System.currentTimeMillis().toString()
        fViewModel.onAddToFavourClickedButNotLoginYet(
            PendingActionDoAddToFavour(uid, displayId, addTime, doAddFavor, baseListCommodityData, position)
        )
        DeeplinkHandler.openLoginPage(context, 520)
    }

    /**
     * Handles clicks from both filter bars and the drop-down list: v1 header rows open or close
     * the drop-down or flip a single toggle, drop-down rows mark a temporary selection, and v2 bar
     * rows either apply a toggle or open the bottom sheet.
     */
    override fun onRowItemClicked(rowAction: GenericRowAction){
        XLog.d(tag, "onRowItemClicked, clickedHeaderFilterIndex=${fViewModel.getClickedHeaderFilterIndex()}, rowAction=$rowAction")
        when(rowAction){
            is GenericRowAction.OnSearchFilterRowClicked -> {
                // Read before the clicked index is overwritten on the next lines, so it compares
                // against the previously clicked header.
                val isTheSameHeaderIndex = fViewModel.getClickedHeaderFilterIndex() == rowAction.position
                fViewModel.setSearchBarExpandLiveData(/*autoExpand*/true)
                fViewModel.setClickedHeaderFilterRowItemIndex(rowAction.position)

                if (fViewModel.hasCategoriesToShowDropDown(rowAction.position)) {
                    // Close the drop-down when the same header is clicked again, otherwise open it
                    XLog.d("onRowItemClicked", "0, expand? -> ${fViewModel.getDropDownPanelActionLiveData().value}")
                    // True only when the panel action has a value and that value is expanded.
                    val isDropDownExpand = fViewModel.getDropDownPanelActionLiveData().value?.takeIf {
                        it.isExpand
                    }?.isExpand == true
                    // Tapping the open header again closes the panel; any other tap rebuilds the
                    // content for the tapped header and opens it. For example, with header 2 open,
                    // tapping header 4 refreshes the content for 4 and the panel stays open.
                    if (isDropDownExpand && isTheSameHeaderIndex) {
                        fViewModel.setDropDownPanelActionLiveData(expand = false)
                    } else {
                        fViewModel.generateV1DropDownContent(clickedFilterPosition = rowAction.position)
                        fViewModel.setDropDownPanelActionLiveData(expand = true)
                        fViewModel.sendSearchFilterHeaderFilterTracking(clickedFilterPosition = rowAction.position)
                    }
                } else {
                    // Single toggle filter
                    fViewModel.setToggleFilterLabelSelected(position = rowAction.position)
                    fViewModel.sendSearchFilterSingleSelectionClickTracking(clickedFilterPosition = rowAction.position)
                }
            }

            is GenericRowAction.OnSearchFilterDropDownRowClicked -> {
                // The choice goes into the temporary map, which the confirm button commits for the
                // v1 bar; only the tapped row is redrawn.
                fViewModel.setClickedDropDownRowItemIndex(/*dropDownRowItemIndex*/rowAction.position)
                fViewModel.saveToSelectStateTempMap(/*dropDownRowItemIndex*/rowAction.position)

                dropDownCategoryAdapter.notifyItemChanged(rowAction.position)
                fViewModel.sendSearchFilterCategoryClickedTracking(/*dropDownRowItemIndex*/rowAction.position)
            }
            is GenericRowAction.OnPconeSearchFilterRowClicked -> {
                XLog.d("onRowItemClicked", "OnPconeSearchFilterRowClicked, rowAction.position=${rowAction.position}, type=${rowAction.type}, rowAction.key=${rowAction.key}")
                fViewModel.setSearchBarExpandLiveData(/*autoExpand*/true)
                // A toggle tab is applied in place with status "1" and searched at once; every
                // other type opens the bottom sheet at that tab's section instead.
                if (rowAction.type == "toggle") {
                    fViewModel.v2FilterHelper().setToggleModuleUserInputValue(
                        targetIndex = rowAction.bottomSheetSectionPosition,
                        targetTypeName = rowAction.type,
                        targetSingleItemIndex = rowAction.position,
                        targetFilterSpecificKey = rowAction.key,
                        targetBarGroupKey = rowAction.barGroupKey,
                        tabItemToggleSelectedStatus = "1",
                        trackingKey = rowAction.trackingKey
                    )
                    doSearchByFilterCondition(changedKey = rowAction.key)
                } else {
                    showSearchFilterBottomSheet(rowAction.bottomSheetSectionPosition)
                }

                // Builds the referral from the type and tab position, for example type
                // "image_pill" at position 3 gives "a_filteropen_bybar_imagePill_3"; unknown types
                // send no tracking.
                val dejavuRefMiddlePart = when (rowAction.type) {
                    "toggle" -> "toggle"
                    "pill" -> "pill"
                    "image_pill" -> "imagePill"
                    "nested_pill" -> "nestedPill"
                    "range" -> "range"
                    else -> null
                }

                if (!dejavuRefMiddlePart.isNullOrBlank()) {
                    fViewModel.setDejavuRef("a_filteropen_bybar_${dejavuRefMiddlePart}_${rowAction.position}")
                    SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
                }
            }
            else -> {}
        }
    }
    /**
     * Most selection actions write the choice into the v2 filter helper, restart the search with
     * the changed key, then set and send a referral naming the section and item. Range text
     * changes only store the bounds without searching; the keyboard action only hides the
     * keyboard, and edit-text and section clicks only send tracking.
     */
    override fun onSearchFilterBottomSheetAction(action: FilterItemAction) {
        XLog.i(tag, "onSearchFilterBottomSheetAction, action=$action")
        when(action) {
            is FilterItemAction.DoTriggerOnFilterChanged -> {
                doSearchByFilterCondition(changedKey = action.changedKey)
            }

            is FilterItemAction.DoFilterSearch -> {
                doSearchByFilterCondition()
            }

            is FilterItemAction.OnNestedPilledChildItemClicked -> {
                fViewModel.v2FilterHelper().setNestedPillModuleUserInputValue(
                    targetIndex = action.sectionPosition,
                    targetTypeName = action.type.name,
                    parentNestedItemIndex = action.nestedPillPosition,
                    targetSingleItemIndex = action.itemPosition,
                    targetFilterSpecificKey = action.changedKey,
                    targetBarGroupKey = action.barGroupKey,
                    concatTagKeyTitle = action.clickedTitle,
                    trackingKey = action.trackingKey
                )
                doSearchByFilterCondition(changedKey = action.changedKey)
                // Example: section 2, nested pill 1, item 4 gives
                // "a_filterpanel_nestedPill_2_1_4".
                fViewModel.setDejavuRef("a_filterpanel_nestedPill_${action.sectionPosition}_${action.nestedPillPosition}_${action.itemPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }
            is FilterItemAction.OnNestedPilledHeaderClicked -> {
                fViewModel.setDejavuRef("a_filterpanel_nestedPill_childSectionCollapse_${action.sectionPosition}_${action.nestedPillPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }
            is FilterItemAction.OnSectionShowMoreClicked -> {
                // No tracking is sent when the section has no camel-style type name.
                if (!action.camelStyleFilterType.isNullOrBlank()) {
                    fViewModel.setDejavuRef("a_filterpanel_${action.camelStyleFilterType}_sectionCollapse_${action.sectionPosition}")
                    SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
                }
            }
            is FilterItemAction.OnPillItemClicked -> {
                // Image pills share the pill setter; only the referral differs,
                // "a_filterpanel_pill_…" here and "a_filterpanel_imagePill_…" below.
                fViewModel.v2FilterHelper().setPillModuleUserInputValue(
                    targetIndex = action.sectionPosition,
                    targetTypeName = action.type.name,
                    targetSingleItemIndex = action.itemPosition,
                    targetFilterSpecificKey = action.changedKey,
                    targetBarGroupKey = action.barGroupKey,
                    concatTagKeyTitle = action.clickedTitle,
                    action.trackingKey
                )
                doSearchByFilterCondition(changedKey = action.changedKey)
                fViewModel.setDejavuRef("a_filterpanel_pill_${action.sectionPosition}_${action.itemPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }
            is FilterItemAction.OnImagePillItemClicked -> {
                fViewModel.v2FilterHelper().setPillModuleUserInputValue(
                    targetIndex = action.sectionPosition,
                    targetTypeName = action.type.name,
                    targetSingleItemIndex = action.itemPosition,
                    targetFilterSpecificKey = action.changedKey,
                    targetBarGroupKey = action.barGroupKey,
                    concatTagKeyTitle = action.clickedTitle,
                    trackingKey = action.trackingKey
                )
                doSearchByFilterCondition(changedKey = action.changedKey)
                fViewModel.setDejavuRef("a_filterpanel_imagePill_${action.sectionPosition}_${action.itemPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }

            is FilterItemAction.OnToggleItemClicked -> {
                fViewModel.v2FilterHelper().setToggleModuleUserInputValue(
                    targetIndex = action.sectionPosition,
                    targetTypeName = action.type.name,
                    targetSingleItemIndex = action.itemPosition,
                    targetFilterSpecificKey = action.changedKey,
                    targetBarGroupKey = action.barGroupKey,
                    tabItemToggleSelectedStatus = "1",
                    trackingKey = action.trackingKey
                )
                doSearchByFilterCondition(changedKey = action.changedKey)
                fViewModel.setDejavuRef("a_filterpanel_toggle_${action.sectionPosition}_${action.itemPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }
            is FilterItemAction.OnRangeTextChanged -> {
                fViewModel.v2FilterHelper().setRangeModuleUserInputValue(
                    targetIndex = action.sectionPosition,
                    targetTypeName = action.type.name,
                    targetSingleItemIndex = action.itemPosition,
                    targetFilterSpecificKey = action.changedKey,
                    targetBarGroupKey = action.barGroupKey,
                    selectedValueLower = action.rangeLowerValue,
                    selectedValueUpper = action.rangeUpperValue,
                    trackingKey = action.trackingKey
                )
            }

            is FilterItemAction.OnRangeKeyboardButtonClicked -> {
                requireActivity().hideSoftKeyboard(action.view.applicationWindowToken)
            }

            is FilterItemAction.OnRangeEditTextClicked -> {
                // The referral names which end of the range was tapped, for example the lower box
                // in section 5 gives "a_filterpanel_rangeMin_5".
                val filterType = if (action.isRangeLowerClicked) "rangeMin" else "rangeMax"
                fViewModel.setDejavuRef("a_filterpanel_${filterType}_${action.sectionPosition}")
                SearchTrackingManager.sendViewSearchFilterClickTracking(fViewModel.getDejavuRef())
            }
        }
    }

    /**
     * An offset of 0 or 1 hides the button; anything larger shows it.
     */
    override fun onSearchResultRvScrolled(verticalOffset: Int) {
        // Show scroll to top floating button
        binding.pageEventView.setEventScrollToTopBtnVisibility(
            if (verticalOffset > 1) View.VISIBLE else View.GONE
        )
    }

    override fun onFirstItemScrolled(offset: Float) {
    }

    private fun setCommodityRowServiceTagLayoutVisibility(lastPageItemCount: Int, xSearchResult: Int) {
    }

    /**
     * The order matters: initView creates the adapters, icons and filter button that the observers
     * update, observers and listeners are attached next, and preparedSearchProcess runs last so
     * the requests it starts are observed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.initView()
        initObservers()
        initListener()
        initFavourListLiveDataIfNecessary()
        preparedSearchProcess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the same binding is also handed to the base
        // class, and the style flag is set before the first layout pass.
        this.binding = XprojSearchFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        binding.isBuy123Style = this.isFromBuy123
        XLog.e("${tag}_lifeCycle", "onCreateView")
        // The view is not attached yet, so its root view is the binding root itself.
        return binding.root.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty Bundle when the activity intent has no extras.
        args = XProjSearchFragmentArgs.fromBundle(requireActivity().intent?.extras ?: Bundle())
        XLog.e("${tag}_lifeCycle", "onViewCreated, args.popup : ${args?.popup}")
        XLog.e("${tag}_lifeCycle", "onViewCreated, args.number : ${args?.number}")
    }

    override fun onResume() {
        super.onResume()
        XLog.e("${tag}_lifeCycle", "onResume")
        // Rebinds every row without a payload each time the screen resumes.
        xSearchResultAdapter.notifyItemRangeChanged(0, xSearchResultAdapter.itemCount)
    }
}

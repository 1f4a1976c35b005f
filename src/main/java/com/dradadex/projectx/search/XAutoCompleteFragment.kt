/*
 * Drives the search suggestion page, which has two lists fed from LiveData in a view model shared
 * with the host activity. One list stacks search history, popular keywords and recommendations
 * through a ConcatAdapter; the other shows autocomplete keywords, and a separate list shows
 * suggested commodities. Setup must build the adapters first, then bind them to views, then attach
 * observers that push data into them. A keyword tap saves it to history outside merchant search,
 * tells the host listener, and opens XProjSearchActivity with a tracking reference made from the
 * module name and item index. Scrolling the autocomplete list drives a background MotionLayout,
 * which transitions back to its start state when the bar text goes blank or new autocomplete data
 * arrives.
 */
package com.dradadex.projectx.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.XprojAutoCompleteFragmentBinding
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.search.adapter.XAutoCompleteAdapter
import com.dradadex.projectx.search.adapter.XAutoCompletePageCommodityAdapter
import com.dradadex.projectx.search.adapter.XAutoCompleteRecommendAdapter
import com.dradadex.projectx.search.adapter.XDefaultModuleAdapter
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * Implements the item callbacks of the default-module, autocomplete and recommend adapters, so
 * every tap in those lists is routed back to this fragment.
 */
class XAutoCompleteFragment :
    BaseFragment<XAutoCompleteActivity, XAutoCompleteViewModel, XprojAutoCompleteFragmentBinding>(),
    XDefaultModuleAdapter.XDefaultModuleAdapterCallback,
    XAutoCompleteAdapter.XAutoCompleteModuleCallback, XAutoCompleteRecommendAdapter.RecommendAdapterCallback {

    /**
     * Created only in initAdapters when isNotMerchantSearch holds; the observers that feed these
     * three adapters sit behind the same check.
     */
    private lateinit var searchHistoryAdapter: XDefaultModuleAdapter
    private lateinit var popularKeywordAdapter: XDefaultModuleAdapter
    private lateinit var recommendAdapter: XAutoCompleteRecommendAdapter
    /**
     * Created in initView in every search mode, unlike the three adapters above.
     */
    private lateinit var guessYouAreLookForCommodityAdapter: XAutoCompletePageCommodityAdapter
    private val tag: String = XAutoCompleteFragment::class.java.simpleName
    private lateinit var autoCompleteModuleAdapter: XAutoCompleteAdapter
    /**
     * Stays null in merchant search, so every add and remove goes through ?. and initView attaches
     * it only when it exists.
     */
    private var autoCompletePageConcatAdapter: ConcatAdapter? = null
    /**
     * Scoped to the activity, so the host activity and this fragment read and write the same
     * LiveData instances.
     */
    override val fViewModel: XAutoCompleteViewModel by activityViewModels()
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: XprojAutoCompleteFragmentBinding
        get() = _binding!!
    /**
     * Set in onAttach from the host context.
     */
    var listener: XAutoCompleteListener? = null

    /**
     * Order matters: initAdapters creates the list adapters, initView binds them to the recycler
     * views, and initObserver must run after both because its callbacks call into those adapters.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initAdapters()
        initView()
        initObserver()
        initListener()

        // Recommended commodities are requested only outside merchant search, matching the case in
        // which recommendAdapter exists.
        if (fViewModel.isNotMerchantSearch) {
            fViewModel.getRecommendCommodity()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with ClassCastException when the host does not implement the
        // interface, so later listener calls find a non-null host.
        listener = context as? XAutoCompleteListener
            ?: throw ClassCastException("$context must implement XAutoCompleteListener")
    }

    /**
     * Drops the history module from the concat list at once rather than waiting for
     * searchHistoryRecords to emit an empty list; ConcatAdapter.removeAdapter just returns false
     * if the module is already gone.
     */
    override fun onClearHistoryClicked() {
        fViewModel.clearSearchHistory()
        autoCompletePageConcatAdapter?.removeAdapter(searchHistoryAdapter)
        SearchTrackingManager.sendClearCacheSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        _binding = XprojAutoCompleteFragmentBinding.inflate(inflater, container, false)
        // isBuy123Style is a data-binding variable taken from the base fragment's isFromBuy123
        // flag.
        binding.isBuy123Style = isFromBuy123
        return binding.getRoot().getRootView()
    }

    /**
     * Maps a scroll fraction onto the background MotionLayout. NaN comes from 0f/0f, such as
     * scrollY 0 against an unmeasured list of height 0, and is treated as fully transitioned
     * (progress 1); otherwise, for example, 150 / 600 gives 0.25.
     */
    override fun onFirstItemScrolled(progress: Float) {
        XLog.e(tag, "onFirstItemScrolled percent=$progress")

        if (progress.isNaN()) {
            binding.searchPageBackgroundMotionLayout.progress = 1f
        } else {
            binding.searchPageBackgroundMotionLayout.progress = progress
        }
    }

    /**
     * Saves the keyword with the current time to history (non-merchant only), then starts the
     * results page from the host activity with request code 520, so the result goes to the
     * activity and not to this fragment.
     */
    private fun doSearch(keyword: String, dejavuRef: String, joinedStoreId: String? = null) {
        if (fViewModel.isNotMerchantSearch) {
            fViewModel.saveKeywordToSearchHistory(
                XProjHistory(
                    keyword,
                    System.currentTimeMillis()
                )
            )
        }

        // joinedStoreId is null for every entry point except autocomplete taps, so the store_id
        // extra may hold null.
        val intent = Intent(context, XProjSearchActivity::class.java).apply {
            putExtra("keyword_for_search", keyword)
            putExtra("dejavu_ref", dejavuRef)
            putExtra("store_id", joinedStoreId)
            putExtra("is_from_merchant_search", fViewModel.mIsFromMerchantSearch)
        }
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.startActivityForResult(intent, 520)
    }

    /**
     * The tracking reference carries the tapped position; index 3 gives
     * "a_searchBar_hotKeywords_3".
     */
    override fun onPopularKeywordClicked(keyword: String, index: Int) {
        XLog.w("onPopularKeywordClicked", "keyword=$keyword")
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_hotKeywords_$index")
    }

    /**
     * The keyboard is requested only when no search text is pending in the search-action LiveData,
     * which includes when it has never been set.
     */
    override fun onResume() {
        super.onResume()
        if (fViewModel.doSearchWithTextActionLiveData().value.isNullOrBlank()) {
            //Show keyboard to user.
            listener?.showKeyboardOnResume()
        }
    }

    override fun onSearchHistoryClicked(keyword: String, index: Int) {
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_cacheSearch_${index}")
    }

    /**
     * storeId, when present, becomes the store_id extra of the results page.
     */
    override fun onAutoCompleteKeywordClicked(keyword: String, index: Int, storeId: String?) {
        XLog.w(
            "XAutoCompleteFragment",
            "onAutoCompleteKeywordClicked, keyword=$keyword, storeId=$storeId, index=$index"
        )
        listener?.onKeyWordClicked(keyword)
        doSearch(keyword, "a_searchBar_autoComplete_$index", storeId)
    }

    /**
     * Link suggestions skip history, the host listener and the results page; the URL goes straight
     * to DeeplinkHandler with an autoRecommend tracking reference.
     */
    override fun onAutoCompleteLinkClicked(url: String, index: Int) {
        DeeplinkHandler.goHandleDeeplink(requireContext(), url, "a_searchBar_autoRecommend_$index")
    }

    /**
     * The concat order is history, popular keywords, recommendations; the observers later re-add
     * the first two at positions 0 and 1.
     */
    private fun initAdapters() {
        if (fViewModel.isNotMerchantSearch) {
            searchHistoryAdapter = XDefaultModuleAdapter(lifecycleScope)
            popularKeywordAdapter = XDefaultModuleAdapter(lifecycleScope)
            recommendAdapter = XAutoCompleteRecommendAdapter(lifecycleScope)

            searchHistoryAdapter.setListener(this)
            popularKeywordAdapter.setListener(this)
            recommendAdapter.listener = this

            autoCompletePageConcatAdapter =
                ConcatAdapter(searchHistoryAdapter, popularKeywordAdapter, recommendAdapter)
        }
    }

    private fun initListener() {
        // percent is scrollY divided by the autocomplete list's measured height; scrolling 300 px
        // over a 1200 px list gives 0.25.
        binding.autoCompleteNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val percent =
                scrollY.toFloat() / binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat()
            XLog.d(
                "autoCompleteNestedScrollView22",
                "percent=$percent ," +
                        "scrollY.toFloat()=${scrollY.toFloat()} ," +
                        "xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat=${binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.measuredHeight.toFloat()}"
            )
            onFirstItemScrolled(percent)
        })
    }

    /**
     * Registers the same search-bar, search-action, autocomplete-data and
     * guess-you-are-looking-for observers as initObserver, but not the history, hot keyword,
     * recommend or autocomplete-list ones.
     */
    private fun initNormalSearchObserver() {
        fViewModel.searchBarTextLiveData.observe(viewLifecycleOwner) { searchBarText ->
            XLog.d(tag, "getSearchBarTextLiveData SearchBarText=$searchBarText")

            if (searchBarText.isNullOrBlank()) {
                resetBgOffset()

                //Scroll to top.
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
            }
        }

        fViewModel.doSearchWithTextActionLiveData()
            .observe(viewLifecycleOwner) { searchBarText ->
                doSearch(searchBarText!!, fViewModel.dejavuRef)
            }

        fViewModel.autoCompleteDataLiveData.observe(viewLifecycleOwner) { autoCompleteList ->
            XLog.d(tag, "getAutoCompleteDataLiveData, autoComplete關鍵字=$autoCompleteList")

            if (!fViewModel.searchBarTextLiveData.value.isNullOrBlank()) {
                resetBgOffset()

                binding.autoCompleteNestedScrollView.setVisibleOrGone(!autoCompleteList.isNullOrEmpty()
                )
                binding.autoCompleteNestedScrollView.smoothScrollTo(0, 0)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageBackgroundTextView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(autoCompleteList.isNullOrEmpty()
                )
            } else {
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(true)
                binding.autoCompleteNestedScrollView.setVisibleOrGone(false)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
            }
        }
        if (fViewModel.isNotMerchantSearch) {
            fViewModel.guessYouRLookingForDataLiveData.observe(viewLifecycleOwner) { commodities ->
                XLog.d(tag, "getGuessYouRLookingForDataLiveData 猜你想找=$commodities")
                if (!commodities.isNullOrEmpty()) {
                    binding.commodityCardView.setVisibleOrGone(true)
                    guessYouAreLookForCommodityAdapter.setGuessYouRLookingForData(commodities)
                } else {
                    binding.commodityCardView.setVisibleOrGone(false)
                }
            }
        }
    }

    /**
     * Binds every view-model stream to the views; observers use viewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    private fun initObserver() {
        fViewModel.searchBarTextLiveData.observe(viewLifecycleOwner) { searchBarText ->
            XLog.d(tag, "getSearchBarTextLiveData SearchBarText=$searchBarText")

            // Blank bar text restores the background and scrolls the suggestion list back to its
            // first module.
            if (searchBarText.isNullOrBlank()) {
                resetBgOffset()

                //Scroll to top.
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
            }
        }

        // Each emission starts a search with the view model's dejavuRef; the !! throws if a null
        // value is emitted.
        fViewModel.doSearchWithTextActionLiveData()
            .observe(viewLifecycleOwner) { searchBarText ->
                doSearch(searchBarText!!, fViewModel.dejavuRef)
            }

        fViewModel.autoCompleteDataLiveData.observe(viewLifecycleOwner) { autoCompleteList ->
            XLog.d(tag, "getAutoCompleteDataLiveData, autoComplete關鍵字=$autoCompleteList")

            // With text in the bar, a non-empty list shows the autocomplete scroll view and an
            // empty one falls back to the suggestion list; with blank text the suggestion list
            // always shows and the autocomplete and empty views are hidden.
            if (!fViewModel.searchBarTextLiveData.value.isNullOrBlank()) {
                resetBgOffset()

                binding.autoCompleteNestedScrollView.setVisibleOrGone(!autoCompleteList.isNullOrEmpty()
                )
                binding.autoCompleteNestedScrollView.smoothScrollTo(0, 0)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageBackgroundTextView.setVisibleOrGone(false)
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(autoCompleteList.isNullOrEmpty()
                )
            } else {
                binding.xProjAutoSuggestionPageHotKeywordRecyclerView.setVisibleOrGone(true)
                binding.autoCompleteNestedScrollView.setVisibleOrGone(false)
                binding.xProjAutoCompleteEmptyView.setVisibleOrGone(false)
            }
        }
        if (fViewModel.isNotMerchantSearch) {
            // The commodity card is shown only when the list has items, so an empty or null list
            // hides it instead of showing an empty card.
            fViewModel.guessYouRLookingForDataLiveData.observe(viewLifecycleOwner) { commodities ->
                XLog.d(tag, "getGuessYouRLookingForDataLiveData 猜你想找=$commodities")
                if (!commodities.isNullOrEmpty()) {
                    binding.commodityCardView.setVisibleOrGone(true)
                    guessYouAreLookForCommodityAdapter.setGuessYouRLookingForData(commodities)
                } else {
                    binding.commodityCardView.setVisibleOrGone(false)
                }
            }
            // searchHistoryRecords may be null, in which case no history observer is registered.
            fViewModel.searchHistoryRecords?.observe(viewLifecycleOwner) { searchHistoryList ->
                XLog.d(tag, "searchKeywordHistoryLiveData, searchHistoryList=$searchHistoryList")

                if (!searchHistoryList.isNullOrEmpty()) {
                    searchHistoryAdapter.setModuleData(
                        XDefaultModuleAdapter.ModuleType.SEARCH_HISTORY,
                        searchHistoryList
                    )

                    // Position 0 keeps history above popular keywords; ConcatAdapter ignores
                    // adding an adapter it already holds, so repeated emissions do not duplicate
                    // the module.
                    autoCompletePageConcatAdapter?.addAdapter(0, searchHistoryAdapter)

                    binding.xProjAutoSuggestionPageHotKeywordRecyclerView.scrollToPosition(0)
                } else {
                    autoCompletePageConcatAdapter?.removeAdapter(searchHistoryAdapter)
                }
            }

            fViewModel.hotKeyWordsListLiveData.observe(viewLifecycleOwner) { hotKeyWords ->
                XLog.d(tag, "getHotKeyWordsListLiveData, hotKeyWords=$hotKeyWords")

                if (!hotKeyWords.isNullOrEmpty()) {
                    popularKeywordAdapter.setModuleData(
                        XDefaultModuleAdapter.ModuleType.HOT_SEARCH_KEYWORDS,
                        hotKeyWords
                    )
                    // With history present this lands between history and recommendations, as in
                    // [history, popular, recommend].
                    autoCompletePageConcatAdapter?.addAdapter(1, popularKeywordAdapter)
                } else {
                    autoCompletePageConcatAdapter?.removeAdapter(popularKeywordAdapter)
                }
            }

            fViewModel.recommendCommodityLiveData.observe(viewLifecycleOwner) { recommendCommodities ->
                XLog.d(
                    tag,
                    "getRecommendCommodityLiveData, recommendCommodities=$recommendCommodities"
                )
                // Unlike the two modules above, the recommend module is never added or removed
                // here; its data is simply replaced with each emission.
                recommendAdapter.setData(recommendCommodities)
            }
        }

        // Visibility follows the list before the data is handed on with the current bar text; the
        // !! throws if null is emitted.
        fViewModel.autoCompleteListLiveData.observe(viewLifecycleOwner) { autoCompleteList ->
            XLog.d(tag, "autoCompleteListLiveData, AutoCompleteList=$autoCompleteList")

            binding.autoCompleteNestedScrollView.setVisibleOrGone(!autoCompleteList.isNullOrEmpty())
            autoCompleteModuleAdapter.setAutoCompleteData(
                fViewModel.searchBarTextLiveData.value,
                autoCompleteList!!
            )
        }
    }

    /**
     * The concat list is attached only outside merchant search, while the autocomplete and
     * commodity adapters are created in every mode.
     */
    private fun initView() {
        autoCompletePageConcatAdapter?.let {
            binding.xProjAutoSuggestionPageHotKeywordRecyclerView.adapter = it
        }
        autoCompleteModuleAdapter = XAutoCompleteAdapter(lifecycleScope).apply {
            setListener(this@XAutoCompleteFragment)
        }
        binding.xProjAutoSuggestionPageAutoCompleteRecyclerView.adapter = autoCompleteModuleAdapter
        guessYouAreLookForCommodityAdapter = XAutoCompletePageCommodityAdapter(lifecycleScope)
        binding.xProjAutoSuggestionPageCommodityRecyclerView.adapter =
            guessYouAreLookForCommodityAdapter

        //Title tag drawable follows the page style.
        binding.xProjAutoSuggestionPageRecommendTitleTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (isFromBuy123) AppResources.drawable.ic_round_corner_title_tag_orange else AppResources.drawable.ic_round_corner_title_tag_red,
            0,
            0,
            0
        )
    }

    /**
     * Animates the background MotionLayout back to its start state, undoing the progress set by
     * onFirstItemScrolled.
     */
    private fun resetBgOffset() {
        binding.searchPageBackgroundMotionLayout.transitionToStart()
    }

    /**
     * Forwards a search-bar view event with the given tracking reference to SearchTrackingManager.
     */
    fun sendViewSearchBar(dejavuRef: String) {
        SearchTrackingManager.sendViewSearchBar(dejavuRef)
    }


    /**
     * Host callbacks: showKeyboardOnResume comes from onResume, and onKeyWordClicked comes before
     * each keyword search but not on link taps.
     */
    interface XAutoCompleteListener {
        fun showKeyboardOnResume()
        fun onKeyWordClicked(keywords: String)
    }
}

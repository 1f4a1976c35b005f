/*
 * Covers the search screens and the code under them against ShopStub: the keyword input page with
 * its suggestions, recommendations and history; the results page with its filter sheet; and the
 * paging source, ApiRepository calls and V2SearchFilterHelper directly. Screen tests build
 * activities with Robolectric and read texts out of their lists. The filter-row tests put
 * V2SearchFilterItemAdapter into a bare AppCompatActivity, and view-model tests read LiveData
 * through observed. The search bar waits before asking the server, so runUntil moves the main
 * looper's clock forward as it polls; result pages for the rules come from page(), which calls the
 * paging source directly.
 */
package com.dradadex.projectx.search

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingSource
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.AutoCompleteData
import com.dradadex.projectx.model.V2SearchFilterResult
import com.dradadex.projectx.model.V2SearchFilterSection
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.R
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.search.adapter.SearchResultDataPagingSource
import com.dradadex.projectx.search.adapter.V2SearchFilterItemAdapter
import com.dradadex.projectx.search.adapter.V2SearchFilterItemListener
import com.dradadex.projectx.search.adapter.XAutoCompleteAdapter
import com.dradadex.projectx.search.adapter.XAutoCompleteRecommendAdapter
import com.dradadex.projectx.search.adapter.XDefaultModuleAdapter
import com.google.gson.Gson
import java.time.Duration
import com.dradadex.projectx.utils.PersistentDbRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.main.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/**
 * Search against the shop stand-in: suggestions for a typed keyword, the results of a search, the history of
 * searched keywords, filters and sorting; then the rules they rest on (paging, the hint when nothing matches,
 * store search, the v2 filter state, merchant search and history, recommendations).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxSearchTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    /**
     * LiveData built from other sources only updates while it has an active observer, so an empty
     * one is attached for the wait and removed afterwards, even on failure.
     */
    private fun <T> observed(liveData: LiveData<T>, until: (T) -> Boolean = { true }): T? {
        val observer = Observer<T> { }
        liveData.observeForever(observer)
        try {
            return CoreTestStart.await(liveData, until = until)
        } finally {
            liveData.removeObserver(observer)
        }
    }

    private fun page(
        keyword: String, sortBy: String = "default", sortDir: String = "desc",
        filters: ArrayMap<String, String?>? = null, key: String? = null
    ): PagingSource.LoadResult.Page<String, XProjSearchResultDataCommodity> = runBlocking {
        // A first load is a Refresh with no key and load size 30; a later page is an Append with
        // the given key and size 6. The cast fails the test if the source returns an error instead
        // of a page.
        val source = SearchResultDataPagingSource(keyword, sortBy, sortDir, filters)
        val params = if (key == null) PagingSource.LoadParams.Refresh<String>(null, 30, false)
        else PagingSource.LoadParams.Append(key, 6, false)
        source.load(params) as PagingSource.LoadResult.Page
    }


    /** Lets the main looper's clock run (the search bar waits a moment before asking) until [done] or the time is up. */
    /** Waits for a job the view model runs on the main thread (runBlocking there would block that thread). */
    private fun kotlinx.coroutines.Job.settle() = assertTrue(runUntil { isCompleted })

    /**
     * Each pass moves the main looper's clock on by 50 ms and runs what comes due, so delayed
     * tasks fire without waiting in real time; it then sleeps 20 ms for background threads.
     * Returns whether done was met, checking once more after the time is up.
     */
    private fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Builds the input page with a dejavu_ref extra and returns it with the XAutoCompleteFragment,
     * the first fragment inside the nav host.
     */
    private fun inputPage(): Pair<XAutoCompleteActivity, XAutoCompleteFragment> {
        val activity = Robolectric.buildActivity(XAutoCompleteActivity::class.java, Intent().putExtra("dejavu_ref", "a_test")).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_auto_complete_container)!!
        val fragment = host.childFragmentManager.fragments.first() as XAutoCompleteFragment
        return activity to fragment
    }

    /** The texts a RecyclerView's adapter shows, read by binding each row into a holder of its own. */
    private fun rowTexts(rv: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): List<String> =
        (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(position))
            // Rows are read whether or not the list has laid them out, in position order.
            adapter.bindViewHolder(holder, position)
            texts(holder.itemView)
        }

    /**
     * Depth first over the view tree: each TextView contributes its text, other leaves nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A filter section's rows in a list of their own, the actions they report collected in [actions]. */
    private fun filterRows(sectionJson: String, input: Map<String, String>, actions: MutableList<FilterItemAction>): Pair<RecyclerView, V2SearchFilterSection> {
        // The bare activity supplies the context and lifecycleScope the adapter needs; the section
        // comes from JSON and userInputValue holds the values already chosen, keyed by item key.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val section = Gson().fromJson(sectionJson, V2SearchFilterSection::class.java)
        val listener = object : V2SearchFilterItemListener {
            override fun onSearchFilterBottomSheetAction(action: FilterItemAction) { actions += action }
        }
        val adapter = V2SearchFilterItemAdapter(0, host.lifecycleScope, section, listener).apply { userInputValue = ArrayMap<String, String>().apply { putAll(input) } }
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(rv)
        // Idling lays out the list so its rows are bound before the test acts.
        shadowOf(Looper.getMainLooper()).idle()
        return rv to section
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun typingInTheSearchBarShowsTheServersSuggestions() {
        // Text typed in the search bar brings the server's suggestions into the suggestion list,
        // which becomes visible.
        val (activity, fragment) = inputPage()
        // setText triggers the delayed suggestion request; runUntil advances the clock so it
        // fires.
        activity.binding.actionbar.searchViewEditText.setText("耳機")
        val rv = fragment.binding.xProjAutoSuggestionPageAutoCompleteRecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue(adapter is XAutoCompleteAdapter && runUntil { adapter.itemCount > 0 })
        // One suggestion row: the keyword, then its grey count.
        assertEquals(listOf("無線藍牙耳機", "1件"), rowTexts(rv, adapter))
        assertEquals(android.view.View.VISIBLE, fragment.binding.autoCompleteNestedScrollView.visibility)
    }

    @Test
    fun enterSearchesTheKeywordAndTheNextInputPageShowsItInTheHistory() {
        // The history is emptied first so the saved keyword is the only one.
        runBlocking { PersistentDbRepository.historyRepo.clearAll() }
        val (activity, _) = inputPage()
        val editText = activity.binding.actionbar.searchViewEditText
        editText.setText("保溫杯")
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(XProjSearchActivity::class.java.name, started.intent.component?.className)
        // The results page is started for result with request code 520.
        assertEquals(520, started.requestCode)
        assertEquals("保溫杯", started.intent.getStringExtra("keyword_for_search"))

        val (_, again) = inputPage()
        val rv = again.binding.xProjAutoSuggestionPageHotKeywordRecyclerView
        var shown = emptyList<String>()
        @Suppress("UNCHECKED_CAST")
        assertTrue(runUntil {
            // The history sits in one of the XDefaultModuleAdapter parts of the ConcatAdapter;
            // their rows are read on each pass until the keyword appears.
            shown = (rv.adapter as ConcatAdapter).adapters.filterIsInstance<XDefaultModuleAdapter>()
                .flatMap { rowTexts(rv, it as RecyclerView.Adapter<RecyclerView.ViewHolder>) }
            "保溫杯" in shown
        })
        // The header text must come before the keyword.
        assertTrue("搜尋紀錄" in shown && shown.indexOf("搜尋紀錄") < shown.indexOf("保溫杯"))
    }

    @Test
    fun aSearchLinkListsTheCommoditiesOfItsKeyword() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://site/search?q=鍋"))).setup()
        var started: Intent? = null
        // nextStartedActivity removes each intent it returns, so other intents are passed over and
        // the first results intent is kept once found.
        assertTrue(runUntil { started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == XProjSearchActivity::class.java.name } ?: started; started != null })
        val results = Robolectric.buildActivity(XProjSearchActivity::class.java, started).setup().get()
        assertEquals("鍋", results.binding.xSearchActionbar.searchViewTextView.text.toString())
        // The results fragment is searched both at the top level and one level down, and single()
        // requires exactly one.
        val rows = results.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<XProjSearchFragment>().single().binding.searchedCommodityRv
        assertTrue(runUntil { "不沾平底鍋 28cm" in texts(rows) })
        assertFalse(results.isFinishing)
    }

    @Test
    fun typingAKeywordGivesTheServersSuggestions() {
        val vm = XAutoCompleteViewModel(PersistentDbRepository.historyRepo)
        val data = runBlocking { vm.getAutoCompleteData("耳機") }
        assertNotNull(data)
        vm.setAutoCompleteAndGuessYouLikeDataLiveData(data)
        vm.setAutoCompleteAdapterList(data!!)
        val rows = observed(vm.autoCompleteListLiveData) { it.isNotEmpty() }!!
        // Row data compares by value; the keyword has a count of 1.
        assertEquals(XAutoCompleteRowData(text = "無線藍牙耳機", greyText = "1件"), rows.single())
        val guessed = observed(vm.guessYouRLookingForDataLiveData) { !it.isNullOrEmpty() }
        assertEquals(listOf("10004"), guessed?.map { it.displayId })
    }

    @Test
    fun aSearchListsTheMatchingCommodities() {
        // Only one commodity matches 保溫; each result has images and a price, and a null nextKey
        // means no further page.
        val result = page("保溫")
        assertEquals(setOf("真空保溫杯 500ml"), result.data.map { it.name }.toSet())
        assertTrue(result.data.all { it.images?.frames?.isNotEmpty() == true && it.price != null })
        assertNull(result.nextKey)
    }

    @Test
    fun aSearchedKeywordIsKeptInTheHistoryAndShownAgain() {
        val vm = XAutoCompleteViewModel(PersistentDbRepository.historyRepo)
        vm.clearSearchHistory().settle()
        vm.saveKeywordToSearchHistory(XProjHistory("耳機", 1000L)).settle()
        vm.saveKeywordToSearchHistory(XProjHistory("鍋", 2000L)).settle()
        vm.saveKeywordToSearchHistory(XProjHistory("耳機", 3000L)).settle()
        // Searching a keyword again moves it to the top instead of adding it twice.
        val history = observed(vm.searchHistoryRecords) { it.size == 2 && it.first().time == 3000L }!!
        assertEquals(listOf("耳機", "鍋"), history.map { it.keyword })
    }

    @Test
    fun aFilterNarrowsTheResultsAndASortReordersThem() {
        val vm = XProjSearchViewModel(PersistentDbRepository.favourRepo)
        // Keyword "0" gives six results unfiltered.
        vm.setSearchKeywordTextLiveData("0")
        vm.getV1FilterTabItem()
        val tabs = observed(vm.getSearchFilterTabLiveData()) { it.isNotEmpty() }!!
        val category = tabs.indexOfFirst { it.modelData.name == "category" }
        val beauty = tabs[category].modelData.options!!.indexOfFirst { it.value == "c-beauty" }
        assertEquals(6, page("0").data.size)

        // The steps go in this order: pick the tab, build its dropdown, tick an option into the
        // temporary map, then copy that map into the selected one, which produces the query.
        vm.setClickedHeaderFilterRowItemIndex(category)
        vm.generateV1DropDownContent(category)
        vm.saveToSelectStateTempMap(beauty)
        vm.saveCacheToSelectedStateMap()
        val query = vm.getFilterQueriesLiveData().value!!
        assertEquals("c-beauty", query["category"])

        // The three beauty items by price ascending, then the same three descending.
        assertEquals(listOf(220, 299, 480), page("0", "price", "asc", query).data.map { it.price!!.toInt() })
        assertEquals(listOf(480, 299, 220), page("0", "price", "desc", query).data.map { it.price!!.toInt() })
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun resultsComePageByPageUntilTheTokenRunsOut() {
        // A blank keyword matches everything; sorted by sales, the first page holds 10 of 12 items
        // though 30 were asked, and nextKey "10" is where the next page starts.
        val first = page(" ", sortBy = "sales")
        assertEquals(10, first.data.size)
        assertEquals("10", first.nextKey)
        val sold = first.data.map { it.soldCount!!.toInt() }
        assertEquals(sold.sortedDescending(), sold)
        // The second page starts at 10 and holds the remaining 2, with no key after it.
        val second = page(" ", sortBy = "sales", key = first.nextKey)
        assertEquals(2, second.data.size)
        assertNull(second.nextKey)
        // No item appears on both pages.
        assertTrue(first.data.map { it.displayId }.intersect(second.data.map { it.displayId }.toSet()).isEmpty())
    }

    @Test
    fun aKeywordNothingMatchesGivesBestSellersWithTheHint() {
        val source = SearchResultDataPagingSource("不存在的東西", "default", "desc", null)
        val result = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 30, false)) } as PagingSource.LoadResult.Page
        assertTrue(source.showHintText)
        assertEquals(10, result.data.size)
        // A filter still applies to the suggestions.
        assertTrue(page("不存在的東西", filters = ArrayMap<String, String?>().apply { put("category", "c-food") })
            .data.all { it.categories?.text == "美食飲品" })
    }

    @Test
    fun aStoreSearchStaysInsideTheStoreAndAWrongRequestIsRefused() {
        val inStore = page(" ", filters = ArrayMap<String, String?>().apply { put("store_id", "st-gadget") })
        assertEquals(setOf("10004", "10005", "10006"), inStore.data.map { it.displayId }.toSet())
        assertTrue(page("鍋", filters = ArrayMap<String, String?>().apply { put("store_id", "st-gadget") }).data.isEmpty())
        // Called with sort cheapest and an empty last argument, the stub refuses and the result is
        // a failure.
        val refused = runBlocking { ApiRepository.postSearchResultByKeyword("鍋", "cheapest", "asc", "") }
        assertFalse(refused.isSuccess)
    }

    @Test
    fun aStoreSearchFindingNothingShowsTheEmptyViewWhoseButtonSearchesAllItems() {
        val activity = Robolectric.buildActivity(XProjSearchActivity::class.java, Intent()
            .putExtra("keyword_for_search", "鍋").putExtra("store_id", "st-gadget")).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_search_container)!!
        val binding = (host.childFragmentManager.fragments.first() as XProjSearchFragment).binding
        assertTrue(runUntil { binding.xProjSearchResultEmptyView.isShown && !binding.searchedCommodityRv.isShown })
        assertEquals("這家商店找不到「鍋」的商品", binding.xProjSearchResultEmptyTextView.text.toString())
        assertEquals("搜尋全站商品", binding.xProjSearchResultEmptyButton.text.toString())
        // The button repeats the search over the whole site, and the list replaces the empty view.
        binding.xProjSearchResultEmptyButton.performClick()
        assertTrue(runUntil { binding.searchedCommodityRv.isShown && "不沾平底鍋 28cm" in texts(binding.searchedCommodityRv) })
        assertFalse(binding.xProjSearchResultEmptyView.isShown)
    }

    @Test
    fun theFilterSheetClosedByTouchingOutsideLeavesThePage() {
        CoreTestStart.start("pcone")
        val activity = Robolectric.buildActivity(XProjSearchActivity::class.java, Intent().putExtra("keyword_for_search", "0")).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_search_container)!!
        val fragment = host.childFragmentManager.fragments.first() as XProjSearchFragment
        val icons = fragment.binding.xSearchFilterTabIconContainer
        // The filter icons arrive with the page's data; the third opens the sheet.
        assertTrue(runUntil { icons.isShown && icons.childCount == 3 })
        icons.getChildAt(2).performClick()
        val sheets = fragment.childFragmentManager
        assertTrue(runUntil { sheets.findFragmentByTag("SearchFilterBottomSheet") != null })
        (sheets.findFragmentByTag("SearchFilterBottomSheet") as SearchFilterBottomSheet).dialog!!.cancel()
        assertTrue(runUntil { sheets.findFragmentByTag("SearchFilterBottomSheet") == null })
    }

    @Test
    fun theV2FilterStateBuildsTheQueryAndTheBarLabels() {
        // V2SearchFilterHelper keeps the chosen values, first those from a search link and then
        // choices made per section, and turns them into a query map and the counts and labels the
        // filter bar shows.
        val helper = V2SearchFilterHelper()
        // Values from the link are stored before any filter sections are known.
        helper.parseQueryStringAndStoreIt("shopapp://site/search?q=0&category=c-kitchen")
        val response = runBlocking { ApiRepository.getV2SearchFiltersByKeyword("0", emptyMap()) }
        helper.setFilters((response.data as V2SearchFilterResult).filters)
        val sections = helper.filterV2BottomSheetLiveData.value!!
        assertEquals(listOf("pill", "toggle", "range"), sections.map { it.type })
        // The deeplink's category is chosen in the pill section.
        assertEquals(1, helper.getTotalSelectedCountOf("category"))
        assertEquals("廚房用品", helper.getSelectedItemNameOf("category"))

        val pills = sections[0]
        val beauty = pills.items!!.indexOfFirst { it.value == "c-beauty" }
        // Adding beauty in the pill section makes two category choices, the link's and this one.
        helper.setPillModuleUserInputValue(0, "pill", beauty, "category", "category", pills.items!![beauty].title, null)
        helper.setToggleModuleUserInputValue(1, "toggle", 0, "on_sale", "on_sale", "1", null)
        // Lower bound 250 with an empty upper bound becomes "250~" in the query.
        helper.setRangeModuleUserInputValue(2, "range", 0, "price", "price", "250", "", null)
        assertEquals(2, helper.getTotalSelectedCountOf("category"))
        // The last change came from section 2, the range, and that index is posted for the bar to
        // refresh.
        assertEquals(2, helper.v2FilterChangedValueLiveData.value?.refreshFilterBarIndex)
        assertTrue(helper.isFilterTabToggleChecked("on_sale") && helper.isFilterTabPriceBeenSet("price"))
        val query = helper.generateQueryMap()
        // Several values of one key are joined with commas.
        assertEquals(setOf("c-kitchen", "c-beauty"), query["category"]!!.split(",").toSet())
        assertEquals("1", query["on_sale"])
        assertEquals("250~", query["price"])
        val found = page("0", filters = query).data
        // The query narrows the page to items of 250 or more in the two chosen categories.
        assertTrue(found.isNotEmpty() && found.all { it.price!!.toInt() >= 250 && it.categories?.text in setOf("廚房用品", "美妝保養") })

        // The same toggle again turns it off; clearing drops every choice.
        helper.setToggleModuleUserInputValue(1, "toggle", 0, "on_sale", "on_sale", "1", null)
        assertFalse(helper.isFilterTabToggleChecked("on_sale"))
        helper.clearAll()
        // After clearAll nothing is selected and the query map is empty.
        assertFalse(helper.isAnyFilterSelected())
        assertTrue(helper.generateQueryMap().isEmpty())
    }

    @Test
    fun aSearchLinksValueThatNoFilterTakesStaysInTheQuery() {
        val helper = V2SearchFilterHelper()
        helper.parseQueryStringAndStoreIt("shopapp://site/search?q=0&category=c-kitchen&store_id=st-gadget")
        helper.setFilters((runBlocking { ApiRepository.getV2SearchFiltersByKeyword("0", emptyMap()) }.data as V2SearchFilterResult).filters)
        val query = helper.generateQueryMap()
        assertEquals("st-gadget", query["store_id"])
        assertEquals("c-kitchen", query["category"])
    }

    @Test
    fun aToggleRowBoundToAnotherItemReportsNoToggle() {
        val actions = mutableListOf<FilterItemAction>()
        val (rv, section) = filterRows("""{"type":"toggle","items":[{"key":"on_sale","title":"特價"},{"key":"free_shipping","title":"免運"}]}""",
            mapOf("free_shipping" to "1"), actions)
        // The sheet's data comes again in another order, so each row holder is bound to the other item.
        (section.items as MutableList).reverse()
        // All rows are rebound after the reversal; idling lets the rebind finish.
        rv.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<FilterItemAction>(), actions)
    }

    @Test
    fun aRangeRowBoundAgainReportsEachTypedValueOnce() {
        val actions = mutableListOf<FilterItemAction>()
        val (rv, _) = filterRows("""{"type":"range","items":[{"key":"price"}]}""", mapOf("price" to "100~500"), actions)
        rv.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        (rv.findViewHolderForAdapterPosition(0) as V2SearchFilterItemAdapter.NewSearchFilterRangeViewHolder)
            .binding.searchFilterRangeEditTextLower.setText("200")
        assertEquals(listOf(FilterItemAction.OnRangeTextChanged(0, 0, V2SearchFilterItemAdapter.SearchFilterType.range, "price", null, "200", "500")), actions)
    }

    @Test
    fun showMoreAndANewRowCountReportTheRowsTheyAddOrDrop() {
        val (rv, _) = filterRows("""{"type":"toggle","items":[{"key":"a","title":"A"},{"key":"b","title":"B"},{"key":"c","title":"C"},{"key":"d","title":"D"},{"key":"e","title":"E"}]}""",
            emptyMap(), mutableListOf())
        val adapter = rv.adapter as V2SearchFilterItemAdapter
        // The rows the list knows of: the count it started with, moved by each insertion and removal reported.
        var known = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { known += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { known -= itemCount }
        })
        // Expanding shows all five rows.
        adapter.setFilterModuleExpandOrCollapse()
        assertEquals(5 to 5, adapter.itemCount to known)
        adapter.setFilterModuleExpandOrCollapse()
        // Collapsed again, then the default count set to 4: four rows, and the reported changes
        // agree.
        adapter.setDefaultDisplayRowCount(4)
        assertEquals(4 to 4, adapter.itemCount to known)
    }

    @Test
    fun theFilterSheetOpenWhenThePageIsMadeAgainComesBackWithItsSections() {
        CoreTestStart.start("pcone")
        val controller = Robolectric.buildActivity(XProjSearchActivity::class.java, Intent().putExtra("keyword_for_search", "0")).setup()
        fun results() = controller.get().supportFragmentManager.findFragmentById(R.id.nav_search_container)!!.childFragmentManager.fragments.first() as XProjSearchFragment
        val icons = results().binding.xSearchFilterTabIconContainer
        assertTrue(runUntil { icons.isShown && icons.childCount == 3 })
        icons.getChildAt(2).performClick()
        assertTrue(runUntil { results().childFragmentManager.findFragmentByTag("SearchFilterBottomSheet") != null })
        // The device turns while the sheet is open.
        controller.recreate()
        // The fragment manager restores the sheet under the same tag; its list is polled until it
        // has rows.
        val sheet = results().childFragmentManager.findFragmentByTag("SearchFilterBottomSheet") as SearchFilterBottomSheet
        assertTrue(runUntil { (sheet.requireView().findViewById<RecyclerView>(R.id.searchFilterRv).adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun recommendationsLoadedAgainAreListedOnce() {
        val (_, fragment) = inputPage()
        val rows = fragment.binding.xProjAutoSuggestionPageHotKeywordRecyclerView.adapter as ConcatAdapter
        val recommend = rows.adapters.filterIsInstance<XAutoCompleteRecommendAdapter>().single()
        // The recommendation adapter reaches 7 rows on the first load.
        assertTrue(runUntil { recommend.itemCount == 7 })
        // The page asks again (as it does each time its view is made) while the list is shown.
        var loads = 0
        // observeForever delivers the current value at once, so loads reaches 2 only after the
        // second fetch posts.
        fragment.fViewModel.recommendCommodityLiveData.observeForever { loads++ }
        fragment.fViewModel.getRecommendCommodity()
        assertTrue(runUntil { loads == 2 })
        // The ConcatAdapter's count equals the sum of its parts after the reload.
        assertEquals(rows.adapters.sumOf { it.itemCount }, rows.itemCount)
    }

    @Test
    fun recommendationsInAListOneRowHighAreReportedWithoutFailing() {
        val vm = XAutoCompleteViewModel(PersistentDbRepository.historyRepo)
        vm.getRecommendCommodity()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = XAutoCompleteRecommendAdapter(host.lifecycleScope).apply { setData(observed(vm.recommendCommodityLiveData)) }
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(rv, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1))
        rv.scrollToPosition(3)
        // The visible rows are reported half a second after the list gets the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Only the row scrolled to fits in one pixel, so the first and last visible positions are
        // both 3.
        val manager = rv.layoutManager as LinearLayoutManager
        assertEquals(3 to 3, manager.findFirstVisibleItemPosition() to manager.findLastVisibleItemPosition())
    }

    @Test
    fun merchantSearchAndBlankKeywordsKeepNoHistory() {
        val vm = XAutoCompleteViewModel(PersistentDbRepository.historyRepo)
        assertTrue(vm.isNotMerchantSearch)
        vm.setMerchantId("st-kitchen")
        assertTrue(vm.isMerchantSearch)
        vm.clearSearchHistory().settle()
        vm.saveKeywordToSearchHistory(XProjHistory(" ", 1L)).settle()
        assertEquals(emptyList<XProjHistory>(), observed(vm.searchHistoryRecords))
        // Links come before keyword rows, each keyword with its commodity count.
        val data = runBlocking { vm.getAutoCompleteData("美") }!!
        vm.setAutoCompleteAdapterList(data)
        val rows = observed(vm.autoCompleteListLiveData) { it.isNotEmpty() }!!.map { it as XAutoCompleteRowData }
        assertEquals(listOf("shopapp://category/c-beauty", "shopapp://category/c-food"), rows.take(2).map { it.link })
        // Each keyword row after the links has no link and the grey count 3件.
        assertTrue(rows.drop(2).isNotEmpty() && rows.drop(2).all { it.link == null && it.greyText == "3件" })
        // A blank keyword returns empty lists, not null.
        assertEquals(AutoCompleteData(emptyList(), emptyList(), emptyList()), runBlocking { vm.getAutoCompleteData(" ") })
    }

    @Test
    fun recommendationsAreTheMostLikedCommoditiesPageByPage() {
        val vm = XAutoCompleteViewModel(PersistentDbRepository.historyRepo)
        vm.getRecommendCommodity()
        val guest = observed(vm.recommendCommodityLiveData)!!.commodities!!
        assertEquals(6, guest.size)
        val likes = guest.map { ShopStub.state.likeCount(it.displayId!!) }
        assertEquals(likes.sortedDescending(), likes)
        // Asks ApiRepository directly for page 2.
        val next = runBlocking { ApiRepository.getRecommendCommodity("device", 2) }.data!!.commodities!!
        assertEquals(6, next.size)
        assertTrue(next.none { n -> guest.any { it.displayId == n.displayId } })
    }
}

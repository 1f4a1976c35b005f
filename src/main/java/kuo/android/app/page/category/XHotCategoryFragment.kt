/*
 * Shows a category page of commodities whose Compose content is built only after the view model
 * reports its category data as loaded. onCreateView passes the deep-link id to the view model,
 * observes the load event, starts the load and, when logged in, subscribes to the favour list;
 * initView then lays out a banner, a subcategory picker, a sticky sorting bar, a paged two-column
 * grid and an empty-or-loading footer, with a button that scrolls back to the top. A favour tap is
 * tracked and then either sent straight to the view model or, when not logged in, stored as a
 * pending action and replayed after the login activity returns the expected flag. Favoured ids
 * build up in the view model's favourCommodityIds, filled from the favour-list LiveData.
 */
package kuo.android.app.page.category

import tracking.CategoryTracking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.dradadex.projectx.R
import app.databinding.ComposeViewBinding

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.startContractForResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kuo.android.app.base.ActionBarFragment

/**
 * isLogin and the fViewModel property overridden below come from ActionBarFragment.
 */
class XHotCategoryFragment : ActionBarFragment() {

    companion object {
        /**
         * Log tag for every XLog call in this class.
         */
        val TAG = XHotCategoryFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; initView and the returned root both read it, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ComposeViewBinding

    /**
     * The view model is scoped to this fragment and built by its factory from the favour
     * repository, so it outlives configuration changes while the view is recreated.
     */
    override val fViewModel: XHotCategoryFragmentViewModel by viewModels { XHotCategoryFragmentViewModel.ViewModelFactory(
        PersistentDbRepository.favourRepo) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMainActionBarFull()

        // getString with a default returns "" when the bundle lacks "ref", so refURL is null only
        // when the fragment has no arguments at all.
        CategoryTracking.trackViewCategory(
            refURL = arguments?.getString("ref", "")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ComposeViewBinding.inflate(inflater, container, false)
        XLog.e(
            TAG,
            "deeplinkCategoryId : ${
                arguments?.getString("id", "")
            }"
        )
        // orEmpty turns missing arguments into "", so the view model always gets a non-null id
        // before the load starts.
        this.fViewModel.deeplinkCategoryId = arguments?.getString("id", "").orEmpty()

        initObserver()
        fViewModel.loadCategoriesData()
        initFavourListLiveDataIfNecessary()
        setSwipeRefresh()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Asks for the item count again on every resume, for example after coming back from the
        // login screen.
        fViewModel.getItemsCount()
    }

    private fun setSwipeRefresh() {

    }

    private fun initObserver() {
        // Only a true value builds the UI, and each true emission calls initView again, which
        // replaces the ComposeView's content through setContent.
        fViewModel.dataLoadedEvent.observe(viewLifecycleOwner) { dataLoaded: Boolean ->
            if (dataLoaded) {
                initView()
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun initView() {
        XLog.e(TAG, "initView")
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val lazyListState = rememberLazyListState()
                val coroutineScope = rememberCoroutineScope()
                // The button starts visible, and nothing in this file changes this state, so it
                // stays shown.
                val fabVisibleState = remember { MutableTransitionState(true) }

                val categoryBanner = fViewModel.categoryBanner
                val selectedMainCategory = fViewModel.mainCategoryIndex
                val selectedSubCategory = fViewModel.subCategoryIndex
                val selectedThirdLevelCategory = fViewModel.thirdLevelCategoryIndex
                val hotCategories = fViewModel.hotCategories
                val sortOptions = fViewModel.sortOptions
                val mainCategory = fViewModel.mainCategory
                val subCategory = fViewModel.subCategory
                val selectedFilters = fViewModel.selectedFilters
                val selectedCategory = fViewModel.selectedCategory
                val categoryFilters = fViewModel.categoryFilters
                val extraParams = fViewModel.extraParams
                val listPosition = fViewModel.listPosition

                // Keyed on Unit, so the filters load once each time this content enters
                // composition, including after a new setContent.
                LaunchedEffect(Unit) {
                    fViewModel.loadCategoryFilters()
                }

                // Reading an index through pagingFlow[index] both returns the item (or null while
                // it is not loaded) and tells Paging to load around that position.
                val pagingFlow: LazyPagingItems<HotCategoryCommodity> =
                    fViewModel.createPagingFlow(pageSize = 1).collectAsLazyPagingItems()

                Column {
                    // A fixed 60dp coloured band above the list; it sits outside the LazyColumn
                    // and does not scroll.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(colorResource(R.color.category_header_background))
                    )

                    Box {
                        // Lazy item order: banner and subcategories as one item, the sticky
                        // sorting bar, an empty spacer, one item per commodity, then the footer.
                        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
                            item {
                                // The banner is drawn only when its value is non-null; this@apply
                                // passes the ComposeView itself.
                                categoryBanner.value?.let {
                                    categoryBannerContent(it, this@XHotCategoryFragment, this@apply)
                                }
                                subCategoryContent(
                                    hotCategories = hotCategories,
                                    selectedMainCategory = selectedMainCategory,
                                    selectedSubCategory = selectedSubCategory,
                                    selectedCategory = selectedCategory,
                                )
                            }

                            // stickyHeader pins the sorting bar at the top once the banner item
                            // scrolls away; it needs the ExperimentalFoundationApi opt-in on
                            // initView.
                            stickyHeader {
                                sortingBarContent(
                                    sortOptions, selectedFilters, extraParams, mainCategory, subCategory,
                                    selectedThirdLevelCategory, categoryFilters, listPosition
                                )
                            }

                            item {
                                Spacer(modifier = Modifier)
                            }

                            // Example: with 5 commodities, indices 0, 2 and 4 draw rows pairing
                            // (0,1), (2,3) and (4, empty cell), while indices 1 and 3 emit empty
                            // lazy items.
                            items(pagingFlow.itemCount) { index ->
                                // Two commodities per row, so only even indices draw a row
                                if (index % 2 == 0) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 12.dp, end = 12.dp, bottom = 7.dp),
                                        horizontalArrangement = Arrangement.spacedBy(7.dp)
                                    ) {
                                        // A null (not yet loaded) entry leaves its cell out, so
                                        // the other cell's weight takes the whole row.
                                        pagingFlow[index]?.let { commodity ->
                                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                                HotCategoryCommodityItem(
                                                    fViewModel, index, lifecycleScope, commodity, ::onCommodityFavorClick
                                                )
                                            }
                                        }

                                        // Guards against reading past the end when the count is
                                        // odd.
                                        val nextIndex = index + 1
                                        if (nextIndex < pagingFlow.itemCount) {
                                            pagingFlow[nextIndex]?.let { nextCommodity ->
                                                Box(
                                                    modifier = Modifier.weight(1f),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    HotCategoryCommodityItem(
                                                        fViewModel, nextIndex, lifecycleScope, nextCommodity, ::onCommodityFavorClick
                                                    )
                                                }
                                            }
                                        } else {
                                            // Empty cell keeps a lone last commodity at half width
                                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {}
                                        }
                                    }
                                }
                            }

                            item {
                                // Clearing the filters empties extraParams and selectedFilters in
                                // place, the same objects the sorting bar was given.
                                EmptyViewOrLoadingView(
                                    fViewModel = fViewModel, categoryCommodities = pagingFlow, onClearFilterClick = {
                                        extraParams.clear()
                                        selectedFilters.clear()
                                    }
                                )
                            }
                        }

                        // The package-qualified name picks the plain AnimatedVisibility instead of
                        // the ColumnScope overload that the enclosing Column would otherwise
                        // supply.
                        androidx.compose.animation.AnimatedVisibility(
                            visibleState = fabVisibleState,
                            modifier = Modifier.align(Alignment.BottomEnd),
                            enter = expandVertically(),
                            exit = shrinkOut()) {
                            // The content lambda's receiver is AnimatedVisibilityScope, so
                            // this@Box supplies the BoxScope the button's align modifier needs.
                            this@Box.TopFloatingActionButton(lazyListState, coroutineScope)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun BoxScope.TopFloatingActionButton(lazyListState: LazyListState, coroutineScope: CoroutineScope) {
        FloatingActionButton(
            modifier = Modifier
                .padding(end = 16.dp, bottom = 16.dp)
                .align(Alignment.BottomEnd),
            containerColor = Color.LightGray,
            elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.5.dp
            ),
            onClick = {
                coroutineScope.launch {
                    // scrollToItem suspends, so it runs in the scope remembered with the
                    // composition; it jumps without animation to the first item, the banner.
                    lazyListState.scrollToItem(0)
                }
            }
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
        }
    }

    /** A cell's favour tap, the same for both cells of a row: tracked, then the status is set. */
    private fun onCommodityFavorClick(favoriteItem: BaseListCommodityData, isFavour: Boolean, position: Int?) {
        // isFavour true means the tap adds a favourite, which is also sent to
        // FirebaseEventManager; removing is only tracked.
        if (isFavour) {
            FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(favoriteItem)
            CategoryTracking.trackFavoriteClick()
        } else {
            CategoryTracking.trackDisfavorClick()
        }
        setClickFavorStatus(favoriteItem, isFavour, position)
    }

    private fun setClickFavorStatus(
        data: BaseListCommodityData,
        initStatus: Boolean,
        initFavourStatusArgs: Int?
    ) {
        // Without a displayId the tap stops here, after its tracking was already sent by the
        // caller.
        val commodityId = data.displayId ?: return

        if (this.isLogin) {
            // The user id falls back to "" when the cookie manager or its uId is null; addTime is
            // the current epoch milliseconds as a string.
            val xProjFavour = XProjFavour(
                userId = ProjectXInitializedManager.xCookieManager?.uId.orEmpty(),
                commodityId = commodityId,
                addTime = System.currentTimeMillis().toString()
            )
            fViewModel.addToFavour(
                favour = xProjFavour,
                doAddFavor = initStatus,
                from = data.tracking?.trackingId
            )

        } else {
            // Stores the tap so it can be replayed after login; a null position is stored as 0.
            fViewModel.onAddToFavourClickedButNotLoginYet(
                    PendingActionDoAddToFavour(userId = ProjectXInitializedManager.xCookieManager?.uId.orEmpty(),
                        commodityId = commodityId, addTime = System.currentTimeMillis().toString(),
                        doAddFavor = initStatus, commodityItem = data, position = initFavourStatusArgs ?: 0)
            )

            // The login result echoes this flag back when the login succeeded
            val loginIntent = Intent(requireContext(), kuo.android.app.page.login.LoginActivity::class.java).apply {
                putExtra("flag", 680)
            }

            (context as? AppCompatActivity)?.startContractForResult(
                ActivityResultContracts.StartActivityForResult(), loginIntent) { activityResult ->
                XLog.e(TAG, "result flag : ${activityResult.data?.getIntExtra("flag", -1)}")
                val resultFlag = activityResult.data?.getIntExtra("flag", -1)
                // A missing result intent gives null and a missing extra gives -1, so both skip
                // the replay and leave the pending action as it is.
                if (resultFlag == 680) {
                    // Now that the user may be logged in, subscribes to the favour list so the
                    // favoured ids fill in.
                    initFavourListLiveDataIfNecessary()
                    // The favourite tapped before login is done now.
                    fViewModel.pendingFavourAction?.let { setClickFavorStatus(it.commodityItem, it.doAddFavor, it.position) }
                }
            }
        }
    }

    /**
     * Does nothing when not logged in, which is why the login callback calls it again.
     */
    private fun initFavourListLiveDataIfNecessary() {
        if (this.isLogin) {
            // Null when the cookie manager or its uId is null, and then no observer is registered.
            val favourListLiveData = ProjectXInitializedManager.xCookieManager?.uId?.let { userId ->
                fViewModel.getFavourListLiveData(userId)
            }
            favourListLiveData?.observe(viewLifecycleOwner) {
                // Entries with a null commodityId are skipped and each id is added once; this loop
                // only adds ids and never removes any.
                lifecycleScope.launch(Dispatchers.Main) {
                    it.forEach { xProjFavour: XProjFavour ->
                        if (xProjFavour.commodityId != null && !fViewModel.favourCommodityIds.contains(xProjFavour.commodityId)) {
                            fViewModel.favourCommodityIds.add(xProjFavour.commodityId)
                        }
                    }
                    // Logs the size and contents after each update of the favour list.
                    XLog.d(
                        TAG,
                        "initFavourListLiveDataIfNecessary, commodityIdList.size=${fViewModel.favourCommodityIds.size}, commodityIdList=${fViewModel.favourCommodityIds}"
                    )
                }
            }
        }
    }


}

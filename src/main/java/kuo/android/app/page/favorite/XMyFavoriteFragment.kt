/*
 * A Compose screen hosted in a view-based fragment. On each resume the login state is copied into
 * loggedIn, and the screen switches between the login prompt and the list. Changes to the selected
 * filters or options bump queryVersion, which rebuilds the remembered paging flow and the
 * removed-items list, so the list is requested again. Row, panel and swipe composables call back
 * into fViewModel. Add-to-cart loads the commodity info and then opens the package sheet, whose
 * submit and dismiss come back through the listener methods.
 */
package kuo.android.app.page.favorite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.databinding.ComposeViewBinding
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.XFavoriteDataCommodity
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.conditional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kuo.android.app.base.RootFragment
import kuo.android.app.model.DraggableItem
import tracking.FavoriteTracking

/**
 * The favourites tab: the liked commodities (paged), filter chips with a panel of options for
 * multiple-choice filters, swipe left to unfavourite, the heart to like again, and adding to the
 * cart through the package sheet. Logged out it shows the login button.
 */
class XMyFavoriteFragment : RootFragment(), PackagesSelectBottomSheetDialog.PackageSelectListener {

    /**
     * Created lazily through a factory that is given the persistent favourites repository.
     */
    override val fViewModel: XMyFavoriteFragmentViewModel by viewModels {
        XMyFavoriteFragmentViewModel.ViewModelFactory(PersistentDbRepository.favourRepo)
    }

    /**
     * Cleared when the package sheet is dismissed.
     */
    var bottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    /** Bumped whenever the chosen filters change: the list is then asked for again. */
    private val queryVersion = mutableIntStateOf(0)
    /**
     * Starts false, so the first resume while logged in counts as a fresh login and loads the
     * filters.
     */
    private val loggedIn = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The ref argument may be absent, in which case null is passed to tracking.
        FavoriteTracking.trackViewFavorite(arguments?.getString("ref"))
        val binding = ComposeViewBinding.inflate(inflater, container, false)
        // Either LiveData changing bumps the version; an observer also fires once with an
        // already-set value when the view becomes active.
        fViewModel.selectedFilters.observe(viewLifecycleOwner) { queryVersion.intValue++ }
        fViewModel.selectedOptions.observe(viewLifecycleOwner) { queryVersion.intValue++ }
        binding.composeView.setContent { FavoriteScreen() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the login page shows the list.
        if (isLogin && !loggedIn.value) fViewModel.getFiltersData()
        // Updated only after the check, so the comparison above sees the previous state; logging
        // out flips the screen back to the login content.
        loggedIn.value = isLogin
    }

    @Composable
    private fun FavoriteScreen() {
        // LoginContent returns Unit, so this both draws the prompt and ends the screen early.
        if (!loggedIn.value) return LoginContent()
        val version = queryVersion.intValue
        // A new paging flow is created only when version changes; other recompositions reuse the
        // same one.
        val items = remember(version) { fViewModel.createPagingData(10) }.collectAsLazyPagingItems()
        // Removed rows are forgotten with each new query, while unliked rows are kept across
        // filter changes.
        val removedItems = remember(version) { mutableStateListOf<XFavoriteDataCommodity>() }
        val unlikedItems = remember { mutableStateListOf<XFavoriteDataCommodity>() }
        // Holds the filter whose panel is open; null means no panel is open.
        val filterState = remember { mutableStateOf<FavoriteFilter?>(null) }
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val filters = fViewModel.filtersSnapshot
        Box(Modifier.fillMaxSize().background(Color.White)) {
            Column {
                LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    items(filters.size) { index ->
                        FilterItemContent(
                            filters, this@XMyFavoriteFragment,
                            colorResource(R.color.selectedFilterText), colorResource(R.color.prif),
                            fViewModel.filterOptionsSnapshot,
                            colorResource(R.color.selectedFilterText), colorResource(R.color.filterText),
                            filterState
                        )(this, index)
                    }
                }
                // The options panel appears only for filters of type "multiple".
                AnimatedVisibility(visible = filterState.value?.type == "multiple") {
                    FilterVisibilityContent(this@XMyFavoriteFragment, fViewModel.filterOptionsSnapshot, filterState)(this)
                }
                // The empty state waits for the first load to finish, so it is not shown while
                // loading or after an error.
                if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) EmptyContent(filterState)
                LazyColumn(state = listState) {
                    items(items.itemCount) { index ->
                        FavoriteListItemContent({}, items, removedItems, this@XMyFavoriteFragment, scope, unlikedItems)(this, index)
                    }
                }
            }
            // The back-to-top button scrolls in the composition's scope, which is cancelled when
            // the screen leaves composition.
            Box(Modifier.align(Alignment.BottomEnd).padding(16.dp).size(40.dp).clickable { scope.launch { scrollToTop(listState) } }) {
                FavoriteComposableSingletons.backToTopIcon()
            }
        }
    }

    @Composable
    private fun LoginContent() {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text("登入後即可查看收藏商品", fontSize = 14.sp, modifier = Modifier.padding(bottom = 16.dp))
            // The login page is a separate activity, and onResume picks up the new state when the
            // user comes back.
            Button(
                onClick = { startActivity(Intent(mContext, kuo.android.app.page.login.LoginActivity::class.java)) },
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary)),
                content = FavoriteComposableSingletons.loginButton
            )
        }
    }

    /** Nothing liked: a way to the shop; nothing left by the filters: a way to clear them. */
    @Composable
    private fun EmptyContent(filterState: MutableState<FavoriteFilter?>) {
        // Either a selected filter or a selected option counts as filtered, and this chooses both
        // the message and what the button does.
        val filtered = fViewModel.selectedFilters.value.isNotEmpty() || fViewModel.selectedOptions.value.isNotEmpty()
        val view = LocalView.current
        Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(if (filtered) "沒有符合您篩選的結果" else "還沒有收藏的商品", color = colorResource(R.color.emptyHintText), fontSize = 16.sp)
            Button(
                onClick = {
                    if (filtered) {
                        // The panel is closed before the filters are cleared, so it does not stay
                        // open over an emptied filter.
                        filterState.value = null
                        fViewModel.clearAllFilters()
                    } else DeeplinkClickListener(lifecycleScope, this@XMyFavoriteFragment).onSingleClick(view)
                },
                modifier = Modifier.padding(top = 24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary)),
                content = if (filtered) FavoriteComposableSingletons.clearConditionButton else FavoriteComposableSingletons.productBanner
            )
        }
    }

    /** The options of the open multiple-choice filter, with clear and confirm. */
    @Composable
    fun optionsGrid(selectedOptions: SnapshotStateList<FavoriteFilterOption>, filterState: MutableState<FavoriteFilter?>) {
        // Nothing is drawn when no filter is open.
        val filter = filterState.value ?: return
        val active = colorResource(R.color.selectedFilterText)
        val inactive = colorResource(R.color.prif)
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            // Option indices are split into rows of three; for example, seven options give rows
            // [0, 1, 2], [3, 4, 5] and [6]. Because of weight, a lone last cell takes the full
            // width.
            for (row in selectedOptions.indices.chunked(3)) Row(Modifier.fillMaxWidth()) {
                for (i in row) {
                    val option = selectedOptions[i]
                    Text(
                        option.text.orEmpty(), fontSize = 13.sp,
                        color = if (option.isSelected) active else Color.DarkGray,
                        modifier = Modifier.weight(1f).padding(4.dp)
                            .conditional(option.isSelected, ActiveFilterModifier(this@XMyFavoriteFragment, active), InactiveFilterModifier(this@XMyFavoriteFragment, inactive))
                            .clickable {
                                // Toggles by index, filter name and option value, depending on the
                                // option's current state.
                                if (option.isSelected) fViewModel.deselectFilterOption(i, filter.name, option.value)
                                else fViewModel.selectFilterOption(i, filter.name, option.value)
                            }
                            .padding(6.dp)
                    )
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Clear deselects each option one by one, then clears the filter's options by
                // name, then closes the panel.
                Button(
                    onClick = {
                        for (i in selectedOptions.indices) fViewModel.deselectFilterOption(i, filter.name, selectedOptions[i].value)
                        fViewModel.clearFilterOptions(filter.name.orEmpty())
                        filterState.value = null
                    },
                    modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                    content = FavoriteComposableSingletons.clearFilterButton
                )
                // Confirm applies the options chosen for this filter and closes the panel.
                Button(
                    onClick = {
                        fViewModel.applySelectedOptions(filter.name)
                        filterState.value = null
                    },
                    modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary)),
                    content = FavoriteComposableSingletons.confirmButton
                )
            }
        }
    }

    /** One liked commodity: picture, name, price, the heart and the add-to-cart button. */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun favoriteRow(
        index: Int,
        item: XFavoriteDataCommodity?,
        unlikedItems: SnapshotStateList<XFavoriteDataCommodity>,
        removedItems: SnapshotStateList<XFavoriteDataCommodity>,
        coroutineScope: CoroutineScope,
    ) {
        // Paging placeholders arrive as null and render nothing.
        item ?: return
        // The liked state comes from the local unliked list, so a heart tap shows at once without
        // a reload.
        val liked = !unlikedItems.contains(item)
        Row(Modifier.fillMaxWidth().background(Color.White).padding(12.dp)) {
            GlideImage(model = item.images?.frames?.firstOrNull() ?: item.images?.small, contentDescription = item.name, modifier = Modifier.size(96.dp))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(item.name.orEmpty(), fontSize = 14.sp, maxLines = 2)
                Text("$" + item.price.orEmpty(), fontSize = 16.sp, color = colorResource(R.color.primary))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (liked) "♥" else "♡", fontSize = 20.sp, color = Color.Red,
                        modifier = Modifier.clickable {
                            // Liking and unliking are suspend calls, so they run in the passed
                            // scope rather than in the click handler.
                            coroutineScope.launch {
                                if (liked) unlikeCommodity(this@XMyFavoriteFragment, item, unlikedItems)
                                else likeCommodity(this@XMyFavoriteFragment, item, unlikedItems)
                            }
                        }.padding(end = 16.dp)
                    )
                    Text(
                        "加入購物車", fontSize = 14.sp, color = Color.White,
                        modifier = Modifier.background(colorResource(R.color.primary), RoundedCornerShape(4.dp))
                            .clickable { coroutineScope.launch { openPackageSheet(item) } }
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                    )
                }
            }
        }
    }

    /**
     * Loading is hidden whether or not the info arrived; the sheet opens only when it did.
     */
    private suspend fun openPackageSheet(item: XFavoriteDataCommodity) {
        val data = fViewModel.getCommodityInfo(item.displayId, item.id)
        fViewModel.hideLoading()
        if (data != null) showPreSelectBottomSheet(SelectedPackageData(), data)
    }

    /** The row slides left over a red "delete" strip; letting it go there calls [onSwipeLeft]. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun swipeActionBox(content: @Composable BoxScope.() -> Unit, onSwipeLeft: () -> Unit) {
        // The swiped anchor sits 80dp away, converted to pixels for the current density.
        val end = with(LocalDensity.current) { 80.dp.toPx() }
        // There are two anchors: false at rest at 0, and true at the open offset.
        val state = remember { AnchoredDraggableState(false, DraggableAnchors { false at 0f; true at end }) }
        // Runs again each time the settled value changes, and calls back only when the row settles
        // on the open anchor.
        LaunchedEffect(state.settledValue) { if (state.settledValue) onSwipeLeft() }
        DraggableItem(state, content, startContent = null, endContent = {
            Box(Modifier.matchParentSize().background(Color.Red), contentAlignment = Alignment.CenterEnd) {
                Text("刪除", color = Color.White, modifier = Modifier.padding(end = 24.dp))
            }
        })
    }

    /**
     * value is a packed Compose colour carried as a Long; toULong restores the ULong that Color
     * takes, so a Color's value survives the round trip.
     */
    fun applyConditionalModifier(modifier: Modifier, value: Long): Modifier =
        modifier.border(1.dp, Color(value.toULong()), RoundedCornerShape(4.dp))

    /**
     * Joins underscore-separated parts, capitalising each part after the first; for example,
     * price_range becomes priceRange, and null gives an empty string.
     */
    fun camelCaseFilterType(name: String?): String =
        name.orEmpty().split("_").mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercaseChar() } }.joinToString("")

    /** A multiple-choice filter with chosen options shows how many. */
    fun filterTitle(filter: FavoriteFilter): String {
        // Only multiple-choice filters show a count; for example, a title Brand with two chosen
        // options gives Brand(2), and none chosen gives the bare title.
        val count = if (filter.type == "multiple") fViewModel.getSelectedOptions(filter.name).size else 0
        return filter.title.orEmpty() + if (count > 0) "($count)" else ""
    }

    /**
     * Converts dp to sp through the current density and font scale, so the text renders at that dp
     * size whatever the user's font scale.
     */
    @Composable
    fun getDpTextUnit(value: Int): TextUnit = with(LocalDensity.current) { value.dp.toSp() }

    override fun onSubmitBtnClick(data: PackagesSelectBottomSheetDialog.SubmitBtnAction) {
        // Only the add-to-cart action is handled, in the fragment's lifecycle scope; other actions
        // are ignored.
        if (data is PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart) {
            lifecycleScope.launch { deferredAddToCart(data) }
        }
    }

    override fun onPackageDialogDismiss(data: SelectedPackageData?) {
        // Drops the reference so that a closed sheet is not held.
        bottomSheetDialog = null
    }
}

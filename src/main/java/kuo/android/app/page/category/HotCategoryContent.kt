/*
 * Compose building blocks for the hot category page: the category banner, the main and
 * sub-category tabs, the pinned bar with third-level, sort and filter controls, and a single
 * commodity cell. The state holders are created by the caller and passed in, so these functions
 * read them and mostly report taps back to the fragment's fViewModel. Each tap is also tracked
 * with a label built from the tab index or item name. Sort and filter taps set listPosition back
 * to 0 so that the list starts from the top for the new query.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CategoryBanner
import com.dradadex.projectx.model.HotCategories
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.model.HotCategoryFilter
import com.dradadex.projectx.model.HotCategoryFilters
import com.dradadex.projectx.model.MainCategory
import com.dradadex.projectx.model.SubCategory
import com.dradadex.projectx.utils.DeeplinkHandler
import kotlinx.coroutines.CoroutineScope
import tracking.CategoryTracking

/** The banner of the chosen category; a tap opens its link. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun categoryBannerContent(banner: CategoryBanner, fragment: XHotCategoryFragment, composeView: ComposeView) {
    // Uses width over height only when both are present and positive, for example 750 by 250 gives
    // 3.0; a missing or zero side falls back to 3:1.
    val ratio = if ((banner.width ?: 0) > 0 && (banner.height ?: 0) > 0) banner.width!!.toFloat() / banner.height!! else 3f
    GlideImage(
        model = banner.image, contentDescription = "banner",
        modifier = Modifier.fillMaxWidth().aspectRatio(ratio)
            .clickable { DeeplinkHandler.goHandleDeeplink(composeView.context, banner.link, "a_category_banner") }
    )
}

/** Main category tabs, then the sub-categories of the chosen main category. */
@Composable
fun XHotCategoryFragment.subCategoryContent(
    hotCategories: MutableState<HotCategories?>,
    selectedMainCategory: MutableIntState,
    selectedSubCategory: MutableIntState,
    selectedCategory: MutableState<com.dradadex.projectx.model.Category?>,
) {
    // Nothing is drawn until the main categories have arrived.
    val mains = hotCategories.value?.mainCategories ?: return
    MainCategoryTabs(ArrayList(mains), selectedMainCategory.intValue) { index, tab ->
        fViewModel.selectMainCategory(index, tab)
        CategoryTracking.trackMainCategoryClick("a_category_main_$index")
    }
    // getOrNull covers a selected index past the end of the list, for example index 3 with only
    // two mains; the sub-category tabs then get null.
    val subs = mains.getOrNull(selectedMainCategory.intValue)?.subcategories
    SubcategoriesTabs(selectedSubCategory.intValue, subs?.let { ArrayList(it) }) { index, item ->
        fViewModel.selectSubCategory(index, item)
        CategoryTracking.trackSubCategoryClick("a_category_sub_$index")
    }
}

/** The pinned bar: third-level categories, the sort tabs and the filter chips. */
@Composable
fun XHotCategoryFragment.sortingBarContent(
    sortOptions: SnapshotStateList<SortTabItem>,
    selectedFilters: SnapshotStateList<HotCategoryFilter>,
    extraParams: MutableMap<String, Any?>,
    mainCategory: MutableState<MainCategory?>,
    subCategory: MutableState<SubCategory?>,
    selectedThirdLevelCategory: MutableIntState,
    categoryFilters: MutableState<HotCategoryFilters?>,
    listPosition: MutableIntState,
) {
    Column(Modifier.background(Color.White)) {
        subCategory.value?.thirdLevelCategories?.let { thirds ->
            ThirdLevelCategoriesTabs(selectedThirdLevelCategory.intValue, ArrayList(thirds)) { index, item ->
                fViewModel.selectThirdLevelCategory(index, item)
                CategoryTracking.trackThirdLevelClick("a_category_third_$index")
            }
        }
        // Keyed on the selected category, so the index is recomputed when the category changes;
        // indexOfFirst gives -1 when the current sort option is missing or null, and that is
        // raised to 0, the first tab.
        val sortIndex = remember(fViewModel.selectedCategory.value) {
            mutableStateOf(sortOptions.indexOfFirst { it.name == fViewModel.sortOption.value?.name }.coerceAtLeast(0))
        }
        CategorySortingTabs(sortOptions, sortIndex) { item ->
            listPosition.intValue = 0
            // A price tap changes the direction of the same item, so the state is written twice
            // to be seen as changed.
            fViewModel.sortOption.value = null
            fViewModel.sortOption.value = item
            CategoryTracking.trackSortClick("a_category_sort_${item.name}")
        }
        val filters = categoryFilters.value?.filters
        // Maps each filter's index to the filter for those already chosen, in list order; for
        // example, filters [A, B, C] with A and C chosen give {0: A, 2: C}.
        val chosen = LinkedHashMap<Int, HotCategoryFilter>()
        filters?.forEachIndexed { i, f -> if (selectedFilters.contains(f)) chosen[i] = f }
        CategoryFiltersRow(filters, chosen) { filter ->
            listPosition.intValue = 0
            // selectedFilters is rebuilt from chosen at tap time, so afterwards it holds exactly
            // chosen's values in index order.
            selectedFilters.clear()
            selectedFilters.addAll(chosen.values)
            CategoryTracking.trackFilterClick("a_category_filter_${filter.name}")
        }
    }
}

/** One commodity cell: picture, name, price and the favourite heart. */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HotCategoryCommodityItem(
    vm: XHotCategoryFragmentViewModel,
    index: Int,
    scope: CoroutineScope,
    commodity: HotCategoryCommodity,
    onFavor: (BaseListCommodityData, Boolean, Int?) -> Unit,
) {
    // Read by displayId on each composition; the heart passes the opposite value, so onFavor
    // receives the state the user wants, together with the cell index.
    val favoured = vm.favourCommodityIds.contains(commodity.displayId)
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Box {
            // The first frame is shown, and the small image is used when there are no frames.
            GlideImage(
                model = commodity.images?.frames?.firstOrNull() ?: commodity.images?.small,
                contentDescription = commodity.name, modifier = Modifier.fillMaxWidth().aspectRatio(1f)
            )
            Text(
                text = if (favoured) "♥" else "♡", fontSize = 20.sp, color = Color.Red,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp)
                    .clickable { onFavor(commodity, !favoured, index) }
            )
        }
        Text(commodity.name.orEmpty(), fontSize = 13.sp, maxLines = 2, modifier = Modifier.padding(6.dp))
        // A null price leaves the "$" sign on its own.
        Text("$" + commodity.price.orEmpty(), fontSize = 15.sp, color = Color.Red, modifier = Modifier.padding(6.dp))
    }
}

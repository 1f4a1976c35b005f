/*
 * Renders one row of the paged favorites list inside a vertical visibility animation and removes
 * it on a left swipe. A row hides as soon as its item is in removedItems. A swipe adds the item
 * there first, so the row collapses, then launches the removal call and disfavor tracking on the
 * given scope. removedItems and unlikedItems are shared with the fragment's row and swipe box.
 */
package kuo.android.app.page.favorite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import com.dradadex.projectx.model.XFavoriteDataCommodity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracking.FavoriteTracking

/** 收藏列表的单项内容：可见性动画、滑动操作与取消收藏。 */
internal class FavoriteListItemContent(
    private val onLastItem: (Boolean) -> Unit,
    private val items: LazyPagingItems<XFavoriteDataCommodity>,
    private val removedItems: SnapshotStateList<XFavoriteDataCommodity>,
    private val fragment: XMyFavoriteFragment,
    private val coroutineScope: CoroutineScope,
    private val unlikedItems: SnapshotStateList<XFavoriteDataCommodity>,
) {

    /**
     * Entry point the lazy list calls for each item; it forwards both arguments to itemContent
     * unchanged.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        itemContent(itemScope, index)
    }

    @Composable
    fun itemContent(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // stagger is false only for the last index: with itemCount 10, index 9 gives false and
        // index 3 gives true. It is reported on every composition.
        val stagger = index != items.itemCount - 1
        onLastItem(stagger)
        // Paging items may be null. A null item is never in removedItems, so its row stays
        // visible.
        val item = items[index]

        AnimatedVisibility(
            visible = !removedItems.contains(item),
            enter = expandVertically(),
            exit = shrinkVertically(animationSpec = tween(200)),
        ) {
            // Keyed on item, scope and fragment, so the swipe callback is rebuilt only when one of
            // them changes.
            val onSwipe = remember(item, coroutineScope, fragment) {
                {
                    addAndLaunchLike(
                        item = item,
                        scope = coroutineScope,
                        list = removedItems,
                        fragment = fragment,
                    )
                    // Yields Unit so the callback does not return the launched Job.
                    Unit
                }
            }
            fragment.swipeActionBox(
                content = {
                    fragment.favoriteRow(
                        index = index,
                        item = item,
                        unlikedItems = unlikedItems,
                        removedItems = removedItems,
                        coroutineScope = coroutineScope,
                    )
                },
                onSwipeLeft = onSwipe,
            )
        }
    }

    private fun addAndLaunchLike(
        item: XFavoriteDataCommodity?,
        scope: CoroutineScope,
        list: SnapshotStateList<XFavoriteDataCommodity>,
        fragment: XMyFavoriteFragment,
    ): Job {
        // Adding before launching hides the row at once. A null item is not added, but the removal
        // still runs with empty ids.
        if (item != null) list.add(item)
        // Removal and tracking run in order inside one coroutine.
        return scope.launch {
            fragment.fViewModel.removeFavourCommodity2(
                displayId = item?.displayId.orEmpty(),
                trackingId = item?.tracking?.trackingId.orEmpty(),
            )
            FavoriteTracking.trackDisfavor()
        }
    }
}

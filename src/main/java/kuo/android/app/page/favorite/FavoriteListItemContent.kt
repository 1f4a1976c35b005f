package kuo.android.app.page.favorite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Entry point the lazy list calls for each item; it forwards all four arguments to itemContent
     * unchanged.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        itemContent(p1, p2, p3, p4)
    }

    fun itemContent(
        it: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 0x30 hold the index's change state; when neither bit is set, ask the composer and
        // record 0x20 (changed) or 0x10 (same).
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skip the whole item only when the masked bits report no change and the composer
        // currently allows skipping.
        if ((dirty and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -2131499167,
                dirty,
                -1,
                "kuo.android.app.page.favorite.XMyFavoriteFragment.FavoriteList.<anonymous>.<anonymous>.<anonymous> (XMyFavoriteFragment.kt:902)",
            )
        }
        // False only for the last loaded index; onLastItem is called on every composition of every
        // item.
        val stagger = index != items.itemCount - 1
        onLastItem(stagger)
        // Indexed access lets paging see which position was read, and the result may be null.
        val item = items[index]

        // The row stays visible until the item appears in removedItems, then collapses over 200
        // ms.
        AnimatedVisibility(
            visible = !removedItems.contains(item),
            enter = expandVertically(),
            exit = shrinkVertically(animationSpec = tween(200)),
            content = rememberComposableLambda(
                2118199865,
                true,
                { animatedVisibilityScope: AnimatedVisibilityScope, innerComposer: Composer, innerChanged: Int ->
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2118199865,
                            innerChanged,
                            -1,
                            "kuo.android.app.page.favorite.XMyFavoriteFragment.FavoriteList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (XMyFavoriteFragment.kt:911)",
                        )
                    }

                    // The row content is wrapped in the swipe box, so a left swipe acts on this
                    // same index and item.
                    val swipeContent = rememberComposableLambda(
                        5178552,
                        true,
                        { boxScope: BoxScope, boxComposer: Composer, boxChanged: Int ->
                            if ((boxChanged and 0x11) == 0x10 && boxComposer.skipping) {
                                boxComposer.skipToGroupEnd()
                            } else {
                                if (isTraceInProgress()) {
                                    traceEventStart(
                                        5178552,
                                        boxChanged,
                                        -1,
                                        "kuo.android.app.page.favorite.XMyFavoriteFragment.FavoriteList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (XMyFavoriteFragment.kt:912)",
                                    )
                                }
                                fragment.favoriteRow(
                                    index = index,
                                    item = item,
                                    unlikedItems = unlikedItems,
                                    removedItems = removedItems,
                                    coroutineScope = coroutineScope,
                                    composer = boxComposer,
                                    `$changed` = (XFavoriteDataCommodity.`$stable` shl 3) or 0xd80,
                                )
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            }
                        },
                    )

                    // The callback is rebuilt only when item, scope or fragment change;
                    // removedItems is read from the field.
                    val onSwipe = remember(item, coroutineScope, fragment) {
                        {
                            addAndLaunchLike(
                                item = item,
                                scope = coroutineScope,
                                list = removedItems,
                                fragment = fragment,
                            )
                        }
                    }

                    fragment.swipeActionBox(
                        content = swipeContent,
                        onSwipeLeft = onSwipe,
                        composer = innerComposer,
                        `$changed` = 6,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
            ),
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Adds to the list before launching, so the row starts collapsing before the request finishes.
     * A null item is not added, but the request still goes out with empty ids. Tracking runs only
     * if the request returns without throwing.
     */
    private fun addAndLaunchLike(
        item: XFavoriteDataCommodity?,
        scope: CoroutineScope,
        list: SnapshotStateList<XFavoriteDataCommodity>,
        fragment: XMyFavoriteFragment,
    ): Job {
        if (item != null) list.add(item)
        return scope.launch {
            fragment.fViewModel.removeFavourCommodity2(
                displayId = item?.displayId.orEmpty(),
                trackingId = item?.tracking?.trackingId.orEmpty(),
            )
            FavoriteTracking.trackDisfavor()
        }
    }
}

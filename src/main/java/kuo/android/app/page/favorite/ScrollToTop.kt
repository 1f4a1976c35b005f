/*
 * Jumps the list to its first item without animation.
 */
package kuo.android.app.page.favorite

import androidx.compose.foundation.lazy.LazyListState

/** 点击回到顶部按钮后将列表滚回顶部。 */
internal suspend fun scrollToTop(lazyListState: LazyListState) {
    lazyListState.scrollToItem(0)
}

package kuo.android.app.page.cart

import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Deletes every item getCartItems returns, not a chosen subset.
 */
suspend fun CartFragmentPx.deleteCartItemsFromDialog() {
    fViewModel.deleteItems(
        ProjectXInitializedManager.SITE,
        fViewModel.getCartItems()
    )
}

package kuo.android.app.page.cart

import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import kotlinx.coroutines.async

/**
 * Starts at once; throws ClassCastException unless the action is AddToCart.
 */
private fun CartFragmentPx.deferredAddToCart(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) = lifecycleScope.async {
    fViewModel.postAddToCart((submitBtnAction as PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart).addToCartParameter)
}

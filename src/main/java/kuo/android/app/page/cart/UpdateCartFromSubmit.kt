package kuo.android.app.page.cart

import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog

/**
 * Precondition: action must be UpDateCart; any other subtype throws ClassCastException.
 */
private suspend fun CartFragmentPx.updateCartFromSubmit(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) =
    fViewModel.postAddToCart((submitBtnAction as PackagesSelectBottomSheetDialog.SubmitBtnAction.UpDateCart).addToCartParameter)

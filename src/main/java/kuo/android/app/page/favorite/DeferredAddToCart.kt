/*
 * Sends an AddToCart submit action's parameter to the view model; any other SubmitBtnAction
 * subtype throws ClassCastException.
 */
package kuo.android.app.page.favorite

import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog

internal suspend fun XMyFavoriteFragment.deferredAddToCart(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) =
    fViewModel.postAddToCart((submitBtnAction as PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart).addToCartParameter)

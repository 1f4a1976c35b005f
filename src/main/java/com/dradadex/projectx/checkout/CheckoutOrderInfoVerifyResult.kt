/*
 * Suspends on the view model's checkout OTP post and returns its response, which may be null.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.LinkActionDialogModel

internal suspend fun CheckoutFragment.checkOrderInfoVerifyResult(): BaseResponse<LinkActionDialogModel>? =
    fViewModel.postCheckoutOtpCode()

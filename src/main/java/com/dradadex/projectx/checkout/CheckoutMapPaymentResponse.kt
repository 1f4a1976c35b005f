/*
 * Posts payment for an order number, using the site constant and the view model's hash key.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.utils.ProjectXInitializedManager

internal suspend fun CheckoutFragment.postPaymentResponse(orderNo: String): Map<String, String>? =
    fViewModel.postPaymentPay(ProjectXInitializedManager.SITE, orderNo, fViewModel.hashKey)

/*
 * Submits an order built from buyer info keyed by the hash key.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.OrderApiResponse

internal suspend fun CheckoutFragment.postOrderResponse(): OrderApiResponse? =
    fViewModel.postOrder(getBuyerInfo(fViewModel.hashKey))

/*
 * Waits for a deferred payment response, then hands it to nextPage.
 */
package com.dradadex.projectx.checkout

import kotlinx.coroutines.Deferred

internal suspend fun CheckoutFragment.checkoutPaymentNextPage(mapPaymentResponse: Deferred<Map<String, String>?>) =
    nextPage(mapPaymentResponse.await())

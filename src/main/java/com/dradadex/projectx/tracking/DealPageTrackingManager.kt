/*
 * Forwards add-to-cart tracking to GTM through EventCenter under the fixed AddToCart event name,
 * passing the caller's parameter map unchanged.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object DealPageTrackingManager {
    private const val TAG_PRODUCT_AMOUNT = "product_amount"
    private const val TAG_PRODUCT_CATEGORY = "product_category"
    private const val TAG_PRODUCT_LINE = "product_line"
    private const val TAG_SKU_ID = "sku_id"
    private const val TAG_PRODUCT_NAME = "product_name"
    private const val TAG_PAYMENT_POSSIBILITY = "payment_possibility"
    private const val EVENT_ADD_TO_CART = "AddToCart"

    /**
     * No keys are added or checked here, so whatever the caller puts in params is exactly what GTM
     * receives.
     */
    fun onAddToCart(params: HashMap<String, Any>) {
        EventCenter.sendToGtm(event = EVENT_ADD_TO_CART, map = params)
    }
}

/*
 * Handles a tap on the shipment row by logging a tracking event and showing the delivery method
 * bottom sheet, with the fragment receiving its callbacks.
 */
package com.dradadex.projectx.checkout

import android.view.View
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.hideSoftKeyboard
import kotlinx.coroutines.CoroutineScope

class CheckoutShipmentClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: CheckoutFragment,
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        CheckOutTrackingManager.sendViewShipmentType("shipment", "a_checkout_chooseShipment")
        DeliveryMethodBottomSheet().also {
            // The sheet is sized to 0.6 of the screen height.
            it.screenHeightScale = 0.6f
            it.deliveryMethodBottomSheetCallback = fragment
            // The keyboard is hidden before showNow, so it does not cover the sheet.
            fragment.requireContext().hideSoftKeyboard(v?.applicationWindowToken)
        }.showNow(fragment.childFragmentManager, "DeliveryMethodBottomSheet")
    }
}

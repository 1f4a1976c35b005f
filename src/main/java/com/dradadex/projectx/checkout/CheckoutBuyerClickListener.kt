/*
 * Handles a tap on the checkout buyer section by sending a tracking event and then opening the
 * address list set up for choosing the buyer's address, with flags read from the fragment's view
 * model.
 */
package com.dradadex.projectx.checkout

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CheckoutBuyerClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: CheckoutFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        CheckOutTrackingManager.sendViewBuyerInfo("buyer", "a_checkout_buyer")
        val action =
            CheckoutFragmentDirections.actionCheckoutFragmentToUserAddressListFragment().also {
                it.setIsStraightToAdd(fragment.fViewModel.isStraightToAdd())
                it.setIsAlcohol(fragment.fViewModel.isAlcohol())
                it.setIsOversea(fragment.fViewModel.isOversea())
                // True marks the list as opened from the buyer section; the receiver listener
                // passes false to the same screen.
                it.setIsSelectFromBuyer(true)
            }
        fragment.fViewModel.setBuyerAddressListSelected()
        fragment.findNavController().navigate(action)
    }
}

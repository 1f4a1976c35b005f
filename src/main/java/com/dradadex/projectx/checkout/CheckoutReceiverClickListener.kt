/*
 * Handles a tap on the checkout receiver section by sending a tracking event and then navigating
 * by shipping type. When the view model reports isCvsCod, the receiver info screen opens;
 * otherwise the shared address list opens in receiver mode.
 */
package com.dradadex.projectx.checkout

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class CheckoutReceiverClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: CheckoutFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        CheckOutTrackingManager.sendViewReceiverInfo("receiver", "a_checkout_receiver")
        // The receiver info screen gets only the alcohol flag and the hash key.
        if (fragment.fViewModel.isCvsCod()) {
            fragment.findNavController().navigate(
                CheckoutFragmentDirections
                    .actionCheckoutFragmentToCheckoutReceiverInfoFragment()
                    .also {
                        it.setIsAlcohol(fragment.fViewModel.isAlcohol())
                        it.setHashKey(fragment.fViewModel.hashKey)
                    }
            )
        } else {
            val action =
                CheckoutFragmentDirections.actionCheckoutFragmentToUserAddressListFragment().also {
                    it.setIsStraightToAdd(fragment.fViewModel.isStraightToAdd())
                    it.setIsAlcohol(fragment.fViewModel.isAlcohol())
                    it.setIsOversea(fragment.fViewModel.isOversea())
                    // False tells the address list it was opened for the receiver rather than the
                    // buyer.
                    it.setIsSelectFromBuyer(false)
                    it.setHashKey(fragment.fViewModel.hashKey)
                }
            // The view model records the receiver selection before navigation, as the buyer
            // listener does with setBuyerAddressListSelected.
            fragment.fViewModel.setReceiverAddressListSelected()
            fragment.findNavController().navigate(action)
        }

    }
}

package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment

/**
 * The delivery method sheet as its list adapter sees it: the payment method chosen so far, and what
 * happens when a row is bound as the selected one.
 */
interface DeliveryMethodAdapterCallback {
    val selectPaymentMethod: PaymentMethod?

    fun onSelectDeliveryMethod(shipment: Shipment)

    fun updateNotice(position: Int)
}

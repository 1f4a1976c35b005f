package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.Shipment

/**
 * Told which delivery method the user confirmed in the delivery method sheet.
 */
interface DeliveryMethodBottomSheetCallback {
    fun onDeliveryMethodBottomSheetConfirm(shipment: Shipment?)
}

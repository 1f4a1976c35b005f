package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard

/**
 * Told which payment method (and, for a credit card, which saved card) the user confirmed in the
 * payment method sheet.
 */
interface PaymentMethodBottomSheetCallback {
    fun onPaymentMethodBottomSheetConfirm(paymentMethod: PaymentMethod?, verifiedCreditcard: VerifiedCreditcard?)
}

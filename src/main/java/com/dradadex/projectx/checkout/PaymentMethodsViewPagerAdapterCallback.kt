package com.dradadex.projectx.checkout

import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard

/**
 * The payment method sheet as the pages of its pager see it: the sheet itself (its remembered card
 * and positions), the method chosen so far, and where a chosen card or the quick-checkout consent goes.
 */
interface PaymentMethodsViewPagerAdapterCallback {
    val paymentMethodsSelectBottomSheetDialog: PaymentMethodsSelectBottomSheetDialog
    val selectPaymentMethod: PaymentMethod?

    fun setFirstVerifiedCreditCard(isFirst: Boolean)

    fun setSelectCreditCardInfo(creditcard: VerifiedCreditcard)
}

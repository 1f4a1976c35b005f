/*
 * Holds the display values for one payment-method row; the two SpannableString fields carry styled
 * text.
 */
package com.dradadex.projectx.checkout

import android.text.SpannableString

data class PaymentMethodDataBindData(
    val icon: String?,
    val name: String?,
    val feeNoticeOrTag :SpannableString?,
    val subTitle : SpannableString?,
    val creditCardIcon :String?,
    val relatedNotice :String?
)

package com.dradadex.projectx.checkout

import android.text.SpannableString

/**
 * What the delivery-method row of checkout shows (view_delivery_select): the method's icon and name,
 * its free-shipping notice, the fee (struck-through original fee when discounted), the delivery date
 * wording and the shipment notice.
 */
data class DeliveryMethodDataBindData(
    val icon: String?,
    val name: String?,
    val freeShipNotice: String?,
    val shipFee: SpannableString?,
    val wording: String?,
    val notice: String?
)

/*
 * Holds one delivery option parsed by Gson and turns its fee fields into display text for the
 * checkout delivery list. getDeliveryMethodDataBindData packs the option for binding and calls
 * getSelectShipFee along the way. That call overwrites the selectShipFee field, so the field stays
 * null until one of those two methods has run.
 */
package com.dradadex.projectx.model

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.checkout.DeliveryMethodDataBindData
import com.dradadex.projectx.utils.addDeleteLine

/**
 * selectShipFee has no SerializedName and is reassigned on every getSelectShipFee call, so it
 * holds the last styled fee built rather than a server value.
 */
data class Shipment(
        @SerializedName("available") val available: Boolean?,
        @SerializedName("free_shipping_notice") val freeShippingNotice: String?,
        @SerializedName("original_ship_fee") val originalShipFee: Int?,
        @SerializedName("related_notice") val relatedNotice: String?,
        @SerializedName("disable_notice") val disableNotice: String?,
        @SerializedName("ship_fee") val shipFee: Int?,
        @SerializedName("shipment_notice") val shipmentNotice: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("type") val type: String?,
        var selectShipFee: SpannableString?
) {
        fun getDeliveryMethodDataBindData(context: Context, deliveryDate: String?): DeliveryMethodDataBindData {
                // The delivery_method_icon string resource is used as a format pattern filled with
                // type, so the icon name follows the option's type.
                val icon = String.format(context.getString(AppResources.string.delivery_method_icon), type)
                return DeliveryMethodDataBindData(icon, title, freeShippingNotice, getSelectShipFee(context), deliveryDate, shipmentNotice)
        }

        fun getStrShipFee(): String {
                // Prefixes a dollar sign to the fee and falls back to $0 when shipFee is null; for
                // example, 60 gives $60.
                return shipFee?.let {
                        "\$$shipFee"
                } ?: "\$0"
        }

        fun getSelectShipFee(context: Context): SpannableString? {
                val oriShipFee = originalShipFee
                val shipFee = shipFee

                // Three cases. When both fees are zero, the free_shipfee string is shown. When the
                // original fee differs from the current one, for example 80 and 60, the result is
                // 80 passed through addDeleteLine and colored color_hit, then a space, then 60 in
                // #3b3b3b. Any other case, such as equal fees or a null original, shows the
                // current fee with a dollar sign, like $60.
                when {
                        oriShipFee != null && oriShipFee == 0 && shipFee != null && shipFee == 0 -> // free
                                selectShipFee = SpannableString(context.getString(AppResources.string.free_shipfee))
                        (oriShipFee != null && originalShipFee != shipFee) -> {
                                val delStr = originalShipFee.toString().addDeleteLine().apply {
                                        setSpan(
                                                ForegroundColorSpan(ContextCompat.getColor(context, AppResources.color.color_hit)),
                                                0, length,
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                }

                                val showString = SpannableStringBuilder().also {
                                        it.append(delStr)
                                        it.append(" $shipFee")
                                }

                                // The second span starts where the original-fee text ends, so it
                                // covers the space and the new fee and leaves the original fee's
                                // color alone.
                                val selectPriceString = SpannableString(showString).apply {
                                        setSpan(
                                                ForegroundColorSpan(Color.parseColor("#3b3b3b")),
                                                delStr.length, this.length,
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                }

                                selectShipFee = selectPriceString
                        }
                        else -> {
                                selectShipFee = SpannableString("\$$shipFee").apply {
                                        setSpan(
                                                ForegroundColorSpan(Color.parseColor("#3b3b3b")),
                                                0, length,
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                }
                        }
                }

                return selectShipFee
        }
}

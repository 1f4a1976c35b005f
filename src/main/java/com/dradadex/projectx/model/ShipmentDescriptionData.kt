/*
 * Builds a one-line shipping-time message from an item's shipping fields and colors only the
 * number or date inside it. getShipmentTimeDescription picks the wording and the offset of that
 * value. getShipmentTagText then wraps the text in a SpannableString and colors that range through
 * the global application context. A core123 data source uses fixed day counts, while any other
 * source reads estimateDays, lastDate or avgDays; missing data or an unknown shipping type yields
 * an empty string.
 */
package com.dradadex.projectx.model

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

data class ShipmentDescriptionData(
        var shippingType: String?,
        var lastDate: String?,
        var avgDays: String?,
        var estimateDays: String?,
        var sourceSite: String?,
        var dataSource: String?
) {
        /**
         * Colors the range from start to start plus length. When ProjectXInitializedManager has no
         * application context, the text is still returned, just uncolored. Offsets count UTF-16
         * units, and each Chinese character in the callers' prefixes is one unit.
         */
        private fun getShipmentTagText(fullText: String, start: Int, length: Int, colorRes: Int): SpannableString {
                return SpannableString(fullText).apply {
                        ProjectXInitializedManager.applicationContext?.let {
                                this.setSpan(
                                        ForegroundColorSpan(ContextCompat.getColor(it, colorRes)),
                                        start,
                                        length + start,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                        }
                }
        }

        fun getShipmentTimeDescription(colorRes: Int): SpannableString {
                // For core123, normal and express show fixed counts of 4 and 1 working days, and
                // the colored range starts at index 0 so it covers just the digit.
                if (dataSource == "core123") {
                        when (shippingType) {
                                "normal" -> {
                                        val sequence = "4"
                                        return getShipmentTagText("$sequence 個工作日出貨", 0, sequence.length, colorRes)
                                }
                                "express" -> {
                                        val sequence = "1"
                                        return getShipmentTagText("$sequence 個工作日出貨", 0, sequence.length, colorRes)
                                }
                                "preorder" -> {
                                        // Preorder adds a base of 4 days to estimateDays, or to 0
                                        // when it is null. If Utils.parseInt reads 3, days becomes
                                        // 7, and offset 3 skips the two-character prefix and its
                                        // space.
                                        val sequence = estimateDays ?: "0"
                                        val baseWorkDayToDelivery = 4
                                        val days = (Utils.parseInt(sequence) + baseWorkDayToDelivery).toString()
                                        return getShipmentTagText("預計 $days 個工作日出貨", 3, days.length, colorRes)
                                }
                                else -> {
                                        return SpannableString("")
                                }
                        }
                } else {
                        // Outside core123, a non-blank estimateDays overrides shippingType and
                        // returns at once; when it is blank or null, control falls through to the
                        // type switch.
                        estimateDays?.takeUnless { it.isBlank() }?.let {
                                return getShipmentTagText("預計 $it 個工作日內出貨", 3, it.length, colorRes)
                        }

                        when (shippingType) {
                                "normal" -> {
                                        // Normal shipping from buy123 shows the latest ship date
                                        // from lastDate, colored from offset 11, which is the
                                        // length of the prefix before the date. Other sites show
                                        // avgDays at offset 4.
                                        if (sourceSite == "buy123") {
                                                val sequence = lastDate ?: ""
                                                return if (sequence.isBlank()) {
                                                        SpannableString("")
                                                } else {
                                                        getShipmentTagText("付款後依序出貨，最晚 $sequence 前出貨", 11, sequence.length, colorRes)
                                                }
                                        } else {
                                                val sequence = avgDays ?: ""
                                                return if (sequence.isBlank()) {
                                                        SpannableString("")
                                                } else {
                                                        getShipmentTagText("付款後 $sequence 個工作天出貨", 4, sequence.length, colorRes)
                                                }
                                        }
                                }
                                "preorder" -> {
                                        // Preorder uses lastDate here; offset 7 is the
                                        // six-character prefix plus its space.
                                        val sequence = lastDate ?: ""
                                        return if (sequence.isBlank()) {
                                                SpannableString("")
                                        } else {
                                                getShipmentTagText("付款後，最晚 $sequence 前出貨", 7, sequence.length, colorRes)
                                        }
                                }
                                "express" -> {
                                        // Express and customized both read avgDays after the same
                                        // four-unit prefix; customized differs only in the
                                        // trailing wording about arranging a delivery time.
                                        val sequence = avgDays ?: ""
                                        return if (sequence.isBlank()) {
                                                SpannableString("")
                                        } else {
                                                getShipmentTagText("付款後 $sequence 個工作天出貨", 4, sequence.length, colorRes)
                                        }
                                }
                                "customized" -> {
                                        val sequence = avgDays ?: ""
                                        return if (sequence.isBlank()) {
                                                SpannableString("")
                                        } else {
                                                getShipmentTagText("付款後 $sequence 個工作天內將與您聯繫配送時間", 4, sequence.length, colorRes)
                                        }
                                }
                                else -> {
                                        return SpannableString("")
                                }
                        }
                }
        }
}

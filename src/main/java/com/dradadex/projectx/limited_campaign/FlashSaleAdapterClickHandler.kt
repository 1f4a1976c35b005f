package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleCommodity

/**
 * Turns taps on a commodity row into listener calls: the CTA button and the row itself, at most
 * one tap per [intervalMillis] so a double tap does not toggle a reminder twice.
 */
class FlashSaleAdapterClickHandler(private val intervalMillis: Long = 800L) {
    private var lastClick = 0L

    private fun accepted(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClick < intervalMillis) return false
        lastClick = now
        return true
    }

    fun onCtaClick(listener: FlashSaleAdapterActionListener?, commodity: FlashSaleCommodity, position: Int) {
        if (accepted()) listener?.onCommodityCtaClick(commodity.ctaType, commodity, position)
    }

    fun onItemClick(listener: FlashSaleAdapterActionListener?, commodity: FlashSaleCommodity, position: Int) {
        if (accepted()) listener?.onCommodityItemClick(commodity.ctaType, commodity, position)
    }
}

package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.FlashSaleCommodity

/**
 * The flash-sale page as its list sees it.
 */
interface FlashSaleAdapterActionListener {
    /** The tab the page opened on (999: the limited tab), which the list row shows selected. */
    val tabInitPosition: Int
    fun onFlashSaleAction(flashSaleAction: FlashSaleAction)
    fun onCommodityCtaClick(ctaType: FlashSaleCommodity.CtaType, flashSaleCommodity: FlashSaleCommodity, commodityPosition: Int?)
    fun onCommodityItemClick(ctaType: FlashSaleCommodity.CtaType, flashSaleCommodity: FlashSaleCommodity, commodityPosition: Int?)
}

package com.dradadex.projectx.model

/**
 * One row of the flash-sale list: 0 the tabs, 1 a group header, 2 a commodity, 3 the footer.
 */
data class FlashSaleModel(
    val type: Int,
    val tabsModel: FlashSaleTabsModel? = null,
    val flashSaleGroup: FlashSaleGroup? = null,
    val flashSaleCommodity: FlashSaleCommodity? = null
)

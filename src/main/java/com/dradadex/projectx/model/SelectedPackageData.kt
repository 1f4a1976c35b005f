package com.dradadex.projectx.model

/**
 * The package, quantity and options chosen on the item page, with the commodity they belong to.
 */
data class SelectedPackageData(
    val packageId: String? = null,
    val packageQuantity: Int = 0,
    val optionGroups: List<SelectedPackageOptionGroup>? = null,
    val commodityData: CommodityData? = null
)

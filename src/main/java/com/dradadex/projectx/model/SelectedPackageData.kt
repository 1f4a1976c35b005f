package com.dradadex.projectx.model

/**
 * The package, quantity and options chosen on the item page, with the commodity they belong to.
 */
data class SelectedPackageData(
    val id: String? = null,
    val quantity: Int? = null,
    val options: List<SelectedOption>? = null,
    val commodityData: CommodityData? = null
)

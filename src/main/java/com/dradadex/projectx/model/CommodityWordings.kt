/*
 * Gson model of the wording around a price: a nested CommodityWordingsPrimary, unit and reminder
 * text, and prefix and suffix strings for the package, original and pre-selected prices.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var with a null default, so code can override wording after parsing, and a
 * missing key leaves null.
 */
data class CommodityWordings(
    @SerializedName("primary") var primary: CommodityWordingsPrimary? = null,
    @SerializedName("unit") var unit: String? = null,
    @SerializedName("reminder") var reminder: String? = null,
    @SerializedName("packages_price_prefix") var packagesPricePrefix: String? = null,
    @SerializedName("packages_notice") var packagesNotice: String? = null,
    @SerializedName("display_original_price") var displayOriginalPrice: String? = null,
    @SerializedName("display_original_price_prefix") var displayOriginalPricePrefix: String? = null,
    @SerializedName("display_original_price_suffix") var displayOriginalPriceSuffix: String? = null,
    @SerializedName("pre_select_price_prefix") var preSelectPricePrefix: String? = null,
    @SerializedName("highlight_package_prefix") var highlightPackagePrefix: String? = null
)

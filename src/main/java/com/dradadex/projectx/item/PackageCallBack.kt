package com.dradadex.projectx.item

import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.model.CommodityPackage

/**
 * What the package sheet's pages (package rows, option rows) ask of the sheet: the current choice
 * and the changes the user makes.
 */
interface PackageCallBack {
    fun getTrackingId(): String
    fun packageSelect(commodityPackage: CommodityPackage?)
    fun optionClick(option: CommodityOption?, optionGroup: CommodityOptionGroup?)
    fun optionUpdate(option: CommodityOption?, optionGroup: CommodityOptionGroup?, quantity: Int)
    fun getOptionsSum(optionGroup: CommodityOptionGroup?): Int
    fun getOptionsSumExceptSpecificOption(optionGroup: CommodityOptionGroup?, specificOption: CommodityOption?): Int
    fun getSelectedOption(): CommodityOption?
    fun getSelectedOptionNum(group: CommodityOptionGroup?, option: CommodityOption?): Int
    fun getSelectedPackage(): CommodityPackage?
    fun getSelectedPackageNum(): Int
    fun showToast(msg: String)
}

package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.Option
import com.dradadex.projectx.model.OptionGroup
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.utils.NotifyOrNotLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The package sheet's choice: the commodity, the chosen package, how many, and the option last
 * touched. addToCart turns the choice into the cart request.
 */
class PackageSelectBottomSheetViewModel : BaseViewModel() {
    val itemInfo = MutableLiveData<CommodityData?>()
    val selectedCommodityPackage = NotifyOrNotLiveData<CommodityPackage?>(null)
    val selectedCommodityPackageNum = NotifyOrNotLiveData(0)
    val selectedCommodityOption = MutableLiveData<CommodityOption?>()

    /** A newly chosen package starts at one unit. */
    fun packageItemSelect(commodityPackage: CommodityPackage) {
        if (selectedCommodityPackage.value?.id != commodityPackage.id || selectedCommodityPackageNum.value < 1) {
            selectedCommodityPackage.value = commodityPackage
            selectedCommodityPackageNum.value = 1
        } else {
            selectedCommodityPackage.value = commodityPackage
        }
    }

    /** The cart request for the current choice; options with no quantity are left out. */
    fun addToCart(ref: String?): AddToCartParameter {
        val commodity = itemInfo.value?.commodity
        val commodityPackage = selectedCommodityPackage.value
        val optionGroups = commodityPackage?.optionGroups?.map { group ->
            OptionGroup(group.id, group.selectedOptions.filter { it.value > 0 }.map { Option(it.key, it.value) })
        }
        return AddToCartParameter(
            ShopCartAddCartRequestParameter(
                itemId = commodity?.id ?: commodity?.displayId,
                optionGroups = optionGroups,
                productId = commodityPackage?.id,
                productQuantity = selectedCommodityPackageNum.value,
                site = ProjectXInitializedManager.SITE,
                skuId = commodity?.displayId,
                source_site = commodity?.source_site
            ),
            ref
        )
    }

    data class AddToCartParameter(val shopCartAddCartRequestParameter: ShopCartAddCartRequestParameter, val ref: String?) {
        /** check: whether the added line is ticked in the cart; uncheckOthers: whether the other lines are unticked. */
        fun setCartCheckStatus(check: Int, uncheckOthers: Int) {
            shopCartAddCartRequestParameter.check = check
            shopCartAddCartRequestParameter.uncheckOthers = uncheckOthers
        }
    }
}

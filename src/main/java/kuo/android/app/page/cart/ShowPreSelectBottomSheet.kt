package kuo.android.app.page.cart

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.PreSelectTrackingManager

//selectedPackageData: 每個 item 的方案選擇資訊, 會從 bottomSheet 中改變值
private fun CartFragmentPx.showPreSelectBottomSheet(selectedPackageData: SelectedPackageData, result: CommodityData, ref: String, status: String) {
    // Replaces any earlier packageDialog reference.
    packageDialog = PackagesSelectBottomSheetDialog().apply {
        setScreenHeightScale(0.85f)

        arguments = bundleOf(
            "status" to status
        )
    }
    // Must be set before showNow so the sheet reads current data.
    selectedPackageData.commodityData = result
    packageDialog?.selectedPackage = selectedPackageData

    packageDialog?.packageSelectListener = this

    // showNow commits synchronously; mContext must be an AppCompatActivity or the cast throws.
    packageDialog?.showNow(
        (mContext as AppCompatActivity).supportFragmentManager,
        getString(R.string.packagesSelect)
    )

    // Missing fields are tracked as empty strings.
    val trackingId = result.commodity?.tracking?.trackingId ?: ""
    val displayId = result.commodity?.displayId ?: ""
    val sourceSite = result.commodity?.source_site ?: ""
    PreSelectTrackingManager.sendViewItemPackage(trackingId,displayId,ref,sourceSite)
}

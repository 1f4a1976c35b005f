/*
 * Opens the package-selection bottom sheet for a favorite item and logs a view-item-package event.
 * The sheet is kept in bottomSheetDialog, seeded with a copy of the selected package carrying this
 * commodity, and uses the fragment as its selection listener.
 */
package kuo.android.app.page.favorite

import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.tracking.PreSelectTrackingManager

internal fun XMyFavoriteFragment.showPreSelectBottomSheet(selectedPackageData : SelectedPackageData, commodityData: CommodityData) {
    bottomSheetDialog = PackagesSelectBottomSheetDialog().apply {
        screenHeightScale = 0.85f
    }
    bottomSheetDialog?.setSelectedPackage(selectedPackageData.copy(commodityData = commodityData))
    bottomSheetDialog?.setPackageSelectListener(this)
    // mContext must be an AppCompatActivity, otherwise the cast throws before the sheet is shown.
    bottomSheetDialog?.showNow((mContext as AppCompatActivity).supportFragmentManager, getString(R.string.packagesSelect))

    // Track preSelect view item package
    val tracking = commodityData.commodity?.tracking?.trackingId ?: ""
    val displayId = commodityData.commodity?.displayId ?: ""
    val sourceSite = commodityData.commodity?.source_site ?: ""
    PreSelectTrackingManager.sendViewItemPackage(tracking, displayId, "a_favorite_viewItemPackage", sourceSite)
}

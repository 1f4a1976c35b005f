/*
 * Fetches a commodity's shipping methods and posts them to shippingAndShipmentData, or reports the
 * failure and ends loading.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityShippingAndShipmentData

/** The shipping methods of one commodity, for the item page's shipping sheets. */
class ItemShippingBottomSheetDialogViewModel : BaseViewModel() {
    val shippingAndShipmentData = MutableLiveData<CommodityShippingAndShipmentData>()

    suspend fun getShippingAndShipmentInfo(displayId: String) {
        try {
            val response = ApiRepository.getShippingAndShipmentInfo(displayId)
            val data = response.data
            if (response.isSuccess && data != null) {
                // postValue can be called off the main thread; on success, hiding the loading is
                // left to the observer.
                shippingAndShipmentData.postValue(data)
            } else {
                // A failed response and a response without data both end here.
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
    }
}

package com.dradadex.projectx.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData

/**
 * Shared by ExternalSuccessActivity and PaymentWebViewFragment: the payment-success deeplink the
 * activity was opened with, and the order data the success page tracks.
 */
class PaymentViewModel : BaseViewModel() {
    private val deepLink = MutableLiveData<String?>()
    val deepLinkLiveData: LiveData<String?> = deepLink

    fun setDeepLink(url: String?) = deepLink.postValue(url)

    /**
     * GET /orders/tracking/{x_order_no}; null when the call fails or answers an error. Only for
     * tracking, so failures show nothing to the user.
     */
    suspend fun getOrderInfoForTracking(orderNo: String): OrderSuccessTrackingInfoData? {
        val response = try {
            ApiRepository.getOrderInfoForTracking(orderNo)
        } catch (e: Exception) {
            handleException(e, false)
            null
        }
        return if (response?.isSuccess == true) response.data else null
    }
}

/*
 * Fetches the payment info for one display id through ApiRepository and publishes it with
 * postValue. A failed response or any exception hides loading, routes the error to the base class
 * and leaves paymentsInfo unchanged, so observers hear nothing on failure.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PaymentsInfo

/** The payment methods and invoice of one commodity, for the item page's payment sheet. */
class PaymentBottomSheetDialogViewModel : BaseViewModel() {
    val paymentsInfo = MutableLiveData<PaymentsInfo>()

    suspend fun getPaymentsInfo(displayId: String) {
        try {
            val response = ApiRepository.getPaymentsInfo(displayId)
            val data = response.data
            // A successful response with null data is treated as a failure.
            if (response.isSuccess && data != null) {
                paymentsInfo.postValue(data)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
    }
}

/*
 * Loads one order's details from ApiRepository inside a suspend call, showing the loading
 * indicator around the request and sending any error response or exception to the base class's
 * toast/alert or exception handling. The result, or null when the call fails, is published through
 * the read-only ordersInfo LiveData, and a separate order number is kept that only storeOrderNo
 * can set.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrdersInfo

class OrderDetailViewModel : BaseViewModel() {
    private val _ordersInfo = MutableLiveData<OrdersInfo?>()
    val ordersInfo: LiveData<OrdersInfo?> = _ordersInfo

    var orderNo : String? = null
        private set


    suspend fun getOrderDetailInfo(orderNo: String){

        var ordersInfo: OrdersInfo? = null

        showLoading()

        try {
            val response = ApiRepository.getOrdersInfo(orderNo)
            if (response.isSuccess) {
                ordersInfo = response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (ex: Exception) {
            hideLoading()
            handleException(ex)
        }
        hideLoading()

        // This runs on every path, so a failed or thrown request still hands observers null
        // instead of leaving the previous order in place.
        _ordersInfo.postValue(ordersInfo)

    }

    fun storeOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }
}

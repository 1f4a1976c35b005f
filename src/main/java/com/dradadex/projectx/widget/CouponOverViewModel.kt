/*
 * Fetches coupon data through ApiRepository in suspend functions and publishes the results to
 * LiveData for observers. Each fetch posts a success only when errCode is "0000" and data is
 * non-null. Otherwise it hides loading and reports the error through BaseViewModel helpers.
 * getLoginCoupon and getCouponOverlay both write to couponOverlay, so an observer can't tell which
 * call produced a value. Callers must run these from a coroutine, and postValue lets them finish
 * off the main thread.
 */
package com.dradadex.projectx.widget

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.model.GetCouponsResponse
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CouponOverViewModel : BaseViewModel() {

    /**
     * Receives null on an exception or a rejected reply, but gets no update when the repository
     * returns a null response.
     */
    val getCouponsResponse = MutableLiveData<GetCouponsResponse?>()
    val couponOverlay = MutableLiveData<ApiStatus<CouponOverlayModel>>()

    suspend fun getCoupons() {
        val response = try {
            ApiRepository.getCoupons()
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            // Null tells observers the fetch failed, so they can stop waiting.
            getCouponsResponse.postValue(null)
            return
        }
        if (response != null) {
            val data = response.data
            if (response.errCode == "0000" && data != null) {
                getCouponsResponse.postValue(data)
            } else {
                hideLoading()
                showToastOrAlert(response)
                getCouponsResponse.postValue(null)
            }
        } else {
            hideLoading()
        }
    }

    suspend fun getLoginCoupon(couponCode: String) {
        val response = try {
            ApiRepository.getLoginCoupon(couponCode)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            couponOverlay.postValue(ApiStatus.Failed(e))
            return
        }
        if (response != null) {
            val data = response.data
            if (response.errCode == "0000" && data != null) {
                couponOverlay.postValue(ApiStatus.Success(data))
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

    suspend fun getCouponOverlay() {
        val response = try {
            // A null xCookieManager makes this comparison false, so the request goes out as
            // "guest".
            if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                ApiRepository.getCouponOverlay("user")
            } else {
                ApiRepository.getCouponOverlay("guest")
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            couponOverlay.postValue(ApiStatus.Failed(e))
            return
        }
        if (response != null) {
            val data = response.data
            if (response.errCode == "0000" && data != null) {
                couponOverlay.postValue(ApiStatus.Success(data))
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }
}

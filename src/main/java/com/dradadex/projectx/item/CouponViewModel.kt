/*
 * Fetches coupon lists, a commodity and a coupon result from ApiRepository and publishes them as
 * LiveData for the UI. Every request method follows the same steps: call the repository, treat
 * errCode "0000" with non-null data as success and post the cast payload, and otherwise hide
 * loading and report the problem through showToastOrAlert or handleException. Three different
 * calls write into the single _couponList stream, so observers see whichever call finished last.
 * Success paths never call hideLoading; only failure paths do.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.GetCouponsResponse
import com.dradadex.projectx.model.ItemCouponList
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponViewModel : BaseViewModel() {
    private val _couponList = MutableLiveData<ItemCouponList>()
    /**
     * Nullable so that clearCommodity can reset it; only getUserDiscountPrice fills it with data.
     */
    private val _commodity = MutableLiveData<Commodity?>()
    /**
     * Public and mutable; it gets null whenever the call throws or returns a non-success code, so
     * observers can read null as a failure.
     */
    val getCouponsResponse = MutableLiveData<GetCouponsResponse?>()

    val commodity: LiveData<Commodity?>
        get() = _commodity

    /**
     * postValue works from any thread, but the value is applied later on the main thread, so a
     * read right after this call can still return the old commodity.
     */
    fun clearCommodity() {
        _commodity.postValue(null)
    }

    /**
     * Runs on Dispatchers.IO inside viewModelScope, so the request is cancelled when the ViewModel
     * is cleared.
     */
    fun getItemCouponList(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception is handled here and turned into null, so the else branch below
            // calls hideLoading a second time.
            val response: BaseResponse<*>? = try {
                ApiRepository.getItemCouponList(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    // 成功時進行下一個流程
                    val itemCouponList: ItemCouponList = response.data as ItemCouponList
                    _couponList.postValue(itemCouponList)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Uses the same steps as getItemCouponList but calls the user-specific endpoint, and its
     * result replaces the same coupon list.
     */
    fun getUserItemCouponList(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response: BaseResponse<*>? = try {
                ApiRepository.getUserItemCouponList(displayId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }

            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    // 成功時進行下一個流程
                    _couponList.postValue(response.data as ItemCouponList)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Not launched in a scope of its own, so it runs on the caller's coroutine and dispatcher; a
     * successful call also replaces the shared coupon list.
     */
    suspend fun getClickApplyCoupon(couponId: String) {
        val response: BaseResponse<*>? = try {
            ApiRepository.getClickApplyCoupon(couponId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                // 成功時進行下一個流程
                _couponList.postValue(response.data as ItemCouponList)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

    val couponList: LiveData<ItemCouponList>
        get() = _couponList

    /**
     * The params string goes to the repository unchanged; on success the Commodity payload is
     * posted to commodity.
     */
    fun getUserDiscountPrice(displayId: String, params: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response: BaseResponse<*>? = try {
                ApiRepository.getUserDiscountPrice(displayId, params)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                null
            }
            if (response != null) {
                if (response.errCode == "0000" && response.data != null) {
                    // 成功時進行下一個流程
                    _commodity.postValue(response.data as Commodity)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }


    suspend fun getCoupons(data: String) {
        val response: BaseResponse<*>? = try {
            ApiRepository.postItemCoupons(data)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            // Posting null here means that, when response is null below, the catch has already
            // signalled the failure, so that branch only hides loading.
            getCouponsResponse.postValue(null)
            null
        }
        if (response != null) {
            if (response.errCode == "0000" && response.data != null) {
                getCouponsResponse.postValue(response.data as GetCouponsResponse)
            } else {
                hideLoading()
                showToastOrAlert(response)
                getCouponsResponse.postValue(null)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Returns null, not false, when xCookieManager has not been set.
     */
    fun isLogin(): Boolean? {
        return ProjectXInitializedManager.xCookieManager?.isLogin
    }
}

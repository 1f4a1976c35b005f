/*
 * View model that fetches the review list and posts new reviews through ApiRepository. Each call
 * shows loading, then exposes the result through LiveData, and routes failures to the base class's
 * handlers.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ReviewCreateInfo
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.utils.SingleLiveEvent
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RatingViewModel : BaseViewModel() {

    val reviewListInfo = SingleLiveEvent<ReviewListInfo?>()

    val reviewCreateInfo = MutableLiveData<ReviewCreateInfo?>()

    /**
     * lang is not forwarded to ApiRepository.postReviewCreate.
     */
    suspend fun postReviewCreateInfo(
        lang: String?,
        content: RequestBody?,
        files: Array<MultipartBody.Part?>?,
        orderNo: RequestBody?,
        score: RequestBody?,
        subOrderId: RequestBody?) {

        showLoading()
        var baseResp: BaseResponse<ReviewCreateInfo>? = null
        try {
            // A null content, orderNo, score or subOrderId makes `!!` throw inside the try, so the
            // exception goes to handleException. A null files array becomes empty, and null parts
            // are dropped.
            baseResp = ApiRepository.postReviewCreate(
                content!!,
                files.orEmpty().filterNotNull().toTypedArray(),
                orderNo!!,
                score!!,
                subOrderId!!
            )
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        // baseResp is still null here when the call threw. By then that failure was already
        // handled, so only the loading indicator is hidden.
        if (baseResp != null) {
            // A call succeeds only when errCode is "0000" and data is non-null. Any other response
            // is handed to showToastOrAlert.
            if ("0000" == baseResp.errCode && null != baseResp.data) {
                // The success branch does not call hideLoading.
                this.reviewCreateInfo.postValue(baseResp.data as ReviewCreateInfo)
            } else {
                hideLoading()
                showToastOrAlert(baseResp)
            }
        } else {
            hideLoading()
        }
    }

    suspend fun getReviewListInfo(lang: String?) {
        showLoading()
        var baseResp: BaseResponse<ReviewListInfo>? = null
        try {
            // A null lang is sent as an empty string.
            baseResp = ApiRepository.getReviewListInfo(lang ?: "")
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            // Unlike reviewCreateInfo, failures post null here, so observers also hear about
            // errors.
            reviewListInfo.postValue(null)
        }
        if (baseResp != null) {
            if ("0000" == baseResp.errCode && null != baseResp.data) {
                this.reviewListInfo.postValue(baseResp.data as ReviewListInfo)
            } else {
                hideLoading()
                showToastOrAlert(baseResp)
                this.reviewListInfo.postValue(null)
            }
        } else {
            hideLoading()
        }
    }
}

/*
 * Loads a related event's rewards through ApiRepository and publishes them on the rewards LiveData
 * for observers. Each failure path hides the loading indicator, but the success path posts the
 * data without hiding it.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.RelatedEventRewards

class RelatedEventBottomSheetViewModel: BaseViewModel() {
    val rewards = MutableLiveData<RelatedEventRewards>()

    /**
     * 取得相關活動的獎勵內容
     */
    suspend fun getRewards(id: String) {
        val response: BaseResponse<RelatedEventRewards>? = try {
            ApiRepository.getRewards(id)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }
        response?.let {
            // A "0000" code with null data still counts as failure and goes to the toast-or-alert
            // branch.
            if (response.errCode == "0000" && response.data != null) {
                rewards.postValue(response.data!!)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } ?: run {
            hideLoading()
        }
    }


}

package com.dradadex.projectx.vouchers

import androidx.lifecycle.MutableLiveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.VoucherButton

/**
 * The member's vouchers (GET /user/vouchers), page by page: each page is added to the list, and
 * the server's "next" cursor asks for the following one ("" when there is none).
 */
class VouchersListMainViewModel : BaseViewModel() {

    val vouchers = MutableLiveData<List<VoucherButton>>()

    var type: String = "available"

    private var next: String = ""

    fun hasMore() = next.isNotEmpty()

    suspend fun getVouchers(firstPage: Boolean = true) {
        if (firstPage) next = ""
        showLoading()
        try {
            val response = ApiRepository.getVouchers(type, next)
            if (response.isSuccess && response.data != null) {
                val page = response.data?.vouchers.orEmpty()
                next = response.data?.next ?: ""
                vouchers.postValue(if (firstPage) page else vouchers.value.orEmpty() + page)
            } else {
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            handleException(e)
        }
        hideLoading()
    }
}

/*
 * Provides two paged order streams, one for all orders and one for pending orders. Each stream
 * uses a paging source that calls a private fetcher with a page string. A fetcher returns the
 * response data on success; otherwise it hides loading, reports the error through the base-class
 * helpers and returns null. getBaseInfo posts summary data into baseOrderInfo, while
 * getReviewListInfo returns its data directly to the caller.
 */
package com.dradadex.projectx.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.OrdersBaseInfo
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.ReviewListInfo

class OrderListMainViewModel : BaseViewModel() {

    val baseOrderInfo: MutableLiveData<OrdersBaseInfo> = MutableLiveData()

    var orderStatus: String? = ""
    var orderNo: String? = ""

    val actionBarTitle: MutableLiveData<String> = MutableLiveData("訂單查詢")

    /**
     * The factory lambda builds a new paging source each time the Pager asks for one, for example
     * after invalidation, and hands it this class's fetcher as a function reference.
     */
    var ordersAll = Pager(
        config = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = {
            OrderListAllDataPageSource(::getOrderListAll)
        }
    ).flow

    var ordersPendingAll = Pager(
        config = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            enablePlaceholders = true,
            initialLoadSize = 1
        ),
        pagingSourceFactory = {
            OrderListPendingDataPageSource(::getOrdersListPending)
        }
    ).flow

    private suspend fun getOrderListAll(page: String?): OrdersList? = try {
        // A null page is sent as an empty string, and "all" selects the order filter for this
        // stream.
        val response = ApiRepository.getOrdersList(page ?: "", "all")
        when {
            response.isSuccess -> response.data
            else -> {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        }
    } catch (exception: Exception) {
        hideLoading()
        handleException(exception)
        null
    }

    private suspend fun getOrdersListPending(page: String?): OrdersList? = try {
        // This fetcher matches getOrderListAll and differs only in sending the "pending" filter.
        val response = ApiRepository.getOrdersList(page ?: "", "pending")
        when {
            response.isSuccess -> response.data
            else -> {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        }
    } catch (exception: Exception) {
        hideLoading()
        handleException(exception)
        null
    }

    suspend fun getBaseInfo() {
        // An exception becomes a null response, so the final else branch only hides loading,
        // because handleException has already run with the extra true flag.
        val response: BaseResponse<OrdersBaseInfo>? = try {
            ApiRepository.getOrdersBaseInfo()
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
            null
        }
        if (response != null) {
            // Success is checked here by errCode "0000" plus non-null data rather than isSuccess,
            // and postValue allows the call from a background coroutine.
            if (response.errCode == "0000" && response.data != null) {
                baseOrderInfo.postValue(response.data as OrdersBaseInfo)
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * This follows the same success and failure handling as the order fetchers, so callers receive
     * null on any failed or thrown request.
     */
    suspend fun getReviewListInfo(): ReviewListInfo? = try {
        val response = ApiRepository.getReviewListInfo("")
        when {
            response.isSuccess -> response.data
            else -> {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        }
    } catch (exception: Exception) {
        hideLoading()
        handleException(exception)
        null
    }

}

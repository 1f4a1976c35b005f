/*
 * Feeds Paging 3 with orders by calling the supplied suspend function with a cursor string and
 * returning one forward-only page per call. The cursor for the next call is stored in startIndex,
 * taken from pageInfo.next, instead of being read from params.key.
 */
package com.dradadex.projectx.order

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dradadex.projectx.model.OrdersList
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.utils.XLog

open class OrderListAllDataPageSource(
    private val getOrderListFunction: suspend (String?) -> OrdersList?
) : PagingSource<String, OrdersList_Order>() {

    private val TAG = OrderListAllDataPageSource::class.java.simpleName

    /**
     * The load function is called with null first, so the first request carries no cursor.
     */
    private var startIndex : String? = null

    /**
     * Allows Paging to ask for the same key more than once without treating it as an error.
     */
    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, OrdersList_Order> {

        return try {
            //call getOrderList
            val ordersList = getOrderListFunction(startIndex)
            //set startIndex to next index
            startIndex = ordersList?.pageInfo?.next

            XLog.e(TAG, "ORDER_START_INDEX : $startIndex")

            // An empty or missing order list gives an empty page with nextKey null, which ends
            // paging even if pageInfo.next has a value; prevKey is always null, so nothing is
            // loaded backwards.
            LoadResult.Page(
                data  = if (ordersList?.orders.isNullOrEmpty()) ArrayList() else ordersList!!.orders,
                prevKey = null,
                nextKey = if (ordersList?.orders.isNullOrEmpty()) null else ordersList?.pageInfo?.next
            )


        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String,OrdersList_Order>): String? {
        // Uses the order number of the item closest to the anchor position
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.run {
                // The refresh key is the order number of the row nearest the anchor, or null when
                // there is no anchor or row.
                return orderNo

            }
        }
    }
}

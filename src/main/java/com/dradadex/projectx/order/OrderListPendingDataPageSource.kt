package com.dradadex.projectx.order

import com.dradadex.projectx.model.OrdersList

/**
 * The pending orders' pages: the same cursor paging as OrderListAllDataPageSource, over the "pending" list.
 */
class OrderListPendingDataPageSource(
    getOrderListFunction: suspend (String?) -> OrdersList?
) : OrderListAllDataPageSource(getOrderListFunction)

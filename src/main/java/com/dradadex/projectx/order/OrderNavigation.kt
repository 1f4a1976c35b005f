package com.dradadex.projectx.order

/**
 * What the order pages ask of their host (OrderListActivity): open an order's detail, reload the page.
 */
interface OrderNavigation {
    fun goOrderDetail(orderNo: String?, ref: String?)

    fun refreshPage()
}

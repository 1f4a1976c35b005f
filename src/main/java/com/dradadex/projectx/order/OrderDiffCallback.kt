/*
 * Lets DiffUtil match order rows by orderNo and treat a row as unchanged only when the whole order
 * is equal, so an order whose status changes keeps its row but is rebound.
 */
package com.dradadex.projectx.order

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.OrdersList_Order

class OrderDiffCallback : DiffUtil.ItemCallback<OrdersList_Order>() {
    override fun areItemsTheSame(
        oldOrder: OrdersList_Order,
        newOrder: OrdersList_Order
    )
            : Boolean {
        return oldOrder.orderNo == newOrder.orderNo
    }

    override fun areContentsTheSame(
        oldOrder: OrdersList_Order,
        newOrder: OrdersList_Order
    ): Boolean {
        return oldOrder == newOrder
    }
}

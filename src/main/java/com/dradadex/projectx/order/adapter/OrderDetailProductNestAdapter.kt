/*
 * Shows a list of OrdersInfo_Detail entries as rows inside a nested RecyclerView. Each row is
 * inflated from row_order_detail_info and filled by its OrderDetailRow view.
 * OrderDetailProductsSection creates one of these adapters per product from that product's
 * details, and the lifecycle scope it receives is passed on to every row's setData call.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.order.OrderDetailRow

class OrderDetailProductNestAdapter(private val ordersInfoDetail: List<OrdersInfo_Detail>,
                                    private val lifecycleCoroutineScope: LifecycleCoroutineScope) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return ordersInfoDetail.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemViewHolder instances are bound; any other holder type is left untouched.
        when (viewHolder) {
            is ItemViewHolder -> {
                val order = ordersInfoDetail[position]
                if (order != null) viewHolder.orderDetailInfo.setData(order, lifecycleCoroutineScope)
            }
        }
    }

    /**
     * The second parameter is RecyclerView's view type, not a position. There is only one row
     * type, so it is ignored and every holder is an ItemViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ItemViewHolder {
        val row = LayoutInflater.from(viewGroup.context).inflate(R.layout.row_order_detail_info, viewGroup, false)
        return ItemViewHolder(row)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderDetailInfo: OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

}

/*
 * Shows a list of order detail entries in a RecyclerView. Each row is inflated from one binding,
 * and onBindViewHolder hands the entry at that position, along with the shared coroutine scope, to
 * the row's orderDetailRow view.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowOrderDetailForHolderBinding
import com.dradadex.projectx.model.OrdersInfo_Detail

class OrderDetailRowAdapter(
    var ordersDetail: List<OrdersInfo_Detail>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for a
        // position and its get on the nullable list is not reached.
        return ordersDetail?.size ?: 0
    }

    /**
     * The cast to OrderDetailHolder holds because onCreateViewHolder returns only that holder
     * type. The adapter uses a single view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderDetailHolder).binding.orderDetailRow.setData(ordersDetail?.get(position), lifecycleCoroutineScope)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowOrderDetailForHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OrderDetailHolder(binding)
    }

    class OrderDetailHolder(val binding: RowOrderDetailForHolderBinding) :
        RecyclerView.ViewHolder(binding.root)
}

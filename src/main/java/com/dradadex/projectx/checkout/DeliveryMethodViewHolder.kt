package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowDeliveryMethodBinding

/**
 * One delivery method row; the adapter reaches the row's views through the binding.
 */
class DeliveryMethodViewHolder(val binding: RowDeliveryMethodBinding) : RecyclerView.ViewHolder(binding.root)

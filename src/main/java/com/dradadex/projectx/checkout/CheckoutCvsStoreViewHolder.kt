/*
 * Holds the inflated store-row binding so the adapter can reach its name, address and check views
 * directly.
 */
package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCheckoutCvsStorePxBinding

class CheckoutCvsStoreViewHolder(
    val binding: RowCheckoutCvsStorePxBinding
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds one address row's generated binding for UserAddressListAdapter to fill and wire.
 */
package com.dradadex.projectx.checkout

import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowAddressOptionBinding

class UserAddressListViewHolder(val binding: RowAddressOptionBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Wraps a group header row binding as a RecyclerView holder, exposing the binding with no
 * behaviour of its own.
 */
package com.dradadex.projectx.limited_campaign

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowLimitCampaignGroupHeaderViewBinding

class FlashSaleGroupViewHolder(val binding: RowLimitCampaignGroupHeaderViewBinding) : RecyclerView.ViewHolder(binding.root) {
}

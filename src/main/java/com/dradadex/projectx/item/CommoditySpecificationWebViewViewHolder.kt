/*
 * Binds the specification HTML to its WebView row and colors the "see more" text and its icons
 * with colorResId.
 */
package com.dradadex.projectx.item

import androidx.core.content.ContextCompat
import com.dradadex.projectx.databinding.RowCommoditySpecificationWebviewBinding
import com.dradadex.projectx.utils.setBackgroundResource as setExtensionBackgroundResource
import com.dradadex.projectx.utils.setTextColor as setExtensionTextColor

class CommoditySpecificationWebViewViewHolder(val binding: RowCommoditySpecificationWebviewBinding) : ItemMainViewHolder(binding.root) {

    /**
     * holder supplies the context for the color lookups.
     */
    fun setView(holder: CommoditySpecificationWebViewViewHolder, htmlString: String) {
        binding.categoryTitleLine.setExtensionBackgroundResource(lineDrawable)
        binding.commoditySpecificationWebview.setDataAndFakeLoading(htmlString)
        binding.tvSeeMore.setExtensionTextColor(ContextCompat.getColor(holder.itemView.context, colorResId))
        // compoundDrawablesRelative holds the start, top, end and bottom slots; only non-null
        // slots are tinted, each with the same color as the text.
        binding.tvSeeMore.compoundDrawablesRelative.forEachIndexed { i, drawable ->
            drawable?.apply {
                binding.tvSeeMore.compoundDrawablesRelative[i]
                    .setTint(ContextCompat.getColor(holder.itemView.context, colorResId))
            }
        }
    }
}

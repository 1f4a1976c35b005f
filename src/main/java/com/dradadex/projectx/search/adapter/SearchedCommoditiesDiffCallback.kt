/*
 * Lets DiffUtil match searched commodities by displayId.
 */
package com.dradadex.projectx.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.XProjSearchResultDataCommodity

/**
 * A [DiffUtil.ItemCallback] for Searched commodity List.
 */
class SearchedCommoditiesDiffCallback :
    DiffUtil.ItemCallback<XProjSearchResultDataCommodity>() {

    override fun areItemsTheSame(
        oldSearchedCommodity: XProjSearchResultDataCommodity,
        newSearchedCommodity: XProjSearchResultDataCommodity
    ): Boolean {
        return oldSearchedCommodity.displayId == newSearchedCommodity.displayId
    }

    override fun areContentsTheSame(
        oldSearchedCommodity: XProjSearchResultDataCommodity,
        newSearchedCommodity: XProjSearchResultDataCommodity
    ): Boolean {
        // Contents are compared by displayId alone, so a row whose other fields change under the
        // same displayId counts as unchanged and is not rebound.
        return oldSearchedCommodity.displayId == newSearchedCommodity.displayId
    }
}

/*
 * Diff callback for reviews that treats two reviews as the same item, and as unchanged, whenever
 * their ids match, so a review keeping its id is never rebound by a diff.
 */
package com.dradadex.projectx.reviewlist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.CommodityReview_Review

class ReviewDiffCallback : DiffUtil.ItemCallback<CommodityReview_Review>() {
    override fun areItemsTheSame(
        oldReview: CommodityReview_Review,
        newReview: CommodityReview_Review
    ): Boolean {
        // 比较唯一的 ID
        return oldReview.id == newReview.id
    }

    override fun areContentsTheSame(
        oldReview: CommodityReview_Review,
        newReview: CommodityReview_Review
    ): Boolean {
        // 内容同样只比较 ID
        return oldReview.id == newReview.id
    }
}

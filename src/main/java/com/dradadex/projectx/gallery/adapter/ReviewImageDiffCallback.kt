/*
 * Tells DiffUtil how to compare gallery review items. Both identity and contents are decided by
 * imageId alone, so two items with the same imageId count as unchanged even when other fields
 * differ.
 */
package com.dradadex.projectx.gallery.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dradadex.projectx.model.XGalleryReviewItem

class ReviewImageDiffCallback : DiffUtil.ItemCallback<XGalleryReviewItem>() {

    override fun areItemsTheSame(
        oldGalleryReview: XGalleryReviewItem,
        newGalleryReview: XGalleryReviewItem
    ): Boolean {
        return oldGalleryReview.imageId == newGalleryReview.imageId
    }

    override fun areContentsTheSame(
        oldGalleryReview: XGalleryReviewItem,
        newGalleryReview: XGalleryReviewItem
    ): Boolean {
        return oldGalleryReview.imageId == newGalleryReview.imageId
    }
}

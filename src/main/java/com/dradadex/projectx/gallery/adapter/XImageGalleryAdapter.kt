/*
 * Shows an image viewer as a RecyclerView, with one Glide-loaded gesture image per entry of
 * imageViewerData.imageData.details. setData replaces the whole list and redraws it. When
 * attached, the adapter keeps the RecyclerView for scrollToPosition. It also adds a scroll
 * listener that reports "current/total" text while scrolling and sends a swipe tracking event when
 * scrolling settles on a different first item. Every image's click goes through the adapter's
 * onClick to listener.onOuterGalleryImageClicked. The constructor flag only chooses the error
 * drawable.
 */
package com.dradadex.projectx.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomGestureImageViewItemBinding
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.widget.XGestureImageView

internal class XImageGalleryAdapter(isFromBuy123: Boolean) :
    RecyclerView.Adapter<XImageGalleryAdapter.CustomImageViewHolder>(),
    XGestureImageView.OnClickListener {

    internal interface XImageGalleryAdapterListener {
        // Called when a gallery image is clicked
        fun onOuterGalleryImageClicked()

        // Called with the "current/total" position text when the visible item changes
        fun onVisiblePositionChanged(position: String, viewerData: XGalleryDataXImageViewer?)
    }

    var listener: XImageGalleryAdapterListener? = null
    /**
     * Set from the parent in onCreateViewHolder; onBindViewHolder skips the image load while it is
     * still null.
     */
    private var context: Context? = null
    private var recyclerView: RecyclerView? = null

    private var imageViewerData: XGalleryDataXImageViewer? = null

    /**
     * Zero when any link of the chain is null.
     */
    override fun getItemCount() = imageViewerData?.imageData?.details?.size ?: 0

    private var errImageRes = if (isFromBuy123) {
        R.drawable.ic_imageview_error_state_buy123
    } else {
        R.drawable.ic_imageview_error_state_pcone
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Shared by both scroll callbacks; -1 means no position has been recorded yet.
        var lastPosition = -1
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                super.onScrollStateChanged(view, newState)

                val layoutManager = view.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The first state change only records where scrolling began. Example: starting
                    // at 2 and settling at 2 sends nothing, while settling at 3 sends
                    // "a_item_img_3".
                    if (lastPosition < 0) { // Dont sent click tracking when first enter ImgView
                        lastPosition = firstVisibleItemPosition
                    }

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastPosition != firstVisibleItemPosition) {
                            ItemTrackingManager.sendSwipeRatingImg(
                                "item",
                                "a_item_img_$firstVisibleItemPosition"
                            )
                        }
                        // Updated on every idle so the next swipe is compared with where this one
                        // stopped.
                        lastPosition = firstVisibleItemPosition
                    }
                }
            }

            // Report the visible position to the listener while scrolling
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    // Example: first visible position 0 with three details gives "1/3".
                    val currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    listener?.let {
                        // currentPosition starts from 0, for UI purpose starts from 1
                        var currentItemPosition = currentPosition + 1
                        // Set the current photo num text as "1/3"
                        it.onVisiblePositionChanged(
                            "$currentItemPosition/$itemCount", imageViewerData
                        )
                    }
                }
            }
        })
    }

    override fun onClick() {
        listener?.onOuterGalleryImageClicked()
    }

    fun scrollToPosition(position: Int) {
        // Does nothing until the adapter is attached, since recyclerView is null before then.
        recyclerView?.scrollToPosition(position)
    }

    fun setData(imageViewerData: XGalleryDataXImageViewer?) {
        this.imageViewerData = imageViewerData
        // Full refresh with no diffing; positions reported afterwards refer to the new list.
        notifyDataSetChanged()
    }

    inner class CustomImageViewHolder(val binding: CustomGestureImageViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomImageViewHolder {
        this.context = parent.context
        return CustomImageViewHolder(
            CustomGestureImageViewItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CustomImageViewHolder, position: Int) {
        // The details entry at this position is the Glide model: the placeholder shows while it
        // loads and errImageRes shows on failure.
        context?.let { safeContext ->
            Glide.with(safeContext)
                .load(imageViewerData?.imageData?.details?.get(position))
                .placeholder(R.drawable.ic_imageview_place_holder)
                .error(errImageRes)
                .into(holder.binding.gestureImageView)
        }
        // Every image uses the adapter as its click listener, so all of them report through the
        // single onClick.
        holder.binding.gestureImageView.setOnClickListener(this)
    }
}

/*
 * Shows paged review images in zoomable image views loaded by Glide, and passes their gestures and
 * scroll position on to one listener. Each bound holder gets this adapter as its touch, click and
 * zoom listener, and each of those callbacks only relays to listener, so events are dropped while
 * listener is null. A scroll listener added on attach reports the first visible item whenever
 * scrolling settles. The first time an onScrolled pass finds the list idle, it also reports that
 * item's position through onInitialPositionReceived.
 */
package com.dradadex.projectx.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomGestureImageViewItemBinding
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.widget.XGestureImageView

class XReviewImagesAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val productId: String?,
    useAltErrorImage: Boolean
): PagingDataAdapter<XGalleryReviewItem, XReviewImagesAdapter.ReviewItemImageViewHolder>(ReviewImageDiffCallback()), XGestureImageView.OnClickListener,
    View.OnTouchListener, XGestureImageView.PhotoZoomListener {
  /**
   * Callbacks for the host, all raised from this adapter's view listeners or its scroll listener.
   */
  interface XReviewImagesAdapterListener {
    fun onGalleryImageTouched()
    fun onGalleryImageClicked()
    fun onGalleryImageZoomed(isZoom: Boolean)
    fun onVisiblePositionChanged(item: XGalleryReviewItem?)
    fun onInitialPositionReceived(position: Int)
  }

  var listener: XReviewImagesAdapterListener? = null

  private var errImageRes: Int = R.drawable.ic_imageview_error_state_pcone
  /**
   * Becomes true once the initial position is reported, and nothing in this adapter sets it back.
   * While it is false, every onScrolled call checks again.
   */
  var initDone: Boolean = false

  init {
    // Picks the drawable Glide shows when an image fails to load.
    errImageRes = if (useAltErrorImage) {
      R.drawable.ic_imageview_error_state_buy123
    } else {
      R.drawable.ic_imageview_error_state_pcone
    }
  }

  /**
   * Every attach adds a new scroll listener. The listener reads the listener field when an event
   * fires, so the host can set it after attach.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
          val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()

          // Only the idle state counts, so a fling reports just the item where it stops.
          // findFirstVisibleItemPosition gives -1 when nothing is shown, and that case is filtered
          // out here. getItem can return null for an item not yet loaded, and that null is passed
          // on as is.
          if ( (newState == RecyclerView.SCROLL_STATE_IDLE) && (firstVisibleItemPos >= 0) ) {
            listener?.onVisiblePositionChanged(getItem(firstVisibleItemPos))
          }
        }
      }

      // Reports the first visible item once, as soon as the initial layout is idle
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (!initDone) {
          (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()

            // RecyclerView also calls onScrolled with dx and dy of 0 after a layout, which lets
            // the initial position arrive without any user scrolling.
            if ( (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) && (firstVisibleItemPos >= 0) ) {
              listener?.onVisiblePositionChanged(getItem(firstVisibleItemPos))
              listener?.onInitialPositionReceived(firstVisibleItemPos)

              initDone = true
            }
          }
        }
      }
    })
  }

  override fun onClick() {
    listener?.onGalleryImageClicked()
  }

  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    listener?.onGalleryImageTouched()
    // Returning false leaves the touch unconsumed, so the view's own gesture and click handling
    // still runs.
    return false
  }

  override fun onZoom(isZoom: Boolean) {
    listener?.onGalleryImageZoomed(isZoom)
  }

  override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
    val item = getItem(position)

    // When the item is null nothing is bound, so a recycled holder keeps its previous image and
    // listeners.
    item?.let {
      Glide.with(holder.binding.gestureImageView.context)
        .load(item.imageUrl)
        .placeholder(R.drawable.ic_imageview_place_holder)
        .error(errImageRes)
        .into(holder.binding.gestureImageView)

      // Both the row root and the image view report touches to the same callback.
      holder.itemView.setOnTouchListener(this)
      holder.binding.gestureImageView.setOnTouchListener(this)
      holder.binding.gestureImageView.setOnClickListener(this)
      holder.binding.gestureImageView.setOnPhotoZoomListener(this)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemImageViewHolder {
    val binding = CustomGestureImageViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ReviewItemImageViewHolder(binding)
  }

  inner class ReviewItemImageViewHolder(val binding: CustomGestureImageViewItemBinding): RecyclerView.ViewHolder(binding.root)
}

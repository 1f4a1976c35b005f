/*
 * Shows a horizontal, page-snapping carousel of images followed by video thumbnails, with an
 * "n/total" counter and previous/next buttons. Callers pass data in through setImageAndVideoData,
 * which fills the inner adapter. The adapter draws position 0 as an overlay image, the rest of the
 * image list as plain images, and the video list after them. A scroll listener, added when the
 * adapter attaches, stores the settled page in currentVisiblePosition. The buttons, the counter,
 * the gallery launch and getCurrentVisiblePosition all read that value. Touch dispatch keeps
 * horizontal drags inside the carousel and lets clearly vertical drags go to the parent.
 */
package com.dradadex.projectx.widget


import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomImageViewerItemBinding
import com.dradadex.projectx.databinding.CustomImageViewerVideoItemBinding
import com.dradadex.projectx.databinding.CustomOverlayImageViewItemBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.gallery.XProjYouTubeActivity
import com.dradadex.projectx.model.CommodityImageData
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.XLog

class XImageViewer : RelativeLayout {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val const_type_overlay_image_view = 0
        const val const_type_normal_image_view = 1
        const val const_type_video = 2
    }

    private lateinit var rv: RecyclerView
    private lateinit var imagesAdapter: XImageViewerAdapter
    lateinit var indexTv: TextView
    lateinit var previousBtn: ImageButton
    lateinit var nextBtn: ImageButton

    /**
     * Read once from the XML attribute in init and false by default. When false, taps on image
     * pages do nothing.
     */
    private var enableDetailViewer = false

    /**
     * Defaults to true and matches the default errImageRes below. setImageAndVideoData overwrites
     * both together, and the overlay view receives this flag on every bind.
     */
    private var isFromBuy123 = true
    private var errImageRes = R.drawable.ic_imageview_error_state_buy123

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Coordinates from the previous touch event. They are updated on every event, so each move
     * delta is measured from the last event, not from the initial down.
     */
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f

    /**
     * On down, the parent is told not to intercept, so the carousel gets the gesture. A move whose
     * vertical step is more than twice its horizontal step hands interception back to the parent.
     * For example, dx=10 and dy=25 gives 25 > 20, so the parent may take over. With dy=15 the
     * carousel keeps the gesture. The event is always passed on to the normal dispatch afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val curX = it.x
            val curY = it.y
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX: Float = Math.abs(curX - mLastTouchX)
                    val deltaY: Float = Math.abs(curY - mLastTouchY)
                    if (deltaY > deltaX * 2.0f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            mLastTouchX = curX
            mLastTouchY = curY
        }
        return super.dispatchTouchEvent(event)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.custom_image_viewer, this)
        // Keeps child views from taking focus.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        rv = findViewById(R.id.imageViewerRecyclerView)
        indexTv = findViewById(R.id.imageViewerIndicatorTextView)
        previousBtn = findViewById(R.id.imageViewerLeftButton)
        nextBtn = findViewById(R.id.imageViewerRightButton)

        // Attributes are read only when the view is inflated from XML. The single-argument
        // constructor passes null, which leaves enableDetailViewer false.
        attrs?.let { // Handle attributes if needed
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.XImageViewer, 0, 0)
            enableDetailViewer =
                typedArray.getBoolean(R.styleable.XImageViewer_enableDetailViewer, false)
            // The TypedArray must be recycled once the value is read.
            typedArray.recycle()
        }

        imagesAdapter = XImageViewerAdapter()
        rv.adapter = imagesAdapter
        // With no item animator, notifyDataSetChanged redraws pages without change animations.
        rv.itemAnimator = null
        rv.setHasFixedSize(true)

        // Makes each drag or fling settle on exactly one page. The scroll listener depends on this
        // to read a single settled position when scrolling goes idle.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv)

        // The buttons only ask the adapter to scroll. The counter and the button visibility are
        // updated later by the scroll listener.
        previousBtn.setOnClickListener {
            imagesAdapter.scrollToPreviousImage()
        }

        nextBtn.setOnClickListener {
            imagesAdapter.scrollToNextImage()
        }
    }

    /**
     * Holds the image and video lists. Its item count is the image count plus the video count,
     * with the images first.
     */
    inner class XImageViewerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Updated only when scrolling reaches idle. Between settles it still holds the previous
         * page.
         */
        var currentVisiblePosition = 0
        private var imageData: CommodityImageData? = null
        private var videoData: List<String>? = null
        private var recyclerView: RecyclerView? = null

        inner class OverlayImageViewHolder(val binding: CustomOverlayImageViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class CustomImageViewHolder(val binding: CustomImageViewerItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class CustomVideoViewHolder(val binding: CustomImageViewerVideoItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        fun setImageData(data: CommodityImageData?) {
            this.imageData = data
            notifyDataSetChanged()
        }

        /**
         * This never calls notifyDataSetChanged, and a null list clears the videos. It
         * relies on the refresh that setImageData triggers.
         */
        fun setVideoData(videoDataList: List<String>?) {
            this.videoData = videoDataList
        }

        /**
         * Null lists count as zero. For example, 3 images and 2 videos give 5 items.
         */
        override fun getItemCount(): Int {
            val imageCount = imageData?.details?.size ?: 0
            val videoCount = videoData?.size ?: 0
            return imageCount + videoCount
        }

        /**
         * Index 0 is always the overlay type. Other indices below the image count are plain
         * images, and everything at or past the image count is a video. With 3 images and 2
         * videos: 0 is overlay, 1–2 are normal, and 3–4 are videos.
         */
        override fun getItemViewType(position: Int): Int {
            if (position == 0)
                return const_type_overlay_image_view
            else if (position < (imageData?.details?.size ?: 0))
                return const_type_normal_image_view
            else
                return const_type_video
        }

        /**
         * Keeps a reference to the RecyclerView for the scroll helpers below, and adds the
         * listener that tracks the settled page.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            var first = -1
            this.recyclerView = recyclerView
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let {
                        val lastPosition = it.findFirstVisibleItemPosition()
                        if (first < 0)
                            first = lastPosition

                        // Only the idle state is handled, after the snap helper has finished, so
                        // the first visible item is the page now shown.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (currentVisiblePosition != lastPosition) { // 不等於lastPosition 也就是用戶滑動, 上報一次 itemPosition
                                ItemTrackingManager.sendSwipeMainImg("a_item_mainImg_${lastPosition}")
                            }

                            currentVisiblePosition = lastPosition
                            // The counter is one-based. For example, settling on index 4 of 5
                            // items shows "5/5".
                            indexTv.text = "${currentVisiblePosition + 1}/${itemCount}"
                            // This listener is the only place that changes button visibility. The
                            // previous button is hidden on the first page and the next button on
                            // the last. With 5 items, index 4 shows only the previous button.
                            previousBtn.visibility =
                                if (currentVisiblePosition > 0) View.VISIBLE else View.GONE
                            nextBtn.visibility =
                                if (currentVisiblePosition < itemCount - 1) View.VISIBLE else View.GONE
                        }
                    }
                }
            })
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: Int
        ): RecyclerView.ViewHolder {
            // Any type other than normal or overlay is inflated as a video item.
            when (type) {
                const_type_normal_image_view -> {
                    val binding = CustomImageViewerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return CustomImageViewHolder(binding)
                }

                const_type_overlay_image_view -> {
                    val binding = CustomOverlayImageViewItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return OverlayImageViewHolder(binding)
                }

                else -> {
                    val binding = CustomImageViewerVideoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return CustomVideoViewHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            XLog.w(
                "XImageViewerAdapter",
                "onBindViewHolder: position=$position ,imageData=$imageData"
            )
            when (getItemViewType(position)) {
                const_type_overlay_image_view -> {
                    (holder as? OverlayImageViewHolder)?.let { imageHolder ->
                        imageHolder.binding.overlayImageView.setData(images = Images(
                            rectImage = null,
                            overlayTaskItems = imageData?.frame,
                            mainImage = imageData?.details?.getOrNull(0) ?: "",
                        ), isFromBuy123 = isFromBuy123)
                        // Tapping the overlay page opens the image gallery only when
                        // enableDetailViewer is set and image data exists. The gallery receives
                        // the full image data and the currently settled page index.
                        context?.let { ctx ->
                            holder.itemView.setOnClickListener {
                                XLog.i(
                                    "XGalleryActivity",
                                    "XGalleryActivity_onCreate: const_type_overlay_image_view, enableDetailViewer=${enableDetailViewer}"
                                )
                                if (enableDetailViewer) {
                                    val imageData = imageData
                                    imageData?.let {
                                        val intent =
                                            Intent(ctx, XGalleryContainerActivity::class.java)

                                        val finalCurrentVisiblePosition: Int =
                                            currentVisiblePosition

                                        val data: XGalleryDataXImageViewer =
                                            XGalleryDataXImageViewer(
                                                imageData = imageData,
                                                visiblePosition = finalCurrentVisiblePosition
                                            )
                                        intent.putExtra("xgallery_data", data)
                                        intent.putExtra(
                                            "xgallery_type",
                                            XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY
                                        )
                                        ctx.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }

                // The image URL is details[position] taken directly, because plain-image positions
                // are always below the image count. The placeholder shows while the image loads,
                // and errImageRes shows if loading fails.
                const_type_normal_image_view -> {
                    (holder as? CustomImageViewHolder)?.let { imageHolder ->
                        context?.let { ctx ->
                            Glide.with(ctx)
                                .load(imageData?.details?.getOrNull(position))
                                .placeholder(R.drawable.ic_imageview_place_holder)
                                .error(errImageRes)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(imageHolder.binding.imgImageView)
                            // Same gallery launch as the overlay page. The index passed is
                            // currentVisiblePosition, read when the tap happens.
                            holder.itemView.setOnClickListener {
                                if (enableDetailViewer) {
                                    val imageData = imageData
                                    imageData?.let {
                                        val intent =
                                            Intent(ctx, XGalleryContainerActivity::class.java)

                                        val finalCurrentVisiblePosition: Int =
                                            currentVisiblePosition

                                        val data: XGalleryDataXImageViewer =
                                            XGalleryDataXImageViewer(
                                                imageData = imageData,
                                                visiblePosition = finalCurrentVisiblePosition
                                            )
                                        intent.putExtra("xgallery_data", data)
                                        intent.putExtra(
                                            "xgallery_type",
                                            XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY
                                        )
                                        XLog.i(
                                            "XGalleryActivity",
                                            "XGalleryActivity_onCreate: const_x_gallery_type, XGalleryActivity.XGalleryType.IMAGE_GALLERY=${XGalleryContainerActivity.XGalleryType.IMAGE_GALLERY}"
                                        )
                                        ctx.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }

                // The video index is the position minus the image count. For example, with 3
                // images, position 4 reads videoData[1]. Only the YouTube short-link prefix is
                // removed to get the id; any other string passes through unchanged.
                const_type_video -> {
                    (holder as? CustomVideoViewHolder)?.let { videoHolder ->
                        context?.let { ctx ->
                            this.videoData?.let { videosData ->
                                val videoId =
                                    videosData.getOrNull(position - (imageData?.details?.size
                                        ?: 0))?.replace("https://youtu.be/", "")
                                videoId?.let { id ->
                                    val videoThumbnailUrl =
                                        "https://i.ytimg.com/vi/${videoId}/hqdefault.jpg"
                                    XLog.i(
                                        "XImageViewerAdapter222",
                                        "onBindViewHolder: videoThumbnailUrl=${videoThumbnailUrl}"
                                    )
                                    Glide.with(ctx)
                                        .load(videoThumbnailUrl)
                                        .placeholder(R.drawable.ic_imageview_place_holder)
                                        .error(errImageRes)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(videoHolder.binding.videoThumbnailImageView)
                                    // Only the play button starts the player, not the whole item.
                                    // The player activity receives the id under
                                    // "youtube_video_Id".
                                    videoHolder.binding.playButtonImageView.setOnClickListener {
                                        XLog.w(
                                            "XImageViewerAdapter222",
                                            "onBindViewHolder: onClick, videoId=$videoId"
                                        )

                                        val intent =
                                            Intent(ctx, XProjYouTubeActivity::class.java)
                                        intent.putExtra("youtube_video_Id", videoId)
                                        ctx.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each tap moves one page from the last settled position. Taps made before scrolling goes
         * idle all start from the same stored value.
         */
        fun scrollToPreviousImage() {
            if (currentVisiblePosition > 0) {
                recyclerView?.smoothScrollToPosition(currentVisiblePosition - 1)
            }
        }

        /**
         * Stops at the last item. For example, with 5 items, nothing happens once
         * currentVisiblePosition is 4.
         */
        fun scrollToNextImage() {
            if (currentVisiblePosition < itemCount - 1) {
                recyclerView?.smoothScrollToPosition(currentVisiblePosition + 1)
            }
        }

        /**
         * Out-of-range positions are ignored. In-range positions jump there with no animation.
         */
        fun scrollToPosition(position: Int) {
            if (position >= 0 && position < itemCount) {
                recyclerView?.scrollToPosition(position)
            }
        }
    }

    fun getCurrentVisiblePosition(): Int {
        return imagesAdapter.currentVisiblePosition
    }

    /**
     * A viewModelPosition of 0 does nothing. Any other value jumps back to the stored settled page
     * and rewrites the counter from it.
     */
    fun scrollToPositionBeforeViewRecycled(viewModelPosition: Int) {
        if (viewModelPosition != 0) {
            imagesAdapter.scrollToPosition(getCurrentVisiblePosition())
            indexTv.text = "${getCurrentVisiblePosition() + 1}/${imagesAdapter.itemCount}"
        }
    }

    /**
     * Sets the error drawable and the overlay flag before loading the data, so the rebind
     * triggered by setImageData uses the new values. setImageData refreshes the list, while
     * setVideoData only stores the list.
     */
    fun setImageAndVideoData(
        isFromBuy123: Boolean,
        data: CommodityImageData?,
        videoData: List<String>?
    ) {
        this.isFromBuy123 = isFromBuy123
        errImageRes = if (isFromBuy123) {
            R.drawable.ic_imageview_error_state_buy123
        } else {
            R.drawable.ic_imageview_error_state_pcone
        }

        imagesAdapter.setImageData(data)
        imagesAdapter.setVideoData(videoData)

        val imageCount = data?.details?.size ?: 0
        val videoCount = videoData?.size ?: 0
        // The counter is written here directly, because the scroll listener updates it only after
        // a scroll settles. For example, 3 images and 2 videos show "1/5".
        indexTv.text = "1" + "/" + (imageCount + videoCount)
    }
}

/*
 * Shows a product's review section: a header with the average rating and count, a description
 * line, a paging horizontal list of at most two review rows (each with its own nested image
 * strip), and a see-more button. The host sets commodity ids, site type, reviews, and login state
 * through the public setters; taps go back out through ReviewsCustomViewCallback. Site type picks
 * the colors and placeholder drawables that rows read when they bind, so it should be set before
 * data arrives. For logged-in users, each row reads its liked state on an IO coroutine in a
 * SupervisorJob scope, which is cancelled on detach and restarted by a full rebind on attach.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.button.MaterialButton
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.CustomReviewViewItemBinding
import com.dradadex.projectx.databinding.RowItemReviewImageBinding
import com.dradadex.projectx.model.CommodityReview_Image
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A RelativeLayout holding the inflated review section; its two inner adapters read this view's
 * fields (context, listener, ids, placeholders, login flag) directly, which is why they are inner
 * classes.
 */
class ReviewsCustomView : RelativeLayout {

    private lateinit var headerTitleTV: TextView
    private lateinit var headerRatingTv: TextView
    private lateinit var seeMoreBtn: MaterialButton
    private lateinit var rv: RecyclerView
    private lateinit var pageDescTv: TextView
    private lateinit var reviewsAdapter: ReviewListAdapter
    /**
     * Must be assigned before the user taps see-more, a like button, or an image; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var interactionListener: ReviewsCustomViewCallback
    /**
     * Set only by setCommodityInfo and read when a like is tapped or tracked, so setCommodityInfo
     * must run before any like interaction.
     */
    private lateinit var displayId: String
    private lateinit var contractId: String
    /**
     * SupervisorJob keeps one failed liked-state lookup from cancelling the others; cancelChildren
     * on detach stops running lookups but leaves the job usable for later launches.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Launches default to IO; the main-thread hop inside onBindViewHolder is explicit.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    /**
     * These defaults match the isFromBuy123 branch of setSiteType and are read each time a row
     * binds its avatar.
     */
    private var avatarPlaceHolderRes = R.drawable.ic_profile_buy123
    private var errImageRes = R.drawable.ic_imageview_error_state_buy123
    /**
     * Chooses between the database lookup path and the plain count path when a row binds its like
     * button.
     */
    private var isLogin = false

    /**
     * Used when the view is built in code; the AttributeSet constructors at the end serve XML
     * inflation.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Inflates the layout, caches child views, and wires the adapter; it runs once from every
     * constructor, so the lateinit view fields are ready before any public setter is called.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        XLog.d("ReviewListAdapter111", "init: ")
        // Passing this as the root attaches the layout's children directly inside this
        // RelativeLayout.
        inflate(context, R.layout.custom_reviews_view, this);
        headerTitleTV = findViewById(R.id.reviewsPageTitleTextView)
        headerRatingTv = findViewById(R.id.reviewsPageRatingTextView)
        seeMoreBtn = findViewById(R.id.reviewsPageSeeMoreButton)
        rv = findViewById(R.id.reviewsPageRecyclerView)
        pageDescTv = findViewById(R.id.reviewsPageDescTextView)
        reviewsAdapter = ReviewListAdapter()
        // setup recycler view
        rv.adapter = reviewsAdapter
        // No item animator, so notifyItemChanged after a like redraws the row in place without a
        // crossfade.
        rv.itemAnimator = null
        rv.setHasFixedSize(true)
        // PagerSnapHelper makes each fling settle on exactly one review row.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv)
        // setup button listener
        seeMoreBtn.setOnClickListener {
            interactionListener.onSeeMoreReviewButtonClicked()
        }
    }

    /**
     * Null ids are stored as "", so later reads of the lateinit fields do not throw once this has
     * run.
     */
    fun setCommodityInfo(originDisplayId: String?, originContractId: String?) {
        displayId = originDisplayId ?: ""
        contractId = originContractId ?: ""
    }

    /**
     * Example: "", "  " or "0" selects the first message; "12" selects the second. The infix or
     * evaluates both sides, which is harmless here.
     */
    fun setPageDesc(reviewsCount: String) {
        pageDescTv.text =
            if (reviewsCount.isBlank() or (reviewsCount == "0")) "商品尚無評價，好評搜集中！" else "本分數為該供應商及此商品累積銷售成績之綜合評分"
    }

    /**
     * Example: reviewsAvg "4.5" and reviewsCount "12" give "4.5 (12則評論)".
     */
    fun setReviewHeaderTitle(reviewsAvg: String, reviewsCount: String) {
        headerRatingTv.text = "${reviewsAvg} (${reviewsCount}則評論)"
    }

    /**
     * A null list leaves the adapter's rows as they are; null or empty both hide the see-more
     * button.
     */
    fun setReviewsData(reviewList: List<CommodityReview_Review>?) {
        reviewList?.let { reviewsAdapter.setData(it) }
        seeMoreBtn.visibility = if (reviewList?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Changes header and button colors right away, but rows already bound keep their old
     * like-button colors and placeholders until they rebind.
     */
    fun setSiteType(isFromBuy123: Boolean) {
        reviewsAdapter.setSiteType(isFromBuy123)
        if (isFromBuy123) {
            headerTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_round_corner_title_tag_orange,
                0,
                0,
                0
            )
            seeMoreBtn.setStrokeColorResource(R.color.color_orange_f6b)
            seeMoreBtn.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_orange_f6b
                )
            )
            avatarPlaceHolderRes = R.drawable.ic_profile_buy123
            errImageRes = R.drawable.ic_imageview_error_state_buy123
        } else {
            headerTitleTV.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_round_corner_title_tag_red,
                0,
                0,
                0
            )
            seeMoreBtn.setStrokeColorResource(R.color.color_red_f7422f)
            seeMoreBtn.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_red_f7422f
                )
            )
            avatarPlaceHolderRes = R.drawable.avatar_pcone_1
            errImageRes = R.drawable.ic_imageview_error_state_pcone
        }
    }

    /**
     * A full rebind switches every visible like button between the database lookup path and the
     * plain count path.
     */
    fun updateLoginStatus(isLogin: Boolean) {
        this.isLogin = isLogin
        reviewsAdapter.notifyDataSetChanged()
    }

    /**
     * Called by the host once a like or unlike has been handled, so the local count and tracking
     * follow the tap.
     */
    fun updateReviewLikeCount(reviewId: String, isUpDown: Boolean) {
        reviewsAdapter.updateReviewLikeCountAfterLikeClicked(reviewId, isUpDown)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds rows so liked-state lookups cancelled on detach run again.
        reviewsAdapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the children are cancelled, so the scope can launch again after the view is
        // reattached.
        viewModelJob.cancelChildren()
    }
    /**
     * Holds the full review list but exposes at most two rows; it reads isLogin, displayId, and
     * the placeholders from the enclosing view.
     */
    inner class ReviewListAdapter : RecyclerView.Adapter<ReviewListAdapter.ReviewItemViewHolder>() {

        private var isFromBuy123: Boolean = false
        private val reviewList = ArrayList<CommodityReview_Review>()

        // Only the first two reviews are shown here
        override fun getItemCount(): Int {
            return if (reviewList.size > 2) {
                2
            } else {
                reviewList.size
            }
        }

        /**
         * Copies the data into its own list, so later changes to the caller's list do not change
         * the rows.
         */
        fun setData(data: List<CommodityReview_Review>?) {
            reviewList.clear()
            if (data != null) {
                reviewList.addAll(data)
                notifyDataSetChanged()
            }
        }

        /**
         * Stored without a rebind; onBindViewHolder reads it the next time each row binds.
         */
        fun setSiteType(isFromBuy123: Boolean) {
            this.isFromBuy123 = isFromBuy123
        }

        /**
         * Linear search by id that stops at the first match; i is both the row to refresh and the
         * slot reported in the tracking label.
         */
        fun updateReviewLikeCountAfterLikeClicked(reviewId: String, isUpDown: Boolean) {
            for (i in 0 until reviewList.size) {
                if (reviewList[i].id == reviewId) {
                    if (isUpDown) {
                        // A null count is treated as 0, so a like on a null count gives 1.
                        reviewList[i].likesCount = (reviewList[i].likesCount ?: 0) + 1
                        ItemTrackingManager.sendClickToVote(
                            reviewId,
                            displayId,
                            "item",
                            "a_item_$i"
                        )
                    } else {
                        // A null count is treated as 1, so an unlike on a null count gives 0; a
                        // count of 3 gives 2.
                        reviewList[i].likesCount = (reviewList[i].likesCount ?: 1) - 1
                        ItemTrackingManager.sendClickToUnVote(
                            reviewId,
                            displayId,
                            "item",
                            "a_item_$i"
                        )
                    }
                    // Rebinds only the matched row, which re-runs the liked-state lookup and
                    // redraws the count.
                    notifyItemChanged(i)
                    break
                }
            }
        }

        override fun onBindViewHolder(holder: ReviewItemViewHolder, position: Int) {

            // Colors are set on every bind because recycled holders may carry the other site's
            // colors.
            if (isFromBuy123) {
                holder.binding.reviewItemLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_buy123)
                holder.binding.reviewItemLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_buy123)
                holder.binding.reviewItemLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_buy123
                    )
                )
            } else {
                holder.binding.reviewItemLikeButton.setStrokeColorResource(R.color.selector_like_this_review_button_text_color_pcone)
                holder.binding.reviewItemLikeButton.setIconTintResource(R.color.selector_like_this_review_button_text_color_pcone)
                holder.binding.reviewItemLikeButton.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_like_this_review_button_text_color_pcone
                    )
                )
            }

            // The placeholder shows while loading, and the same drawable is shown if the URL is
            // null or the load fails.
            Glide.with(context).load(reviewList[position].userImage)
                .placeholder(avatarPlaceHolderRes).error(avatarPlaceHolderRes)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop().into(holder.binding.reviewItemAvatarImageView)
            holder.binding.reviewItemUserNameTextView.text = reviewList[position].userName
            holder.binding.reviewItemDateTextView.text = reviewList[position].createTime
            holder.binding.reviewItemContentTextView.text = reviewList[position].comment

            // A fresh image adapter is built on every bind, so the nested list always matches this
            // row's review.
            holder.binding.reviewItemImagesRecyclerView.apply {
                // A non-null but empty list still gets an adapter; the visibility rule below hides
                // it.
                if (reviewList[position].images != null) {
                    adapter = ReviewItemImageListAdapter(
                        interactionListener,
                        reviewList[position].images!!,
                        reviewList[position].imageFrames ?: emptyList(),
                        isFromBuy123,
                        position
                    )
                } else {
                    adapter = null
                }
                // The list is hidden for a null or empty image list.
                visibility =
                    if (reviewList[position].images.isNullOrEmpty()) View.GONE else View.VISIBLE
                setHasFixedSize(true)
                itemAnimator = null
            }

            holder.binding.reviewItemOptionTextView.text = reviewList[position].optionsName
            holder.binding.reviewItemRatingBar.numStars = 5
            // A null rating shows as zero stars.
            holder.binding.reviewItemRatingBar.rating = reviewList[position].rating?.toFloat() ?: 0f

            XLog.d("ReviewItemAdapter", "onBindViewHolder: isLogin=$isLogin")
            // Read the liked state off the main thread, then update the button on the main thread
            val review = reviewList[position]
            if (isLogin) uiScope.launch(Dispatchers.IO) {
                val reviewLikedBoolean =
                    PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(review.id)
                uiScope.launch(Dispatchers.Main) {
                    // Drops the result if the holder was recycled to another position or the list
                    // was replaced; !== compares identity, so an equal but different review object
                    // also fails the check.
                    if (holder.adapterPosition != position || reviewList.getOrNull(position) !== review) return@launch
                    holder.binding.reviewItemLikeButton.isSelected = reviewLikedBoolean
                    val likedCountText =
                        if (review.likesCount == null || review.likesCount == 0) if (reviewLikedBoolean) "1 有幫助" else "有幫助" else "${review.likesCount} 有幫助"
                    holder.binding.reviewItemLikeButton.text = likedCountText
                }
            } else {
                XLog.e("ReviewItemAdapter", "reviewList[position].likesCount=" + reviewList[position].likesCount)
                // Logged-out rows never appear selected, and the count text does not depend on any
                // liked record.
                holder.binding.reviewItemLikeButton.isSelected = false
                val likedCountText =
                    if (reviewList[position].likesCount == null || reviewList[position].likesCount == 0) "有幫助" else "${reviewList[position].likesCount} 有幫助"
                holder.binding.reviewItemLikeButton.text = likedCountText
            }
            // Sends the opposite of the current selection as the requested state; a review with a
            // null id ignores the tap.
            holder.binding.reviewItemLikeButton.setOnClickListener {
                reviewList[position].id?.let { reviewId ->
                    interactionListener.onLikeThisReviewButtonClicked(
                        reviewId,
                        !holder.binding.reviewItemLikeButton.isSelected,
                        displayId,
                        contractId
                    )
                    // Rebinding re-reads the liked record, so the button reflects whatever the
                    // host has stored by then.
                    notifyItemChanged(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
            val binding = CustomReviewViewItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReviewItemViewHolder(binding)
        }

        inner class ReviewItemViewHolder(val binding: CustomReviewViewItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Shows one review's thumbnails; itemPosition is the owning review row, passed back on click
     * so the host knows which review's images were tapped.
     */
    inner class ReviewItemImageListAdapter(
        private val interactionListener: ReviewsCustomViewCallback,
        private val reviewItemImageList: List<CommodityReview_Image>,
        private val alcoholImageFrameList: List<String> = emptyList(),
        private val isFromBuy123: Boolean,
        private val itemPosition: Int
    ) :
        RecyclerView.Adapter<ReviewItemImageListAdapter.ReviewItemImageViewHolder>() {

        /**
         * Four thumbnails share the screen width after padding; e.g. if dpToPx(56) gives 168 on a
         * 1080-pixel-wide screen, each image is (1080 - 168) / 4 = 228 pixels square.
         */
        private val imageTotalPadding = Utils.dpToPx(56)
        private val imageWidth =
            (this@ReviewsCustomView.resources.displayMetrics.widthPixels - imageTotalPadding) / 4

        override fun getItemCount() = reviewItemImageList.size

        override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
            XLog.d(
                "ReviewItemImagesAdapter",
                "onBindViewHolder: position=$position ,itemCount=$itemCount"
            )
            // The image gets RelativeLayout params and the row root gets ConstraintLayout params;
            // the margins of 7 are raw pixels, not dp.
            holder.binding.reviewImgImageView.layoutParams = RelativeLayout.LayoutParams(imageWidth, imageWidth)
            val lp = ConstraintLayout.LayoutParams(imageWidth, imageWidth)
            lp.setMargins(7, 0, 7, 0)
            holder.itemView.layoutParams = lp
            // Only the small URL is shown; a null small URL leaves the image view without new
            // data.
            reviewItemImageList[position].small?.let {
                holder.binding.reviewImgImageView.setData(
                    Images(null, null, it),
                    alcoholImageFrameList,
                    isFromBuy123 = isFromBuy123
                )
            }
            // Builds the viewer list from large URLs alone, skipping nulls.
            holder.itemView.setOnClickListener {
                XLog.d("ReviewItemImagesAdapter", "onBindViewHolder: imageItem OnClick")
                val imageUrls = ArrayList<String>()
                reviewItemImageList.forEach {
                    it.large?.let { largeUrl ->
                        imageUrls.add(largeUrl)
                    }
                }
                // clickedIndex is the tapped image's place in imageUrls; itemPosition is the review
                // row it belongs to.
                val clickedIndex = reviewItemImageList.take(position).count { it.large != null }
                interactionListener.onReviewImageClicked(imageUrls, clickedIndex, itemPosition)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ReviewItemImageViewHolder {
            val binding = RowItemReviewImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReviewItemImageViewHolder(binding)
        }

        inner class ReviewItemImageViewHolder(val binding: RowItemReviewImageBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * The host implements this to handle likes, see-more, and image taps; this view does not
     * change any stored liked state itself.
     */
    interface ReviewsCustomViewCallback {
        /**
         * isLiked is the requested new state, the opposite of the button's selection at the moment
         * of the tap.
         */
        fun onLikeThisReviewButtonClicked(
            reviewId: String,
            isLiked: Boolean,
            displayId: String,
            contractId: String
        )

        fun onSeeMoreReviewButtonClicked()
        /**
         * imageUrls holds only non-null large URLs, and position indexes into that list, not the
         * raw image list.
         */
        fun onReviewImageClicked(imageUrls: ArrayList<String>, position: Int, itemPosition: Int)
    }

    /**
     * Used during XML inflation; the attributes are passed to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }
}

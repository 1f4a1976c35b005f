/*
 * Binds paged product reviews into list rows, each with the reviewer's avatar, rating, text, a
 * nested three-column grid of review images and a like button whose colors and image fallbacks
 * follow the site flag set by setSiteType. Like and image taps go to the listener in callback
 * along with productId and contractId. The adapter never changes the like state on a click. Rows
 * change only when updateItemLikeCount or updateLikedReviewList is called. For logged-in users,
 * each bind also checks for a local like record on an IO thread and writes the button text back on
 * the main thread, guarded by the button's tag.
 */
package com.dradadex.projectx.reviewlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowItemReviewImageBinding
import com.dradadex.projectx.databinding.RowReviewListItemBinding
import com.dradadex.projectx.model.CommodityReview_Image
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * isLogin is mutable so updateLikedReviewList can switch it. screenWidth, in pixels, sizes the
 * image grid cells.
 */
class XReviewListAdapter(
    val context: Context,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    var isLogin: Boolean,
    val productId: String?,
    val contractId: String?,
    val screenWidth: Int
) : PagingDataAdapter<CommodityReview_Review, XReviewListAdapter.ViewHolder>(ReviewDiffCallback()) {

    var callback: XReviewListAdapterInteractionListener? = null
    /**
     * Created as a child of the lifecycle scope's Job, so when that Job is cancelled, this Job and
     * every coroutine launched in uiScope are cancelled too.
     */
    private val viewModelJob = Job(lifecycleCoroutineScope.coroutineContext[Job])
    /**
     * IO is only the default here. Each launch in onBindViewHolder names its own dispatcher.
     */
    private val uiScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    /**
     * Ids of reviews the current user has liked. Only read while isLogin is true.
     */
    var likedReviewList = arrayListOf<String>()

    /**
     * These defaults match what setFromBuy123(true) would set.
     */
    private var isFromBuy123 = true
    private var errImageRes = R.drawable.ic_imageview_error_state_buy123
    private var avatarPlaceHolderRes = R.drawable.ic_profile_buy123

    /**
     * Keeps the flag and both drawable fields consistent. Rows already on screen keep their old
     * look until they are bound again, because nothing is notified here.
     */
    private fun setFromBuy123(isFromBuy123: Boolean) {
        errImageRes = if (isFromBuy123)
            R.drawable.ic_imageview_error_state_buy123
        else
            R.drawable.ic_imageview_error_state_pcone
        avatarPlaceHolderRes = if (isFromBuy123)
            R.drawable.ic_profile_buy123
        else
            R.drawable.avatar_pcone_1
        this.isFromBuy123 = isFromBuy123
    }

    fun setSiteType(isFromBuy123: Boolean) {
        setFromBuy123(isFromBuy123)
    }

    /**
     * Changes the cached item in place and treats a null count as 0: a count of 3 becomes 4, and
     * null becomes 1 on increase. The row is redrawn even when getItem returns null.
     */
    fun updateItemLikeCount(position: Int, isIncrease: Boolean) {
        getItem(position)?.let {
            val updateCount = if (isIncrease)
                (getItem(position)?.likesCount ?: 0) + 1
            else
                (getItem(position)?.likesCount ?: 0) - 1

            it.likesCount = updateCount
        }

        notifyItemChanged(position)
    }

    /**
     * Replaces the contents of the existing list instead of swapping the reference, and a null
     * argument leaves it empty. Every row is then bound again, so the selection and login state
     * reach visible rows.
     */
    fun updateLikedReviewList(isLogin: Boolean, likedReviewList: ArrayList<String>?) {
        this.isLogin = isLogin
        this.likedReviewList.clear()
        likedReviewList?.let { this.likedReviewList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * getItem returns null for placeholder slots, and such rows are left as they were.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val review = getItem(position)
        review?.let {
            if (isFromBuy123) {
                holder.binding.reviewListLikeButton.run {
                    setStrokeColorResource(R.color.selector_like_this_review_button_text_color_buy123)
                    setIconTintResource(R.color.selector_like_this_review_button_text_color_buy123)
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@XReviewListAdapter.context,
                            R.color.selector_like_this_review_button_text_color_buy123
                        )
                    )
                }
            } else {
                holder.binding.reviewListLikeButton.run {
                    setStrokeColorResource(R.color.selector_like_this_review_button_text_color_pcone)
                    setIconTintResource(R.color.selector_like_this_review_button_text_color_pcone)
                    setTextColor(
                        ContextCompat.getColorStateList(
                            this@XReviewListAdapter.context,
                            R.color.selector_like_this_review_button_text_color_pcone
                        )
                    )
                }
            }
            // The same avatar drawable serves as both placeholder and error image, so a missing or
            // broken userImage still shows a site-specific avatar.
            Glide.with(context)
                .load(review.userImage)
                .placeholder(avatarPlaceHolderRes)
                .error(avatarPlaceHolderRes)
                .circleCrop()
                .into(holder.binding.reviewListAvatarImageView)
            holder.binding.reviewListUserNameTextView.text = review.userName
            holder.binding.reviewListStatisticsTextView.text = "${review.userRatingCount}則評分"
            holder.binding.reviewListAvgRatingTextView.text = "平均給分 ${review.userAvgRating}"
            // A null rating shows zero stars.
            holder.binding.reviewListRatingBar.rating = review.rating?.toFloat() ?: 0f
            holder.binding.reviewListContentTextView.text = review.comment
            // The image adapter is replaced on every bind. A row with null images gets no image
            // adapter.
            holder.binding.reviewListImagesRecyclerView.adapter = review.images?.let { imgList ->
                    ReviewItemImageListAdapter(ArrayList(imgList), review.imageFrames)
            }
            holder.binding.reviewListOptionTextView.text = review.optionsName
            holder.binding.reviewListDateTextView.text = review.createTime
            // The tag records which review this holder currently shows, so the async check below
            // can detect that the holder was recycled.
            holder.binding.reviewListLikeButton.tag = review
            // Selection comes only from likedReviewList. The database check below only affects the
            // count text.
            if (isLogin) {
                XLog.e("XReviewListAdapter999", "likedReviewList.contains(review.id)=${likedReviewList.contains(review.id)}")
                holder.binding.reviewListLikeButton.isSelected = likedReviewList.contains(review.id)

                // Check the locally stored like record off the main thread, then refresh the button text on it
                uiScope.launch(Dispatchers.IO) {
                    // The repository lookup runs on IO so the main thread is not blocked during
                    // scrolling.
                    val thisReviewLikedRecordExist = PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(review.id)
                    uiScope.launch(Dispatchers.Main) {
                        // Reference comparison: if the holder has since been bound to a different
                        // review, the result is dropped so stale text is not written.
                        if (holder.binding.reviewListLikeButton.tag !== review) return@launch
                        review.run {
                            // A local record with a count of 0 raises the shared item's count to
                            // 1, so later binds of this item also show "1 有幫助".
                            if (thisReviewLikedRecordExist && likesCount == 0) likesCount = 1
                            holder.binding.reviewListLikeButton.text =
                                if (likesCount == null || likesCount == 0)
                                    " 有幫助"
                                else
                                    "$likesCount 有幫助"
                        }
                    }
                }
            } else {
                // Logged-out users never see a selected like button.
                holder.binding.reviewListLikeButton.isSelected = false
            }
            XLog.d("XReviewListAdapter000", "review.likesCount=${review.likesCount}, isLogin=$isLogin")
            // Set right away so the row has text before the async block above finishes, which may
            // overwrite it. A count of 5 gives "5 有幫助", while null or 0 gives the label with only
            // a leading space.
            holder.binding.reviewListLikeButton.text =
                if (review.likesCount == null || review.likesCount == 0)
                    " 有幫助"
                else
                    "${review.likesCount} 有幫助"
            // The flag sent is the opposite of the current selection, which is the state being
            // requested. The position is read when the button is clicked.
            holder.binding.reviewListLikeButton.setOnClickListener { view ->
                val clickedPosition = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer tied to an adapter position, so the
                // click is ignored.
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Null ids are sent as empty strings because the listener takes non-null strings.
                callback?.onReviewLikeButtonClicked(
                    clickedPosition,
                    review.id ?: "",
                    !view.isSelected,
                    productId ?: "",
                    contractId ?: ""
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowReviewListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RowReviewListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An inner class, so it reads the outer adapter's site flag, errImageRes, screenWidth,
     * productId, contractId and callback. A new instance is created for each bound review, and its
     * list never changes.
     */
    inner class ReviewItemImageListAdapter(
        private val reviewItemImageList: ArrayList<CommodityReview_Image>,
        private val bottomImageFrames: List<String>?
    ) : RecyclerView.Adapter<ReviewItemImageListAdapter.ReviewItemImageViewHolder>() {

        /**
         * Set on each click just before the callback reads it.
         */
        private var clickedImagePosition = 0
        /**
         * Total horizontal padding removed before the width is split. If dpToPx returned 180 and
         * screenWidth were 1080, each cell would be (1080 − 180) / 3 = 300 px square.
         */
        private val imageTotalPadding = Utils.dpToPx(60)
        // Three images per row
        private val imageWidth = (screenWidth - imageTotalPadding) / 3

        override fun getItemCount(): Int = reviewItemImageList.size

        override fun onBindViewHolder(holder: ReviewItemImageViewHolder, position: Int) {
            XLog.d("ReviewItemImagesAdapter", "onBindViewHolder: position=$position, errImageRes=$errImageRes")
            holder.binding.reviewImgImageView.context?.let {
                holder.binding.reviewImgImageView.apply {
                    layoutParams =
                        ConstraintLayout.LayoutParams(imageWidth, imageWidth)
                    // Only the third Images argument is filled, with the large link. A null frame
                    // list is passed as an empty list.
                    setData(
                        Images(
                            null,
                            null,
                            reviewItemImageList[position].large
                        ), bottomImageFrames ?: emptyList(),
                        isFromBuy123 = isFromBuy123
                    )
                }
            }
            // The position captured at bind time stays valid because this adapter's list is fixed
            // for its lifetime.
            holder.itemView.setOnClickListener {
                clickedImagePosition = position
                XLog.w(
                    "MonitorClickedImage",
                    "ReviewItemImagesAdapter onBindViewHolder: imageItem OnClick, clickedImagePosition=$position"
                )
                val imageArray = arrayListOf<String>()
                reviewItemImageList.forEach { imageItem ->
                    if (imageItem.large.isNotBlank()) {
                        imageArray.add(imageItem.large)
                    }
                }
                // The index refers to the full image list, including entries whose large link is
                // blank.
                callback?.onReviewImageClicked(
                    productId,
                    contractId,
                    clickedImagePosition,
                    reviewItemImageList[clickedImagePosition].id,
                    reviewItemImageList[clickedImagePosition].pageNumber,
                    reviewItemImageList[clickedImagePosition].imageIndex,
                    reviewItemImageList[clickedImagePosition].large
                )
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
     * Implemented by the host and assigned to callback. No click is forwarded while callback is
     * null.
     */
    interface XReviewListAdapterInteractionListener {
        fun onReviewImageClicked(
            productId: String?,
            contractId: String?,
            clickedImagePosition: Int,
            imageId: String,
            pageNumber: Int,
            imageIndex: Int,
            largeLink: String
        )
        /**
         * isSelected carries the state being requested, which is the opposite of the button's
         * selection at the moment of the click.
         */
        fun onReviewLikeButtonClicked(
            clickedReviewPosition: Int,
            reviewId: String,
            isSelected: Boolean,
            productId: String,
            contractId: String
        )
    }
}

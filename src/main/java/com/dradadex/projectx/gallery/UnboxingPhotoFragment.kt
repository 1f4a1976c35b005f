/*
 * Shows a full-screen, swipeable photo gallery in a ViewPager2. The pager is fed either by paged
 * review images, when the shared view model holds a product display id, or by a plain image URL
 * list. Page changes go from the pager callback into the activity-scoped XGalleryViewModel, whose
 * LiveData then drive the "n/total" label, the bottom review panel and the like button. A like is
 * applied to the button and count at once and handed to the view model as a
 * PendingActionsDoReviewLike; without login it is stored and replayed once the login LiveData
 * turns true. onActivityCreated must pick the adapter and seed the index before initObservers and
 * initListeners run.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.XprojUnboxPhotoFragmentBinding
import com.dradadex.projectx.gallery.adapter.XImageGalleryAdapter
import com.dradadex.projectx.gallery.adapter.XReviewImagesAdapter
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.ExpandableLayoutXProj
import com.dradadex.projectx.widget.XGestureImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own listener for long presses, review-adapter events and image-adapter
 * events, so every gallery callback lands in the override methods further down.
 */
class UnboxingPhotoFragment : BaseFragment<BaseActivity<BaseViewModel>, XGalleryViewModel, XprojUnboxPhotoFragmentBinding>(),
    XGestureImageView.OnLongPressListener,
    XReviewImagesAdapter.XReviewImagesAdapterListener,
    XImageGalleryAdapter.XImageGalleryAdapterListener {
    /**
     * Used as the log tag in onActivityCreated and onCreateView; the other log calls pass literal
     * tags.
     */
    val TAG = UnboxingPhotoFragment::class.java.simpleName

    /**
     * Init Variables and Views
     */
    override val fViewModel: XGalleryViewModel by activityViewModels()
    /**
     * Non-null view of the inflated binding; reading it before onCreateView assigns _binding
     * throws a NullPointerException.
     */
    val binding: XprojUnboxPhotoFragmentBinding
        get() = _binding!! as XprojUnboxPhotoFragmentBinding

    /**
     * Lazy load of image adapter
     */
    private val imagesAdapter: XImageGalleryAdapter by lazy {
        // Created on first use, registering this fragment as the listener so that clicks, touches,
        // zoom and position changes reach it.
        XImageGalleryAdapter(isFromBuy123).also {
            it.listener = this
        }
    }
    /**
     * Needs a context and reads productDisplayId from the view model when first touched, so its
     * first access must come after the fragment is attached.
     */
    private val reviewImagesAdapter: XReviewImagesAdapter by lazy {
        XReviewImagesAdapter(
            requireContext(),
            lifecycleScope,
            fViewModel.productDisplayId,
            isFromBuy123
        ).also { it.listener = this }
    }
    /**
     * Chosen once, when the fragment is built, and used as both the Glide placeholder and the
     * error image for the reviewer avatar.
     */
    private var avatarPlaceHolderRes = if (isFromBuy123) {
        R.drawable.ic_profile_buy123
    } else {
        R.drawable.avatar_pcone_1
    }
    private var job: Job? = null
    /**
     * Kept so that initListeners can unregister the previous observer before registering a new
     * one, leaving only one data observer on the adapter.
     */
    private var reviewDataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Pager index last jumped to for the clicked image; it is null until the first match, and it
     * stops the same jump from repeating each time the review list grows.
     */
    var currentViewPagerPosition: Int? = null
    /**
     * Toggled by taps on the gallery; it is read again whenever a new review is shown, so the
     * panel and arrow stay hidden while the view is in full-screen mode.
     */
    var isBottomReviewPanelVisible = true
    var currentVisibleReviewItem: XGalleryReviewItem? = null
    /**
     * Zero-based number shown in the "n/total" label. It starts at clickedImageIndex and is
     * shifted by header-index differences on manual swipes.
     */
    var currentImagePosition: Int = 0
    /**
     * Image id of the page shown before the current one. It starts empty, and a null id from the
     * view model is also stored as empty.
     */
    var lastVisibleImageId: String = ""

    /**
     * Null displayId, filter type and clickedImageId become empty strings. The request asks for
     * pages of 10, using the current page and the "default"/"desc" arguments as given.
     */
    private fun fetchReviewImageData(displayId: String?, reviewInfo: CommodityReviewsInfo?,) {
        // Clear old data
        reviewImagesAdapter.submitData(lifecycle, PagingData.empty())
        // Set new data
        fViewModel.getReviewImagesLiveData(displayId ?: "", 10, fViewModel.currentPage, "default", "desc", fViewModel.selectedFilterType.orEmpty(), fViewModel.clickedImageId.orEmpty(), reviewInfo).observe(viewLifecycleOwner) {
            // submitData suspends while the paging stream is active, so each emission is submitted
            // from its own coroutine instead of blocking the observer.
            lifecycleScope.launch {
                reviewImagesAdapter.submitData(it)
            }
        }
    }

    /**
     * Does nothing for null; otherwise it jumps the pager straight to the index with smooth
     * scrolling off.
     */
    private fun setGalleryStartPosition(initPosition: Int?) {
        initPosition?.let { startPosition ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.galleryImagesViewPager2.setCurrentItem(startPosition, false)
            }
        }
    }

    /**
     * Publishing the seeded index fires the visible-position observer once initObservers attaches
     * it, because LiveData hands its latest value to a new observer.
     */
    private fun initCurrentVisibleImageIndex() {
        currentImagePosition = fViewModel.clickedImageIndex
        fViewModel.setVisiblePositionLiveData(currentImagePosition)
    }

    private fun initListeners() {
        binding.galleryImagesViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The review panel is refreshed for every page change, whichever branch below
                // runs.
                setReviewDescription(position)
                // Base on imageId to push the indexLabel to the live time correct number
                if (fViewModel.clickedImageId.isNullOrBlank()) {
                    val imageId = fViewModel.getImageIdByIndexInLazyLoadingList(position)
                    val imageIndexForHeader = fViewModel.getIndexValueForHeaderByImageId(imageId)
                    val imageIndexForLastHeader = fViewModel.getIndexValueForHeaderByImageId(lastVisibleImageId)
                    // For example, if the new image's header index is 7 and the previous one's is
                    // 6, changedValue is 1, so currentImagePosition goes from 6 to 7 and the label
                    // shows "8/total".
                    val changedValue =
                        imageIndexForHeader - imageIndexForLastHeader
                    lastVisibleImageId = fViewModel.getImageIdByIndexInLazyLoadingList(position) ?: ""
                    currentImagePosition += changedValue
                    fViewModel.setVisiblePositionLiveData(currentImagePosition) // 手動翻頁
                    // The tracking event name carries the already updated position.
                    ItemTrackingManager.sendSwipeRatingImg("itemRating", "a_itemRating_img_$currentImagePosition")
                } else {
                    lastVisibleImageId = fViewModel.getImageIdByIndexInLazyLoadingList(position) ?: ""
                }
            }
        })
        binding.headerBar.setOnClickListener {
            // Intercept the onClick event on header for handling full-screen view.
        }
        binding.galleryBottomReviewPanel.setOnClickListener {
            // Intercept the onClick event on bottomReviewPanel for handling full-screen view.
        }
        binding.galleryLikeButton.setOnClickListener { likeButton ->
            if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                // The selection is flipped before the request, and the new state is sent as the
                // like or unlike flag.
                likeButton.isSelected = !likeButton.isSelected
                fViewModel.setLikeOrUnlikeReview(
                    PendingActionsDoReviewLike(
                        currentVisibleReviewItem?.reviewId ?: "",
                        likeButton.isSelected,
                        fViewModel.productDisplayId ?: "",
                        fViewModel.productContractId ?: ""
                    )
                )
                // Liking adds one to the count. Unliking subtracts one only while the count is
                // above zero, so it never goes negative. For example, a count of 3 becomes 4 and
                // the label reads "4 有幫助", while a count of 0 shows the bare label.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (likeButton.isSelected) {
                        currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 0) + 1
                    } else {
                        if (currentVisibleReviewItem?.likeCount ?: 0 > 0) {
                            currentVisibleReviewItem?.likeCount = (currentVisibleReviewItem?.likeCount ?: 1) - 1
                        }
                    }
                    val likeCount = currentVisibleReviewItem?.likeCount ?: 0
                    binding.galleryLikeButton.text = if (likeCount == 0) "有幫助" else "$likeCount 有幫助"
                    binding.galleryLikeButton.isSelected = likeButton.isSelected
                }
            } else {
                // The button is not toggled here. The stored action carries the opposite of the
                // current selection, which is the state the tap asked for, plus the current
                // position, and it is replayed by the login observer in initObservers.
                fViewModel.onLikeReviewClickedButNotLoginYet(
                    currentImagePosition,
                    PendingActionsDoReviewLike(
                        currentVisibleReviewItem?.reviewId ?: "",
                        !likeButton.isSelected,
                        fViewModel.productDisplayId ?: "",
                        fViewModel.productContractId ?: ""
                    )
                )
                DeeplinkHandler.openLoginPage(context, Constants.flag_order_login)
            }
        }
        // Expanding lifts the line limit and points the arrow up; collapsing returns the text to 2
        // lines and resets the arrow.
        binding.galleryBottomExpandLayout.setOnExpandListener(object : ExpandableLayoutXProj.OnExpandListener {
            override fun onExpand(view: View?, targetView: View?) {
                binding.galleryReviewContentTextView.maxLines = Integer.MAX_VALUE
                binding.galleryArrowImageView.rotation = 180F
            }

            override fun onCollapse(view: View?, targetView: View?) {
                binding.galleryReviewContentTextView.maxLines = 2
                binding.galleryArrowImageView.rotation = 0F
            }
        })
        reviewDataObserver?.let { reviewImagesAdapter.unregisterAdapterDataObserver(it) }
        // On each insert, the whole loaded snapshot is published to the view model, which feeds
        // the clicked-image lookup in initObservers, and the inserted range is bound again.
        reviewImagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                fViewModel.setReviewItemListLiveData(reviewImagesAdapter.snapshot().items)
                reviewImagesAdapter.notifyItemRangeChanged(positionStart, itemCount)
            }
        }.also { reviewDataObserver = it })
    }

    private fun initObservers() {
        // A null list sends the user back one screen; the loading indicator is shown while the
        // list is handed to the adapter.
        fViewModel.commodityImageUrlListLiveData.observe(viewLifecycleOwner) {
            fViewModel.showLoading()
            if (it == null) {
                findNavController().navigateUp()
            }
            // submit new data to list
            imagesAdapter.setData(it)
            fViewModel.hideLoading()
        }
        // Converts the zero-based position into the label, so position 0 with 12 images gives
        // "1/12", and keeps the image adapter scrolled to the same index.
        fViewModel.getVisiblePositionLiveData().observe(viewLifecycleOwner) { position ->
            fViewModel.setPositionTextLiveData("${position + 1}/${fViewModel.totalImageCount}")
            imagesAdapter.scrollToPosition(position)
        }
        fViewModel.getPositionTextLiveData().observe(viewLifecycleOwner) { positionText ->
            binding.galleryIndexTextView.text = positionText
        }
        fViewModel.getCurrentVisibleReviewLiveData().observe(viewLifecycleOwner) { reviewItem ->
            if (reviewItem != null) {
                // Cached so that the like-button handlers can change this item's count and read
                // its review id.
                currentVisibleReviewItem = reviewItem
                reviewItem.let { item ->
                    binding.galleryUserAvatarImageView.context?.let { ctx ->
                        Glide.with(ctx).load(item.userImage)
                            .placeholder(avatarPlaceHolderRes)
                            .error(avatarPlaceHolderRes)
                            .circleCrop()
                            .into(binding.galleryUserAvatarImageView)
                    }
                    binding.galleryUserNameTextView.text = item.userName
                    binding.galleryRatingBar.rating = item.rating?.toFloat() ?: 0.0f
                    binding.galleryReviewContentTextView.text = item.reviewContent
                    binding.galleryDateTextView.text = item.ratingDate
                    // A null likeCount leaves the label as it was.
                    item.likeCount?.let {
                        binding.galleryLikeButton.text = if (it == 0) "有幫助" else "$it 有幫助"
                    }
                }
                // Background check db for get this record already clicked current button from local or not
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val isThisReviewLiked =
                        PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist(reviewItem.reviewId)
                    withContext(Dispatchers.Main) {
                        binding.galleryLikeButton.isSelected = isThisReviewLiked
                        if (binding.galleryLikeButton.isSelected) {
                            if ((reviewItem.likeCount ?: 0) == 0) {
                                reviewItem.likeCount = 1
                            }
                        }
                        reviewItem.likeCount?.let {
                            binding.galleryLikeButton.text = if (it == 0) "有幫助" else "$it 有幫助"
                        }
                    }
                }
                // New reviews follow the full-screen flag instead of always showing the panel.
                binding.galleryBottomReviewPanel.visibility =
                    if (isBottomReviewPanelVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.galleryArrowImageView.visibility =
                    if (isBottomReviewPanelVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        // After login, the pending like is sent and the visible item's count and button state are
        // updated with the same rules as a direct tap, including never going below zero.
        fViewModel.getIsLoginLiveData().observe(viewLifecycleOwner) { isLogin ->
            if (isLogin) {
                fViewModel.reviewLikeAction?.let { reviewLikeAction ->
                    fViewModel.setLikeOrUnlikeReview(reviewLikeAction)
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (reviewLikeAction.doLike) {
                            currentVisibleReviewItem?.let { item ->
                                item.likeCount = (item.likeCount ?: 0) + 1
                            }
                        } else {
                            val currentLikeCount = currentVisibleReviewItem?.likeCount ?: 0
                            currentVisibleReviewItem?.let { item ->
                                if (currentLikeCount > 0) {
                                    item.likeCount = (item.likeCount ?: 1) - 1
                                }
                            }
                        }
                        currentVisibleReviewItem?.likeCount?.let {
                            binding.galleryLikeButton.text = if (it == 0) "有幫助" else "$it 有幫助"
                        }
                        binding.galleryLikeButton.isSelected = reviewLikeAction.doLike
                    }
                }
            }
        }
        // Operating list data
        fViewModel.getReviewItemListLiveData().observe(viewLifecycleOwner) { list ->
            list?.forEachIndexed { index, xGalleryReviewItem ->
                if (xGalleryReviewItem.imageId == fViewModel.clickedImageId) {
                    // Finds the item whose imageId equals the clicked image id and jumps the pager
                    // to its index, but only when that index differs from the last jump.
                    if (currentViewPagerPosition == null || currentViewPagerPosition != index) {
                        currentViewPagerPosition = index
                        setGalleryStartPosition(index)
                    }
                }
            }
        }
    }

    /**
     * Panel and arrow are hidden while no review items are loaded. Otherwise the item at the
     * visible position is published, and the review observer in initObservers renders it.
     */
    private fun setReviewDescription(visiblePosition: Int) {
        binding.galleryBottomReviewPanel.visibility =
            if (reviewImagesAdapter.snapshot().items.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.galleryArrowImageView.visibility =
            if (reviewImagesAdapter.snapshot().items.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (reviewImagesAdapter.snapshot().items.isNotEmpty()) {
            fViewModel.setCurrentVisibleReviewLiveData(reviewImagesAdapter.snapshot().items[visiblePosition])
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The like button's stroke, icon tint and text all use one color selector chosen by
        // isFromBuy123().
        if (ProjectXInitializedManager.isFromBuy123()) {
            binding.galleryLikeButton.setStrokeColorResource(
                R.color.selector_like_this_review_button_text_color_buy123
            )
            binding.galleryLikeButton.setIconTintResource(
                R.color.selector_like_this_review_button_text_color_buy123
            )
            binding.galleryLikeButton.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.selector_like_this_review_button_text_color_buy123
                )
            )
        } else {
            binding.galleryLikeButton.setStrokeColorResource(
                R.color.selector_like_this_review_button_text_color_pcone
            )
            binding.galleryLikeButton.setIconTintResource(
                R.color.selector_like_this_review_button_text_color_pcone
            )
            binding.galleryLikeButton.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.selector_like_this_review_button_text_color_pcone
                )
            )
        }

        XLog.d(TAG, "onActivityCreated: getProductDisplayId=${fViewModel.productDisplayId}")
        // A product display id selects the paged review adapter and starts its fetch. Without one,
        // the plain image adapter is used and scrolled to the clicked index.
        binding.galleryImagesViewPager2.apply {
            if (!fViewModel.productDisplayId.isNullOrBlank()) {
                adapter = reviewImagesAdapter
                fetchReviewImageData(fViewModel.productDisplayId, fViewModel.reviewInfo)
            } else {
                adapter = imagesAdapter
                imagesAdapter.scrollToPosition(fViewModel.clickedImageIndex)
            }
        }
        // The index is seeded before the observers attach, and the listeners come last, so the
        // adapter is already chosen when the page callback and data observer are registered.
        initCurrentVisibleImageIndex()
        initObservers()
        initListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding must be set here before anything reads the binding property.
        _binding = XprojUnboxPhotoFragmentBinding.inflate(inflater, container, false)
        XLog.d(TAG, "onCreateView")
        return binding.root.rootView
    }

    /**
     * Full-screen toggle: the header, arrow, review panel and overlay frames all follow the one
     * flag together.
     */
    override fun onGalleryImageClicked() {
        // Change header to gone
        isBottomReviewPanelVisible = !isBottomReviewPanelVisible
        binding.apply {
            headerBar.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
            galleryArrowImageView.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
            galleryBottomReviewPanel.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
            bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * With the id cleared, later page selections take the manual-swipe branch that shifts the
     * counter.
     */
    override fun onGalleryImageTouched() {
        // Forget the initially clicked image once the user touches the gallery
        fViewModel.clickedImageId = null
    }

    /**
     * Swiping is turned off while an image is zoomed, so panning the zoomed image does not change
     * the page.
     */
    override fun onGalleryImageZoomed(isZoom: Boolean) {
        binding.galleryImagesViewPager2.isUserInputEnabled = !isZoom
        XLog.d("XGalleryFragment", "onGalleryImageZoomed: isZoom=$isZoom")
    }

    /**
     * Only logs the position; nothing else is updated here.
     */
    override fun onInitialPositionReceived(initPosition: Int) {
        XLog.w("getClickedImagePosition1", "onInitialPositionReceived initPosition=$initPosition")
    }

    override fun onLongPress() {
        XLog.d("XGalleryFragment", "onLongPress: ")
    }

    /**
     * Unlike onGalleryImageClicked, only the header and the overlay frames are toggled; the review
     * panel and arrow keep their current visibility.
     */
    override fun onOuterGalleryImageClicked() {
        // Change header to gone
        isBottomReviewPanelVisible = !isBottomReviewPanelVisible
        binding.apply {
            headerBar.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
            bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called when the visible review item of the ViewPager changes;
     * refreshes the overlay image frames of that item.
     */
    override fun onVisiblePositionChanged(item: XGalleryReviewItem?) {
        // Each existing frame view is first cleared with an empty path. Each frame URL then reuses
        // the child at the same index or appends a new full-width view. With 3 children and 2
        // URLs, children 0 and 1 get the URLs and child 2 stays cleared.
        binding.galleryBottomReviewPanel.visibility = if (item != null) View.VISIBLE else View.GONE
        binding.galleryArrowImageView.visibility = if (item != null) View.VISIBLE else View.GONE
        lifecycleScope.launch(Dispatchers.Main) {
            (0 until binding.bottomOverlayImageFrameLayout.childCount).forEach { index ->
                val child = binding.bottomOverlayImageFrameLayout.getChildAt(index)
                if (child is ShapeableImageView) {
                    child.setPath("", requireContext())
                }
            }
            item?.imageFrames?.forEachIndexed { index, url ->
                if (index >= binding.bottomOverlayImageFrameLayout.childCount) {
                    val shapeableImageView = ShapeableImageView(requireContext())
                    shapeableImageView.setPath(url, requireContext())
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    shapeableImageView.layoutParams = layoutParams
                    binding.bottomOverlayImageFrameLayout.addView(shapeableImageView)
                } else {
                    binding.bottomOverlayImageFrameLayout[index].let { view ->
                        (view as? ShapeableImageView)?.let {
                            // The view is taken out and put back at the same index after its path
                            // is set.
                            binding.bottomOverlayImageFrameLayout.removeViewAt(index)
                            it.setPath(url, requireContext())
                            binding.bottomOverlayImageFrameLayout.addView(it, index)
                            // Force refresh imageview
                        }
                    }
                }
            }
        }
        // This runs at once, while the frame rebuild above runs in the launched coroutine.
        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    /**
     * Variant for the plain image viewer: the adapter supplies the label text, and the overlay
     * frames are rebuilt the same way.
     */
    override fun onVisiblePositionChanged(indexText: String, item: XGalleryDataXImageViewer?) {
        binding.galleryIndexTextView.text = indexText
        lifecycleScope.launch(Dispatchers.Main) {
            (0 until binding.bottomOverlayImageFrameLayout.childCount).forEach { index ->
                val child = binding.bottomOverlayImageFrameLayout.getChildAt(index)
                if (child is ShapeableImageView) {
                    child.setPath("", requireContext())
                }
            }
            item?.imageFrames?.forEachIndexed { index, url ->
                if (index >= binding.bottomOverlayImageFrameLayout.childCount) {
                    val shapeableImageView = ShapeableImageView(requireContext())
                    shapeableImageView.setPath(url, requireContext())
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    shapeableImageView.layoutParams = layoutParams
                    binding.bottomOverlayImageFrameLayout.addView(shapeableImageView)
                } else {
                    binding.bottomOverlayImageFrameLayout[index].let { view ->
                        (view as? ShapeableImageView)?.let {
                            binding.bottomOverlayImageFrameLayout.removeViewAt(index)
                            it.setPath(url, requireContext())
                            binding.bottomOverlayImageFrameLayout.addView(it, index)
                            // Force refresh imageview
                        }
                    }
                }
            }
        }
        // The overlay follows the full-screen flag, as in the review variant.
        binding.bottomOverlayImageFrameLayout.visibility = if (isBottomReviewPanelVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Takes no arguments, because all gallery state comes from the activity-scoped view model.
         */
        fun newInstance(): UnboxingPhotoFragment = UnboxingPhotoFragment()
    }
}

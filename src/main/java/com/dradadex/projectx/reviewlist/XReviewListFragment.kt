/*
 * Shows a paged, sortable and filterable list of reviews for the product whose display id is held
 * in the view model shared with the host activity. Once the activity is created, the fragment
 * builds the list adapter and watches its load states to switch between the list, an empty-state
 * image and the loading indicator. It then starts a paging fetch. Every sort or filter change
 * cancels the running fetch job and clears the list before new pages are collected. Liked review
 * ids from a persistent database LiveData are pushed into the adapter. A like tapped while logged
 * out is kept in the view model and replayed once the login LiveData reports true.
 */
package com.dradadex.projectx.reviewlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.FragmentReviewListBinding
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.XGalleryDataReviewUnboxImage
import com.dradadex.projectx.reviewlist.adapter.FilterTabItemAdapter
import com.dradadex.projectx.reviewlist.adapter.XReviewListAdapter
import com.dradadex.projectx.room_database.XProjReviewLike
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements both adapter callback interfaces so the filter tabs and the review rows report clicks
 * back to this fragment.
 */
class XReviewListFragment :
    BaseFragment<BaseActivity<BaseViewModel>, XReviewListViewModel, FragmentReviewListBinding>(),
        FilterTabItemAdapter.ReviewFilterCategoryAction,
        XReviewListAdapter.XReviewListAdapterInteractionListener {
    /**
     * Scoped to the host activity, so productDisplayId, the pending like action and the clicked
     * index outlive this fragment's view.
     */
    override val fViewModel: XReviewListViewModel by activityViewModels()
    private var reviewsAdapter: XReviewListAdapter? = null
    /**
     * Selects which sort button is highlighted; the click handlers set it together with sorting so
     * the two stay in step.
     */
    private var isDefaultSort: Boolean = true
    /**
     * Sort key sent with every fetch: "default" or "time".
     */
    private var sorting: String = "default"
    private val direction: String = "desc"
    /**
     * Current filter tab value; compared in onFilterCategoryClicked to skip refetching the same
     * filter.
     */
    private var filter: String = "all"
    private val startPage: Int = 1
    /**
     * Set only when the view model id is non-blank; onFilterCategoryClicked does nothing while it
     * is null.
     */
    private var displayId: String? = null
    /**
     * The coroutine collecting the current paging stream; cancelled before each new fetch so only
     * one stream feeds the adapter.
     */
    private var job: Job? = null

    /**
     * Throws through !! if read before onCreateView sets _binding.
     */
    val binding: FragmentReviewListBinding
        get() = _binding!! as FragmentReviewListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All list setup below runs only when productDisplayId is non-null; otherwise only the
        // login observer at the end is registered.
        fViewModel.productDisplayId?.let { displayId ->
            if (displayId.isBlank()) {
                // A blank id leaves the screen, but the adapter and observers below are still
                // created for this view.
                findNavController().navigateUp()
            } else {
                 this.displayId = displayId
                fetchReviewData(displayId, sorting, direction, filter, startPage)
            }

            // The login flag is read once here; later login changes reach the adapter through
            // updateLikedReviewList and the replay below.
            reviewsAdapter = XReviewListAdapter(
                requireContext(),
                viewLifecycleOwner.lifecycleScope,
                ProjectXInitializedManager.xCookieManager?.isLogin == true,
                fViewModel.productDisplayId,
                fViewModel.productContractId,
                resources.displayMetrics.widthPixels
            ).apply {
                setSiteType(ProjectXInitializedManager.isFromBuy123())
                callback = this@XReviewListFragment
            }

            binding.reviewListPageRecyclerView.apply {
                adapter = reviewsAdapter
                // No item animator, so in-place updates such as like counts redraw without change
                // animations.
                itemAnimator = null
                setHasFixedSize(true)
            }

            // collectLatest cancels the running branch when a newer load state arrives, including
            // the 200 ms delay below.
            viewLifecycleOwner.lifecycleScope.launch {
                reviewsAdapter?.loadStateFlow?.collectLatest { loadStates ->
                    when (val refreshState = loadStates.refresh) {
                        is LoadState.Loading -> {
                            // While refreshing, the list and both empty-state views are hidden and
                            // only the loading indicator shows.
                            binding.reviewListPageRecyclerView.visibility = View.GONE
                            binding.reviewListPageEmptyImageView.visibility = View.GONE
                            binding.reviewListPageEmptyTextView.visibility = View.GONE
                            fViewModel.showLoading()
                        }
                        is LoadState.NotLoading -> {
                            binding.reviewListPageRecyclerView.visibility = View.VISIBLE
                            // If another state arrives during this pause, this branch is cancelled
                            // before hideLoading and the empty check run.
                            delay(200)
                            fViewModel.hideLoading()
                            // itemCount 0 means the refresh returned no reviews: the sorting tab
                            // and list are hidden and the empty image and text are shown; with 3
                            // items the reverse holds.
                            val isEmpty = reviewsAdapter?.itemCount == 0
                            binding.reviewListPageSortingTab.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            binding.reviewListPageRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            binding.reviewListPageEmptyImageView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                            binding.reviewListPageEmptyTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                            // The empty image depends on which site the module is running for.
                            if (ProjectXInitializedManager.isFromBuy123()) {
                                binding.reviewListPageEmptyImageView.setImageResource(R.drawable.ic_review_list_empty_buy123)
                            } else {
                                binding.reviewListPageEmptyImageView.setImageResource(R.drawable.ic_review_list_empty_pcone)
                            }
                        }
                        is LoadState.Error -> { //manually calculate itemCount.
                            XLog.d("loadStateFlowMonitor", "2 , refresh is LoadState.Error")
                            // Applies the same empty toggle as NotLoading, but at once and without
                            // touching the loading indicator.
                            val isEmpty = reviewsAdapter?.itemCount == 0
                            binding.reviewListPageSortingTab.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            binding.reviewListPageRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                            binding.reviewListPageEmptyImageView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                            binding.reviewListPageEmptyTextView.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        }
                        else -> { // Handle other states or ignore
                            XLog.d("loadStateFlowMonitor", "5 else")
                        }
                    }
                }
            }

            // Each emission with filter options rebuilds the filter tab adapter; the item
            // decoration is given the option count.
            fViewModel.getReviewDataLiveData().observe(viewLifecycleOwner) { data ->
                data?.filters?.options?.let { reviewFilterOptions ->
                    binding.reviewListPageHeaderFilterTab.apply {
                        //添加ItemDecoration
                        addItemDecoration(RvSpaceItemDecoration(reviewFilterOptions.size))
                        adapter = FilterTabItemAdapter(reviewFilterOptions).apply {
                            this.setSiteType(ProjectXInitializedManager.isFromBuy123())
                            listener = this@XReviewListFragment
                        }
                    }
                }
            }

            // Highlights the default sort button before any click.
            updateSortingTabStatus()
            // Tapping a sort button refetches from startPage with the current filter, even when
            // that sort is already active.
            binding.reviewListPageSortingAuto.setOnClickListener {
                isDefaultSort = true
                updateSortingTabStatus()
                sorting = "default"

                fetchReviewData(displayId, sorting, direction, filter, startPage)
                ItemTrackingManager.sendClickToSortRating("a_itemRating_${sorting}")
            }

            binding.reviewListPageSortingByTime.setOnClickListener {
                isDefaultSort = false
                updateSortingTabStatus()
                sorting = "time"

                fetchReviewData(displayId, sorting, direction, filter, startPage)
                ItemTrackingManager.sendClickToSortRating("a_itemRating_${sorting}")
            }

            // Reads liked reviews for this product's display id from the local database as
            // LiveData.
            val likedReviewsLiveData: LiveData<List<XProjReviewLike>> = PersistentDbRepository.reviewRepo.getLikedReviewsLiveData(displayId)
            likedReviewsLiveData.observe(viewLifecycleOwner) { likedReviewList ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { //effect on main dispatcher.
                    val likedList = arrayListOf<String>().apply {
                        likedReviewList.forEach {
                            XLog.d("XReviewListFragment222", "getReviewsLiveData, reviewId=" + it.reviewId)
                            this.add(it.reviewId)
                        }
                    }
                    reviewsAdapter?.updateLikedReviewList(ProjectXInitializedManager.xCookieManager?.isLogin == true, likedList)
                }
            }
        }

        // Registered even when there is no display id; on login, a like stored by
        // onReviewLikeButtonClicked is sent and applied to the row at the stored index.
        fViewModel.getIsLoginLiveData().observe(viewLifecycleOwner) { isLogin: Boolean? ->
            XLog.d("XReviewListFragment", "getIsLoginLiveData, isLogin=$isLogin")
            if (isLogin == true) {
                fViewModel.getReviewLikeAction()?.let { likeAction ->
                    fViewModel.setLikeOrUnlikeReview(likeAction)
                    reviewsAdapter?.updateItemLikeCount(fViewModel.getClickedReviewIndex(), likeAction.doLike)
                }
            }
        }
    }

    /**
     * Restarts paging: the list is cleared first, the old collection is cancelled, and a new
     * stream is requested with page size 10 from startPage.
     */
    private fun fetchReviewData(
        displayId: String,
        sorting: String,
        direction: String,
        filter: String,
        startPage: Int
    ) {
        // The non-suspending submitData overload, so the list clears right away before the new
        // stream starts.
        reviewsAdapter?.submitData(lifecycle, PagingData.empty())
        job?.cancel()
        // submitData suspends while the stream is active, so this job runs until it is cancelled
        // by the next fetch or by the view lifecycle.
        job = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Start new job
            fViewModel.getReviewListLiveData(
                displayId, 10, startPage, sorting, direction, filter
            ).collect { pagingData ->
                reviewsAdapter?.submitData(pagingData)
            }
        }
    }

    /**
     * Exactly one of the two sort buttons is selected at a time.
     */
    private fun updateSortingTabStatus() {
        binding.reviewListPageSortingAuto.isSelected = isDefaultSort
        binding.reviewListPageSortingByTime.isSelected = !isDefaultSort
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, so the view has no parent yet.
        _binding = FragmentReviewListBinding.inflate(inflater, container, false)
        // A view event is sent on every view creation, including returns from the back stack.
        ItemTrackingManager.sendViewItemRating()
        // With no parent, rootView is binding.root itself.
        return binding.root.rootView
    }

    override fun onFilterCategoryClicked(filter: String) {
        // Tapping the already active filter does nothing; a new value refetches from startPage
        // with the current sort.
        if (this.filter != filter) {
            this.filter = filter
            XLog.w("MonitorReviewData", "XReviewListFragment onFilterCategoryClicked, this.filter=$filter")

            displayId?.let {
                fetchReviewData(it, sorting, direction, this.filter, startPage)
            }
        }
    }

    override fun onReviewImageClicked(
        displayId: String?,
        contractId: String?,
        clickedImagePosition: Int,
        clickedImageId: String,
        pageNumber: Int,
        imageIndex: Int,
        imgUrl: String
    ) {
        XLog.i(
            "MonitorClickedImage",
            "onReviewImageClicked, clickedImagePosition=$clickedImagePosition " +
                    ",imageIndex=$imageIndex ,pageNumber=$pageNumber " +
                    ",clickedImageId=$clickedImageId ,imgUrl=$imgUrl"
        )
        ItemTrackingManager.sendClickRatingImg(
            "itemRating",
            "a_itemRating_img"
        )
        // The gallery gets the current filter, page number, image indices and the total review
        // count from the view model, so it can page through the same filtered set.
        val intent = Intent(context, XGalleryContainerActivity::class.java)
        intent.putExtra(
            "xgallery_data", XGalleryDataReviewUnboxImage(
                displayId.orEmpty(),
                contractId.orEmpty(),
                clickedImagePosition,
                filter,
                pageNumber,
                clickedImageId,
                fViewModel.getTotalReviewCount(),
                imageIndex
            )
        )
        context?.startActivity(intent)
    }

    override fun onReviewLikeButtonClicked(clickedIndex: Int, reviewId: String,
        doLike: Boolean, displayId: String, contractId: String) {
        // When logged in, the like or unlike is sent through the view model and the row's count is
        // updated at once. Otherwise the action and row index are stored, and the login page
        // opens; the login observer above replays the stored action.
        if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
            fViewModel.setLikeOrUnlikeReview(clickedIndex,
                PendingActionsDoReviewLike(reviewId, doLike, displayId, contractId)
            )
            reviewsAdapter?.updateItemLikeCount(clickedIndex, doLike)
        } else {
            fViewModel.onLikeReviewClickedButNotLoginYet(
                clickedIndex, PendingActionsDoReviewLike(reviewId, doLike, displayId, contractId))
            DeeplinkHandler.openLoginPage(context, Constants.flag_order_login)
        }
    }
}

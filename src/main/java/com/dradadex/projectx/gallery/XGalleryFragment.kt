/*
 * Shows the gallery images as a swipeable pager above a thumbnail strip, both built from the image
 * list in the activity-scoped XGalleryViewModel. The view model's visible position is the one
 * value both views follow. Page swipes, thumbnail taps and horizontal flings on the centre image
 * all write it, and its observer moves the pager, scrolls the strip and updates the "n/total"
 * text. onRowItemClicked also turns zooming into locking the pager and a downward fling into
 * closing the activity.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.databinding.XprojGalleryFragmentBinding
import com.dradadex.projectx.generic_adapter.GalleryBottomImageAdapter
import com.dradadex.projectx.generic_adapter.GalleryCenterImageAdapter
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.generic_adapter.row_item.XGalleryBottomImageRowItem
import com.dradadex.projectx.generic_adapter.row_item.XGalleryCenterImageRowItem
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.XGestureImageView

class XGalleryFragment : BaseFragment<BaseActivity<BaseViewModel>, XGalleryViewModel, XprojGalleryFragmentBinding>(),
    XGestureImageView.OnLongPressListener,
    GenericRowItemInterface.Callback {

    companion object {
        fun newInstance() = XGalleryFragment()
    }
    /**
     * activityViewModels() returns the activity's instance, which already holds the images and
     * start position copied from the intent.
     */
    override val fViewModel: XGalleryViewModel by activityViewModels()

    /**
     * Both adapters start empty and are filled once by prepareImageData; this fragment receives
     * their row actions.
     */
    private val viewPager2Adapter: GalleryCenterImageAdapter by lazy {
        GalleryCenterImageAdapter(arrayListOf(), this, lifecycleScope)
    }

    private val bottomImagesAdapter by lazy {
        GalleryBottomImageAdapter(arrayListOf(), this, lifecycleScope)
    }


    /**
     * Throws when _binding is null, so read it only while the view exists.
     */
    val binding: XprojGalleryFragmentBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = XprojGalleryFragmentBinding.inflate(inflater, container, false)

        return binding.root.rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adapters get their data before the observers are registered, so a replayed visible
        // position has pages to move to; listeners come last.
        initView()
        initObservers()
        initListeners()
    }

    private fun initListeners() {
        binding.galleryImagesViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                // With position 2 and five images the text reads 3/5; with no image list it reads
                // 3/.
                fViewModel.setPositionTextLiveData(
                    "${(position + 1)}/${fViewModel.xGalleryFragmentImageList?.size ?: ""}"
                )

                bottomImagesAdapter.updateRowItem(position)
                updateCenterImageRowItem(position)

                // getOrNull blanks the name when the name list is missing or shorter than the
                // image list.
                binding.imageName.text = fViewModel.xGalleryFragmentNameList?.getOrNull(position) ?: ""
                // Writing the position fires the observer below, which keeps the strip and the
                // text in step with the swipe.
                fViewModel.setVisiblePositionLiveData(position)

            }
        })
    }

    private fun initObservers() {
        fViewModel.getVisiblePositionLiveData().observe(viewLifecycleOwner) { position ->

            fViewModel.setPositionTextLiveData(
                "${position + 1}/${fViewModel.xGalleryFragmentImageList?.size ?: ""}"
            )
            binding.galleryImagesViewPager2.currentItem = position

            //viewPager滑動時, 小圖片需跟著滑到對應的位置, 並且符合 key alignment 66
            val bottomImagesRvLayoutManager = binding.galleryBottomImagesRv.layoutManager


            if (bottomImagesRvLayoutManager is LinearLayoutManager) {
                // Places the selected thumbnail 66 dp from the strip's start edge rather than
                // merely scrolling it into view.
                bottomImagesRvLayoutManager.scrollToPositionWithOffset(position, Utils.dpToPx(66))
            }
        }

        fViewModel.getPositionTextLiveData().observe(viewLifecycleOwner) {
            binding.galleryIndexTextView.text = it
        }
    }

    private fun initView() {
        binding.galleryImagesViewPager2.adapter = viewPager2Adapter
        binding.galleryBottomImagesRv.apply {
            setHasFixedSize(true)
            adapter = bottomImagesAdapter
        }
        prepareImageData()
    }

    private fun prepareImageData() {
        val centerImageDataset: ArrayList<XGalleryCenterImageRowItem> = arrayListOf()
        val bottomImageDataset: ArrayList<XGalleryBottomImageRowItem> = arrayListOf()

        // Each image yields one pager item and one thumbnail, so both adapters share indexes with
        // the pager; a null list leaves both empty.
        fViewModel.xGalleryFragmentImageList?.forEach {
            centerImageDataset.add(XGalleryCenterImageRowItem(it))

            bottomImageDataset.add(XGalleryBottomImageRowItem(it))
        }

        XLog.d("prepareImageData", "bottomImageDataset.size=${bottomImageDataset.size}")

        viewPager2Adapter.setData(centerImageDataset)
        bottomImagesAdapter.setData(bottomImageDataset)

        // Marks the first thumbnail before any page has been selected.
        bottomImagesAdapter.updateRowItem(0)
    }

    override fun onRowItemClicked(rowAction: GenericRowAction) {

        when (rowAction) {
            is GenericRowAction.OnGalleryBottomImageRowClicked -> {
                fViewModel.setVisiblePositionLiveData(rowAction.position)
            }
            is GenericRowAction.OnGalleryCenterImageRowZoomed -> {
                XLog.i("XGalleryFragment", "onRowItemClicked, isZoom=${rowAction.isZoom}")
                // While zoomed, pager swiping is off, so drags pan the image instead of changing
                // page.
                binding.galleryImagesViewPager2.isUserInputEnabled = !rowAction.isZoom
            }
            is GenericRowAction.OnGalleryCenterImageHorizontalFling -> {
                XLog.i("XGalleryFragment", "OnGalleryCenterImageFling, isScrollToLeft=${rowAction.isUserSwipeToRight}")
                // A fling is ignored when no position is stored. A right swipe goes back and a
                // left one forward, bounded by the adapter: at 0 a right swipe does nothing, and
                // with five items at 4 a left swipe does nothing.
                fViewModel.getVisiblePositionLiveData().value?.let { visiblePosition ->

                    if (
                        ((rowAction.isUserSwipeToRight && visiblePosition > 0) ||
                                (!rowAction.isUserSwipeToRight && visiblePosition < viewPager2Adapter.itemCount - 1))
                    ) {
                        val pos = if (rowAction.isUserSwipeToRight) {
                            visiblePosition - 1
                        } else {
                            visiblePosition + 1
                        }
                        fViewModel.setVisiblePositionLiveData(pos)
                    }
                }


            }
            is GenericRowAction.OnGalleryCenterImageVerticalFling -> {
                // Only a downward fling closes the gallery; an upward one is ignored.
                if (rowAction.isUserSwipeDown) {
                    requireActivity().finish()
                }
            }
            // The search filter rows are not shown in the gallery.
            else -> {}
        }
    }

    private fun updateCenterImageRowItem(position: Int) {
        // Posting keeps the rebind out of RecyclerView's layout or scroll pass, where adapter
        // notifications are rejected.
        binding.galleryImagesViewPager2.post {
            viewPager2Adapter.notifyItemChanged(position)
        }

    }

    override fun onLongPress() {
    }

}

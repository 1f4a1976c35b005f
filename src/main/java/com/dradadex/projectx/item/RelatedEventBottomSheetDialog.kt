package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetItemRelatedeventBinding
import kotlinx.coroutines.launch

/**
 * The rewards or events of one commodity (arguments displayId, type "rewards" | "events"), from
 * GET /commodity/{displayId}/rewards: a pager whose first page lists them; a tapped row opens its
 * contents on the second page.
 */
class RelatedEventBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, RelatedEventBottomSheetViewModel, BottomsheetItemRelatedeventBinding>() {

    override val fViewModel: RelatedEventBottomSheetViewModel
        get() = ViewModelProvider(this)[RelatedEventBottomSheetViewModel::class.java]

    private val binding: BottomsheetItemRelatedeventBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_item_relatedevent, container, false)

        val displayId = arguments?.getString("displayId").orEmpty()
        val type = arguments?.getString("type")

        // The view model hides the loading only on failure; a posted answer hides it here.
        fViewModel.rewards.observe(viewLifecycleOwner) { rewards ->
            fViewModel.hideLoading()
            val adapter = RelatedEventBottomSheetViewPagerAdapter(rewards, viewLifecycleOwner.lifecycleScope, type)
            adapter.setEventListener(object : RelatedEventBottomSheetViewPagerAdapter.MyEventListener {
                override fun onEventOccurred() {
                    // The adapter keeps the row's contents right after this call, before the page is bound again.
                    adapter.notifyItemChanged(1)
                    binding.relatedEventViewPager.currentItem = 1
                }
            })
            binding.relatedEventViewPager.adapter = adapter
        }

        fViewModel.showLoading()
        lifecycleScope.launch {
            fViewModel.getRewards(displayId)
        }
        return binding.root
    }
}

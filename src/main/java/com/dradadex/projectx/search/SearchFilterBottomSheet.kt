/*
 * Bottom sheet that lists the v2 filter sections from the activity-scoped search view model. It
 * observes the section list, the changed-value signal and the result count on the view's
 * lifecycle. Choices and clear-all are passed to the parent XProjSearchFragment, which runs the
 * search; the confirm button only closes the sheet.
 */
package com.dradadex.projectx.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetSearchFilterBinding
import com.dradadex.projectx.search.adapter.FilterItemAction
import com.dradadex.projectx.search.adapter.V2SearchFilterSectionAdapter
import com.dradadex.projectx.utils.onSingleClick

/**
 * The v2 filter sheet of the search result page: every filter section of the keyword, opened at
 * sectionPosition (the argument "sectionPosition") when a bar label was tapped. Choices go to the fragment
 * that shows the sheet (a V2SearchFilterItemListener), which searches at once; the confirm button shows the
 * result count and closes the sheet.
 */
class SearchFilterBottomSheet : BaseBottomSheetDialog<XProjSearchActivity, XProjSearchViewModel, BottomsheetSearchFilterBinding>() {

    /**
     * Throws unless the sheet was shown from an XProjSearchFragment's child fragment manager.
     */
    private val fragment: XProjSearchFragment get() = requireParentFragment() as XProjSearchFragment
    /**
     * Null when the argument is absent or not an Int, and the list is then not scrolled.
     */
    private val sectionPosition: Int? get() = arguments?.get("sectionPosition") as? Int

    /**
     * Shared with the search page, so the filter helper and the result count are the page's own.
     */
    override val fViewModel: XProjSearchViewModel by activityViewModels()
    private val binding: BottomsheetSearchFilterBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BottomsheetSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sectionAdapter = V2SearchFilterSectionAdapter(lifecycleScope, fragment)
        binding.searchFilterRv.adapter = sectionAdapter
        fViewModel.v2FilterHelper().filterV2BottomSheetLiveData.observe(viewLifecycleOwner) { sections ->
            sectionAdapter.setData(sections)
            // Runs on every emission, so republishing the sections, for example after clear all,
            // scrolls back to the tapped section.
            sectionPosition?.let { (binding.searchFilterRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(it, 0) }
        }
        fViewModel.v2FilterHelper().v2FilterChangedValueLiveData.observe(viewLifecycleOwner) {
            // Rebinds every row, not only the section that changed.
            sectionAdapter.notifyItemRangeChanged(0, sectionAdapter.itemCount)
        }
        fViewModel.getBottomSheetTotalResultCountLiveData().observe(viewLifecycleOwner) { count ->
            binding.searchFilterConfirmButton.text = "查看 $count 件商品"
        }
        binding.searchFilterClearAllButton.onSingleClick(lifecycleScope) {
            // clearAll republishes the sections before the search runs, which resets this sheet's
            // list through the observer above.
            fViewModel.v2FilterHelper().clearAll()
            fragment.onSearchFilterBottomSheetAction(FilterItemAction.DoFilterSearch)
        }
        // Only closes the sheet; the search already ran as each choice was made.
        binding.searchFilterConfirmButton.onSingleClick(lifecycleScope) { dismiss() }
    }
}

/*
 * Opens a list sheet, shows loading and asks the view model for the commodity's shipping methods.
 * The observer hides loading, fills in each method's site and data source, and hands the methods
 * to the adapter. Order matters: the observer is registered before the request so the result is
 * not missed, and loading ends either in the observer or, on failure, in the view model.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetListBinding
import kotlinx.coroutines.launch

/**
 * The shipment and distribution sheet of the item page (arguments displayId, source_site,
 * dataSource): how the commodity ships and when it arrives.
 */
class ItemShipmentAndDistributionBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, ItemShippingBottomSheetDialogViewModel, BottomsheetListBinding>() {

    /**
     * Returns the same view model instance on every access while the sheet lives.
     */
    override val fViewModel: ItemShippingBottomSheetDialogViewModel
        get() = ViewModelProvider(this)[ItemShippingBottomSheetDialogViewModel::class.java]

    private val adapter by lazy { ItemShippingInfoBottomSheetDialogAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<BottomsheetListBinding>(inflater, R.layout.bottomsheet_list, container, false)
        _binding = binding
        binding.bottomSheetTitleLayout.titleTxt.setText(R.string.item_shipment_and_distribution)
        binding.bottomSheetTitleLayout.closeImg.setOnClickListener { dismiss() }
        binding.bottomSheetRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetRecyclerview.adapter = adapter
        // Read once here and captured by the observer below.
        val sourceSite = arguments?.getString("source_site")
        val dataSource = arguments?.getString("dataSource")
        fViewModel.shippingAndShipmentData.observe(viewLifecycleOwner) { data ->
            fViewModel.hideLoading()
            // A null methods list leaves the sheet's list as it was.
            data.methods?.let { methods ->
                // The methods are told in the words of the commodity's own site and data source.
                methods.forEach { it.sourceSite = it.sourceSite ?: sourceSite; it.dataSource = it.dataSource ?: dataSource }
                adapter.setShipmentList(methods)
            }
        }
        fViewModel.showLoading()
        // A missing displayId is sent as an empty string.
        lifecycleScope.launch { fViewModel.getShippingAndShipmentInfo(arguments?.getString("displayId").orEmpty()) }
        return binding.root
    }
}

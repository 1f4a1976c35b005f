/*
 * Shows a bottom sheet listing shipping info for the item named by the "displayId" argument.
 * onCreateView inflates the binding, starts the load through the view model in a coroutine,
 * observes the view model's LiveData and wires the list. The binding must be assigned before
 * setUpView runs or before binding.root is returned.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetListBinding
import kotlinx.coroutines.launch

class ItemShipppingInfoBottomSheetDialog :
    BaseBottomSheetDialog<
        ItemActivity,
        ItemShippingBottomSheetDialogViewModel,
        BottomsheetListBinding,
    >() {
    /**
     * ViewModelProvider returns the same instance from this dialog's store on each access, so the
     * loading calls, the request and the observer all share one view model.
     */
    override val fViewModel: ItemShippingBottomSheetDialogViewModel
        get() = ViewModelProvider(this)[ItemShippingBottomSheetDialogViewModel::class.java]

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: BottomsheetListBinding get() = _binding!! as BottomsheetListBinding

    private val TAG =
        ItemShipmentAndDistributionBottomSheetDialog::class.java.simpleName

    private val itemShippingInfoBottomSheetDialogAdapter by lazy {
        ItemShippingInfoBottomSheetDialogAdapter()
    }

    var displayId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.bottomsheet_list,
                container,
                false,
            )


        // A missing argument becomes an empty id, which is passed to the request unchanged.
        displayId = arguments?.getString("displayId").orEmpty()

        loadShipmentInfo()

        // Each emission hides the loading indicator. A null methods list leaves the adapter's
        // current rows as they are.
        fViewModel.shippingAndShipmentData.observe(viewLifecycleOwner) { shippingAndShipmentData ->
            Log.i(TAG, "initObserver: shippingAndShipmentData " + shippingAndShipmentData)
            fViewModel.hideLoading()

            shippingAndShipmentData.methods?.let {
                itemShippingInfoBottomSheetDialogAdapter.setShipmentList(it)
            }
        }

        setUpView()

        return binding.root
    }

    private fun loadShipmentInfo() {
        fViewModel.showLoading()
        // Runs in the dialog's lifecycle scope, so the request is cancelled when the dialog is
        // destroyed.
        lifecycleScope.launch {
            fViewModel.getShippingAndShipmentInfo(displayId)
        }
    }

    private fun setUpView() {
        binding.bottomSheetRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.bottomSheetRecyclerview.adapter = itemShippingInfoBottomSheetDialogAdapter

        binding.bottomSheetTitleLayout.titleTxt.text = "運費資訊"
        binding.bottomSheetTitleLayout.closeImg.setOnClickListener {
            dismiss()
        }
    }

    private var mView: View? = null
}

/*
 * Shows the checkout's shipments and, on confirm, publishes the chosen shipment's display data and
 * notifies a callback. The adapter talks to this sheet through DeliveryMethodAdapterCallback:
 * onSelectDeliveryMethod records the shipment in selectedShipment, and updateNotice shows that
 * row's notice. The OnValueCallback moves selectPosition. Confirm acts only once a shipment has
 * been recorded.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.BottomsheetDeliverBinding
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Shipment

/**
 * The delivery method sheet of checkout: the checkout's shipments in a single-choice list (the one
 * chosen before is ticked); confirm hands the ticked one to the checkout page and closes the sheet.
 */
class DeliveryMethodBottomSheet :
    BaseBottomSheetDialog<CheckOutActivity, CheckOutViewModel, BottomsheetDeliverBinding>(),
    DeliveryMethodAdapterCallback {

    /**
     * Activity-scoped, so checkoutInfo and the current delivery method are those of the checkout
     * page's model.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    /** Who gets the confirmed method; when unset (opened through navigation), the checkout page beside the sheet. */
    var deliveryMethodBottomSheetCallback: DeliveryMethodBottomSheetCallback? = null

    private val binding get() = _binding!!
    private val deliveryAdapter = CheckoutDeliveryAdapter()
    private var selectedShipment: Shipment? = null

    override val selectPaymentMethod: PaymentMethod?
        get() = fViewModel.selectPaymentMethod.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BottomsheetDeliverBinding.inflate(inflater, container, false)
        binding.tvDeliverTitle.text = getString(R.string.delivery_method_title)
        val shipments = fViewModel.checkoutInfo.value?.shipments.orEmpty()
        deliveryAdapter.deliveryCallback = this
        // A tap moves selectPosition and redraws the row selected before; an old value of -1 means
        // there is no row to redraw.
        deliveryAdapter.callback = object : OnValueCallback<Int>() {
            override fun getValue(value: Int) {
                val old = deliveryAdapter.selectPosition
                deliveryAdapter.selectPosition = value
                if (old >= 0) deliveryAdapter.notifyItemChanged(old)
            }
        }
        deliveryAdapter.deliveryMethodList = shipments
        // Preselects the shipment whose non-null type equals the current method's type. Shipments
        // with a null type never match, and with no match or no current method the position is -1,
        // so no row starts selected.
        deliveryAdapter.selectPosition =
            shipments.indexOfFirst { it.type != null && it.type == fViewModel.selectDeliveryMethod.value?.type }
        binding.rvDeliverMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDeliverMethods.adapter = deliveryAdapter
        binding.btnDeliverConfirm.setOnClickListener { confirm() }
        return binding.root
    }

    private fun confirm() {
        // Confirm does nothing until the adapter has reported a shipment through
        // onSelectDeliveryMethod.
        val shipment = selectedShipment ?: return
        fViewModel.deliveryMethodDatabindModel.value =
            shipment.getDeliveryMethodDataBindData(mContext, fViewModel.checkoutInfo.value?.shipmentWording)
        // An explicitly set callback wins. Otherwise the first fragment in the same fragment
        // manager that implements the interface gets the shipment. With neither, the choice
        // reaches the app only through deliveryMethodDatabindModel.
        val callback = deliveryMethodBottomSheetCallback
            ?: parentFragmentManager.fragments.filterIsInstance<DeliveryMethodBottomSheetCallback>().firstOrNull()
        callback?.onDeliveryMethodBottomSheetConfirm(shipment)
        dismiss()
    }

    override fun onSelectDeliveryMethod(shipment: Shipment) {
        selectedShipment = shipment
    }

    /**
     * Hides the notice when the row has a blank or null notice, or when position lies outside the
     * list.
     */
    override fun updateNotice(position: Int) {
        val notice = deliveryAdapter.deliveryMethodList.getOrNull(position)?.shipmentNotice
        binding.tvDeliverNotice.text = notice
        binding.tvDeliverNotice.visibility = if (notice.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

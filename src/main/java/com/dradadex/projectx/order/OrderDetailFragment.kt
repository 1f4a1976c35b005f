/*
 * Shows one order's detail. When the view is created it sends the view-order tracking event,
 * stores the order number in the fragment-scoped view model and starts the load. The view model's
 * ordersInfo LiveData then drives showOrder, which builds a new sectioned adapter for each value
 * it receives. Sections are added in a fixed order, and the optional ones appear only when their
 * data is present.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderDetailBinding
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.order.adapter.OrderDetailInfoSection
import com.dradadex.projectx.order.adapter.OrderDetailInvoiceSection
import com.dradadex.projectx.order.adapter.OrderDetailOverseaExtraFeesSection
import com.dradadex.projectx.order.adapter.OrderDetailPaymentSection
import com.dradadex.projectx.order.adapter.OrderDetailProductsSection
import com.dradadex.projectx.order.adapter.OrderDetailReceiverSection
import com.dradadex.projectx.order.adapter.OrderDetailVoucherButtonSection
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.coroutines.launch

/**
 * One order's detail (GET /orders/info/{order_no}, argument "order_no"): the sections of
 * order/adapter, in the order info, products, receiver, invoice, payment, oversea fees, voucher button.
 */
class OrderDetailFragment : BaseFragment<OrderListActivity, OrderDetailViewModel, FragmentOrderDetailBinding>() {

    /**
     * Scoped to this fragment, so the loaded order is dropped when the fragment is destroyed and
     * is not shared with the list page.
     */
    override val fViewModel: OrderDetailViewModel by viewModels()

    /**
     * Throws while _binding is null, so read it only after the inflation in onCreateView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = fViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.recyclerOrderInfo.layoutManager = LinearLayoutManager(requireContext())
        // Observed before the load starts. A value the view model already holds, for example after
        // the view is recreated, is delivered again and redraws the list.
        fViewModel.ordersInfo.observe(viewLifecycleOwner) { showOrder(it) }

        // A missing argument becomes an empty string, which is still stored and requested.
        val orderNo = arguments?.getString("order_no").orEmpty()
        // A missing ref is sent as an empty string.
        OrderTrackingManager.sendViewOrderDetail(arguments?.getString("ref").orEmpty())
        fViewModel.storeOrderNo(orderNo)
        // Runs on the fragment's lifecycleScope, not the view's. It runs again each time the view
        // is recreated, so coming back to this page fetches the order again and resends the
        // tracking event above.
        lifecycleScope.launch { fViewModel.getOrderDetailInfo(orderNo) }
        return binding.root
    }

    private fun showOrder(info: OrdersInfo?) {
        // False when info is null.
        binding.orderSourceIsBuy123 = info?.source == "buy123"
        val scope = viewLifecycleOwner.lifecycleScope
        // Each emission gets a new adapter that replaces the old one. For null info the adapter
        // stays empty, which clears the list.
        val sections = SectionedRecyclerViewAdapter()
        if (info != null) {
            sections.addSection(OrderDetailInfoSection(info.orderInfo, scope))
            sections.addSection(OrderDetailProductsSection(info.commodities.orEmpty(), scope))
            sections.addSection(OrderDetailReceiverSection(info.receiver, scope))
            sections.addSection(OrderDetailInvoiceSection(info.invoice, scope))
            sections.addSection(OrderDetailPaymentSection(info.payment))
            // Added only for a non-null, non-empty list; an empty list adds no section.
            info.overseaExtraFees?.takeIf { it.isNotEmpty() }?.let { sections.addSection(OrderDetailOverseaExtraFeesSection(it, scope)) }
            info.voucherButton?.let { sections.addSection(OrderDetailVoucherButtonSection(it, scope)) }
        }
        binding.recyclerOrderInfo.adapter = sections
    }
}

/*
 * Pages the member's orders into a PagingDataAdapter and shows an empty message when loading ends
 * with no rows. The view model is shared at activity scope. It supplies orderStatus, which picks
 * the pending list or the full list, and a one-shot orderNo that comes from a deeplink. The
 * adapter is held by the fragment rather than the view, so its load-state listener is registered
 * again each time the view is created. Navigation goes through the host activity as
 * OrderNavigation.
 */
package com.dradadex.projectx.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentOrderListMainBinding
import com.dradadex.projectx.databinding.RowOrderListBinding
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.order.adapter.OrderItemAdatper
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The start page of the orders graph: the member's orders, page by page (ordersAll, or ordersPendingAll
 * when the page was opened with orderStatus "pending"). A tap opens the order's detail; an orderNo
 * from a deeplink opens that order's detail at once.
 */
class OrderListMainFragment : BaseFragment<OrderListActivity, OrderListMainViewModel, FragmentOrderListMainBinding>() {

    /**
     * Activity-scoped, so orderStatus and orderNo set elsewhere in the activity are seen here and
     * outlive this view.
     */
    override val fViewModel: OrderListMainViewModel by activityViewModels()

    private val binding get() = _binding!!

    /**
     * Null when the host is not an OrderNavigation; every navigation call is then skipped.
     */
    private val orderNavigation get() = activity as? OrderNavigation

    private val adapter = OrderListAdapter()

    /**
     * The empty text shows only when the refresh has finished, the end of paging was reached and
     * no rows arrived. While a refresh is loading it stays hidden.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        binding.orderListEmptyTxt.setVisibleOrGone(
            states.refresh is LoadState.NotLoading && states.append.endOfPaginationReached && adapter.itemCount == 0
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentOrderListMainBinding.inflate(inflater, container, false)
        binding.orderListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.orderListRecyclerView.adapter = adapter
        // The listener is one stored lambda, so removing it first stops a recreated view from
        // registering it twice on the adapter the fragment keeps.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)
        val orders = if (fViewModel.orderStatus == "pending") fViewModel.ordersPendingAll else fViewModel.ordersAll
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the running submitData when a new PagingData arrives, so only
            // the newest generation is shown.
            orders.collectLatest { adapter.submitData(it) }
        }
        // Skipped after a state restore, and orderNo is cleared before posting. The deeplinked
        // detail therefore opens once and not again when this view is recreated.
        if (savedInstanceState == null && !fViewModel.orderNo.isNullOrEmpty()) {
            val orderNo = fViewModel.orderNo
            fViewModel.orderNo = ""
            // Posted so that it runs after onCreateView has returned the view.
            binding.root.post { orderNavigation?.goOrderDetail(orderNo, "a_orders_deeplink") }
        }
        return binding.root
    }

    inner class OrderListAdapter : PagingDataAdapter<OrdersList_Order, OrderListAdapter.Holder>(OrderDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Null for a placeholder, which is left unbound.
            val order = getItem(position) ?: return
            holder.binding.orderListOrderNoTxt.text = order.orderNo
            holder.binding.orderListPriceTxt.text = order.price
            // Each bind gives the row a new layout manager and a new item adapter for this order.
            holder.binding.orderListItemRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.binding.orderListItemRecyclerView.adapter =
                OrderItemAdatper(order, viewLifecycleOwner.lifecycleScope, orderNavigation ?: return)
            holder.binding.root.onSingleClick(viewLifecycleOwner.lifecycleScope) {
                orderNavigation?.goOrderDetail(order.orderNo, "a_orders_detail")
            }
        }

        inner class Holder(val binding: RowOrderListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

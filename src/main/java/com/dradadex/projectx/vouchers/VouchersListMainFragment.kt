/*
 * Lists the member's vouchers from the activity's view model. Each posted list replaces the
 * adapter's rows and toggles the empty text. Page one is requested only when the fragment is first
 * created. Binding the last row asks for the next page while the view model still holds a cursor,
 * and getVouchers appends that page before posting the longer list back through the same observer.
 */
package com.dradadex.projectx.vouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentVoucherListMainBinding
import com.dradadex.projectx.databinding.RowVoucherListItemBinding
import com.dradadex.projectx.model.VoucherButton
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.launch

/**
 * The start page of nav_vouchers: the member's vouchers; a tap opens the voucher's link, and the
 * next page loads when the last row comes into view.
 */
class VouchersListMainFragment : BaseFragment<VouchersListActivity, VouchersListMainViewModel, FragmentVoucherListMainBinding>() {

    /**
     * Shared with VouchersListActivity, so the loaded pages outlive the fragment's view and the
     * activity's binding sees the same model.
     */
    override val fViewModel: VouchersListMainViewModel by activityViewModels()

    private val binding get() = _binding!!

    private val adapter = VoucherAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentVoucherListMainBinding.inflate(inflater, container, false)
        binding.voucherListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.voucherListRecyclerView.adapter = adapter
        // Each post redraws every row, whether it is a first page or an appended one. An empty
        // list shows voucherListEmptyTxt.
        fViewModel.vouchers.observe(viewLifecycleOwner) {
            adapter.vouchers = it
            adapter.notifyDataSetChanged()
            binding.voucherListEmptyTxt.setVisibleOrGone(it.isEmpty())
        }
        // Skipped on re-creation, because the activity-scoped view model still holds the pages.
        // Calling getVouchers again would clear next and reload page one.
        if (savedInstanceState == null) lifecycleScope.launch { fViewModel.getVouchers() }
        return binding.root
    }

    inner class VoucherAdapter : RecyclerView.Adapter<VoucherAdapter.Holder>() {
        var vouchers: List<VoucherButton> = emptyList()

        override fun getItemCount() = vouchers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RowVoucherListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val voucher = vouchers[position]
            holder.binding.voucherListItemTxt.text = voucher.text
            // The listener is set again on each bind, so a recycled row opens the link of the
            // voucher it now shows. "a_vouchers_item" goes to the deeplink handler as its third
            // argument.
            holder.binding.root.onSingleClick(lifecycleScope) {
                DeeplinkHandler.goHandleDeeplink(requireContext(), voucher.link, "a_vouchers_item")
            }
            // Example: with 20 rows loaded, binding row 19 while next is non-empty fetches the
            // following page. An empty next (no more pages) stops the chain.
            if (position == vouchers.size - 1 && fViewModel.hasMore()) {
                lifecycleScope.launch { fViewModel.getVouchers(firstPage = false) }
            }
        }

        inner class Holder(val binding: RowVoucherListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

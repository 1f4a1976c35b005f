/*
 * Shows a bottom sheet whose list fills in after an API call. onCreateView shows loading and
 * launches the view model's fetch for the displayId argument. The observer then hides loading and
 * hands the PaymentsInfo to the nested adapter. The adapter lays out one row per payment method
 * followed by a single invoice row, telling them apart by view type and then by the binding class
 * the holder carries.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetListBinding
import com.dradadex.projectx.databinding.RowFooterPaymentMethodInvoiceBinding
import com.dradadex.projectx.databinding.RowHeaderPaymentMethodDescriptionBinding
import com.dradadex.projectx.model.Payment
import com.dradadex.projectx.model.PaymentsInfo
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.launch

/**
 * The item page's payment sheet (argument displayId, nav_item's paymentBottomSheetDialog): each payment method with
 * its notices, then the invoice.
 */
class PaymentBottomSheetDialog :
    BaseBottomSheetDialog<ItemActivity, PaymentBottomSheetDialogViewModel, BottomsheetListBinding>() {

    /**
     * This is a getter, so each access goes through ViewModelProvider, which returns the same
     * instance for the same owner and class.
     */
    override val fViewModel: PaymentBottomSheetDialogViewModel
        get() = ViewModelProvider(this)[PaymentBottomSheetDialogViewModel::class.java]

    /**
     * One adapter per dialog instance, filled only by the observer below.
     */
    private val adapter = PaymentsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<BottomsheetListBinding>(inflater, R.layout.bottomsheet_list, container, false)
        _binding = binding
        binding.bottomSheetTitleLayout.titleTxt.setText(R.string.item_delivery_payment_title)
        binding.bottomSheetTitleLayout.closeImg.setOnClickListener { dismiss() }
        binding.bottomSheetRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetRecyclerview.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Loading is
        // hidden here on success, because the view model hides it only on failure.
        fViewModel.paymentsInfo.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            adapter.info = it
        }
        // Shown before the fetch starts; either the observer or the view model's failure branch
        // hides it.
        fViewModel.showLoading()
        // A missing argument becomes an empty displayId, which is still sent.
        lifecycleScope.launch { fViewModel.getPaymentsInfo(arguments?.getString("displayId").orEmpty()) }
        return binding.root
    }

    /** One row a payment method (its icon, title, notice and fee notice), then the invoice row. */
    class PaymentsAdapter : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {
        var info: PaymentsInfo? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private val payments: List<Payment> get() = info?.payments.orEmpty()

        class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * There are zero rows until info arrives. After that the invoice row is always present,
         * even with no payments; for example, 2 payments give 3 rows.
         */
        override fun getItemCount(): Int = if (info == null) 0 else payments.size + 1

        /**
         * Positions below the payment count are payment rows (type 0); the last position is the
         * invoice row (type 1).
         */
        override fun getItemViewType(position: Int): Int = if (position < payments.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(if (viewType == 0) RowHeaderPaymentMethodDescriptionBinding.inflate(inflater, parent, false)
            else RowFooterPaymentMethodInvoiceBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The binding's class, chosen in onCreateViewHolder by view type, decides the branch.
            when (val binding = holder.binding) {
                is RowHeaderPaymentMethodDescriptionBinding -> payments[position].let { payment ->
                    binding.icSecure.setPath(payment.icons?.firstOrNull(), binding.root.context)
                    // Null and blank parts are skipped, so a payment with only a title shows a
                    // single line.
                    binding.bottomSheetPaymentDescription.text =
                        listOfNotNull(payment.title, payment.notice, payment.fee_notice).filter { it.isNotBlank() }.joinToString("\n")
                }
                is RowFooterPaymentMethodInvoiceBinding -> binding.paymentMethodFooterInvoice.text = info?.invoice
            }
        }
    }
}

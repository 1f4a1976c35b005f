/*
 * Binds one page that shows a vertical list of payment methods, using a PaymentSelectAdapter
 * passed in by the caller. bindView sets the wording label, wires a fresh layout manager and the
 * adapter, and preselects the row whose method matches the callback's selectPaymentMethod. It then
 * hands the adapter its callback and data and registers a touch listener that stops the parent
 * from stealing drag gestures. Last, it resets the dialog's selectedMethodPosition to -1.
 */
package com.dradadex.projectx.checkout

import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.FragmentPaymentMethodsPxBinding
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.utils.SmoothScrollLayoutManagerPx

class PaymentMethodViewHolder(val binding: FragmentPaymentMethodsPxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private lateinit var onItemTouchListener: RecyclerView.OnItemTouchListener


    init {
        // Built once per holder so bindView can remove and re-add the same instance on every
        // rebind.
        onItemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // 當手指滑動時，禁止父布局攔截事件
                if (e.action == MotionEvent.ACTION_MOVE) {
                    // Keeps vertical drags inside the inner list instead of the parent; returning
                    // false still lets the list handle the event itself.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
    }

    fun bindView(
        info: CheckoutInfo?,
        paymentSelectAdapter: PaymentSelectAdapter,
        callback: PaymentMethodsViewPagerAdapterCallback?
    ) {
        binding.tvPaymentWording.text = info?.paymentMethodWording
        // Hidden when the wording is null, empty or whitespace-only.
        binding.tvPaymentWording.isVisible = !info?.paymentMethodWording.isNullOrBlank()


        // A new layout manager is attached on every bind.
        binding.paymentMethodsList.layoutManager = SmoothScrollLayoutManagerPx(itemView.context, RecyclerView.VERTICAL, false)
        binding.paymentMethodsList.setHasFixedSize(true)
        binding.paymentMethodsList.adapter = paymentSelectAdapter
        info?.apply {
            // Example: for methods [A, B, A] with A selected, selectPosition ends as 2; with no
            // match it keeps its previous value.
            if (callback?.selectPaymentMethod != null) {
                // The last matching payment method becomes the selected position
                paymentMethods?.forEachIndexed { index, paymentMethod: PaymentMethod ->
                    if (paymentMethod.method == callback?.selectPaymentMethod?.method) {
                        paymentSelectAdapter.selectPosition = index
                    }
                }
            }
        }
        paymentSelectAdapter.adapterCallback = callback?.paymentMethodsSelectBottomSheetDialog

        // A null info or null list gives an empty list; this is set after selectPosition and
        // adapterCallback are assigned.
        paymentSelectAdapter.paymentMethodList = info?.paymentMethods ?: emptyList()

        // Removing first means repeated binds leave just one registration of this listener.
        binding.paymentMethodsList.removeOnItemTouchListener(onItemTouchListener)
        binding.paymentMethodsList.addOnItemTouchListener(onItemTouchListener)

        // Clears a pending dialog position once it has been applied by this bind.
        if (callback != null && callback.paymentMethodsSelectBottomSheetDialog.selectedMethodPosition > -1) {
            callback.paymentMethodsSelectBottomSheetDialog.selectedMethodPosition = -1
        }
    }

}

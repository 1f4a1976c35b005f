/*
 * Binds each PaymentMethod into a selectable row and routes taps on available rows to two
 * listeners. callback gets the tapped position, and adapterCallback.selectPaymentMethod gets the
 * method itself. Setting selectPosition redraws only the newly selected row; redrawing the old one
 * is left to whoever sets it.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.ItemPaymentMethodXprojBinding
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.UserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Single-choice list of the checkout's payment methods (first page of the payment method sheet). A
 * method the server marks unavailable is dimmed, shows its disable notice and cannot be chosen; a tap
 * on another row reports its position through callback and tells the sheet the chosen method.
 */
class PaymentSelectAdapter(
    private val info: CheckoutInfo?,
    private val userInfo: UserInfo?,
    private val coroutineScope: CoroutineScope,
    var adapterCallback: PaymentMethodsSelectBottomSheetDialog?
) : RecyclerView.Adapter<PaymentSelectAdapter.PaymentSelectViewHolder>() {

    var callback: OnValueCallback<Any>? = null
    var firstVerifiedCreditCardCallback: OnValueCallback<Any>? = null

    /** -1 while no method is chosen. */
    var selectPosition: Int = -1
        set(value) {
            field = value
            // Only the new row is redrawn; setting -1 clears the selection without redrawing
            // anything.
            if (value >= 0) notifyItemChanged(value)
        }

    var paymentMethodList: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class PaymentSelectViewHolder(val binding: ItemPaymentMethodXprojBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = paymentMethodList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSelectViewHolder =
        PaymentSelectViewHolder(ItemPaymentMethodXprojBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PaymentSelectViewHolder, position: Int) {
        val method = paymentMethodList[position]
        // A null available counts as available; only an explicit false disables the row.
        val available = method.available != false
        with(holder.binding) {
            paymentMethodMainTitle.text = method.title
            // The subtitle is "+" followed by getStrExtraFee() only when extraFee is above zero.
            // For example, extraFee 30 shows "+" and the formatted fee, while a null or 0 fee
            // leaves the subtitle null.
            paymentMethodSubTitle.text = method.getStrExtraFee().takeIf { (method.extraFee ?: 0) > 0 }?.let { "+$it" }
            // Available rows show defaultNotice and disabled rows disableNotice; the description
            // block hides when the chosen notice is blank.
            val notice = if (available) method.defaultNotice else method.disableNotice
            paymentMethodDescription.text = notice
            paymentMethodDescriptionConstrain.visibility = if (notice.isNullOrBlank()) View.GONE else View.VISIBLE
            // Disabled rows are drawn at 40% opacity.
            root.alpha = if (available) 1F else 0.4F
            root.isSelected = position == selectPosition
            bankCreditMethodTag.visibility = if (position == selectPosition) View.VISIBLE else View.GONE
            root.setOnClickListener {
                // Taps on disabled rows return here, so neither listener hears of them.
                if (!available) return@setOnClickListener
                // Reports the holder's current position rather than the bound one, which can be
                // stale after list changes; method is still the one captured when the row was
                // bound.
                callback?.getValue(holder.bindingAdapterPosition)
                adapterCallback?.selectPaymentMethod(method)
            }
        }
    }
}

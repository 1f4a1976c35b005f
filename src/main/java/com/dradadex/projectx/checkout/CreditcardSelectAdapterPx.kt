package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.ItemPaymentMethodXprojBinding
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import kotlinx.coroutines.CoroutineScope

/**
 * Single-choice list of the user's saved credit cards (and the "new card" entry) on the credit card
 * page of the payment method sheet. Choosing a card reports it through callback; choosing the new-card
 * entry (no card id) also reports through firstVerifiedCreditCard that a first card will be saved.
 */
class CreditcardSelectAdapterPx(
    private val coroutineScope: CoroutineScope,
    private val userInfo: UserInfo?
) : RecyclerView.Adapter<CreditcardSelectAdapterPx.CreditcardViewHolder>() {

    var callback: OnValueCallback<Any>? = null
    var firstVerifiedCreditCard: OnValueCallback<Any>? = null

    var checkedPosition: Int = -1

    var creditcardList: List<VerifiedCreditcard> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class CreditcardViewHolder(val binding: ItemPaymentMethodXprojBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = creditcardList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditcardViewHolder =
        CreditcardViewHolder(ItemPaymentMethodXprojBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CreditcardViewHolder, position: Int) {
        val card = creditcardList[position]
        with(holder.binding) {
            paymentMethodMainTitle.text = card.bankName
            paymentMethodSubTitle.text = card.card4No
            paymentMethodDescriptionConstrain.visibility = View.GONE
            root.isSelected = position == checkedPosition
            bankCreditMethodTag.visibility = if (position == checkedPosition) View.VISIBLE else View.GONE
            root.setOnClickListener {
                val old = checkedPosition
                checkedPosition = holder.bindingAdapterPosition
                if (old >= 0) notifyItemChanged(old)
                notifyItemChanged(checkedPosition)
                callback?.getValue(card)
                firstVerifiedCreditCard?.getValue(card.creditcardId.isNullOrBlank())
            }
        }
    }
}

/*
 * Adapter for the pages of a payment chooser: each entry in contentViewList picks a page type by
 * value, and onCreateViewHolder/onBindViewHolder build and fill the matching holder. The two inner
 * list adapters are created lazily on first bind and then reused, so every rebind shows the same
 * adapter instance and its selection state. Their value callbacks forward selections and
 * first-verified-card flags to callBack, which is read when each callback fires. The dialog handed
 * to PaymentSelectAdapter is read from callBack only once, at first access, so callBack should be
 * set before the first bind of a method page.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.FragmentPaymentMethodsPxBinding
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.databinding.ViewPaymentMethodSelectBinding
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import kotlinx.coroutines.CoroutineScope

class PaymentMethodViewPagerAdapter(
    private val checkoutInfo: CheckoutInfo?,
    private val userInfo: UserInfo?,
    private val coroutineScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; 0 is also what the base class returns for
     * unmatched entries.
     */
    var PAYMENT_METHOD_LIST = 0
        private set
    val CREDIT_CARD_LIST = 1
    val CREDIT_CARD_RED = 2

    var callBack: PaymentMethodsViewPagerAdapterCallback? = null

    /**
     * Entries are compared against strings in getItemViewType; the list size is the page count.
     */
    var contentViewList: List<Any> = ArrayList()


    val paymentSelectAdapter: PaymentSelectAdapter by lazy {
        val adapter = PaymentSelectAdapter(
            checkoutInfo,
            userInfo,
            coroutineScope,
            callBack?.paymentMethodsSelectBottomSheetDialog
        )
        adapter.also {
            // On a new selection the row at the old position is redrawn before selectPosition
            // moves; value must be an Int or the cast throws.
            it.callback = object : OnValueCallback<Any>() {
                override fun getValue(value: Any) {
                    val position = value as Int
                    adapter.notifyItemChanged(adapter.selectPosition)
                    adapter.selectPosition = position
                }
            }
            // Relays the inner adapter's flag to callBack; a non-Boolean value throws on the cast.
            it.firstVerifiedCreditCardCallback = object : OnValueCallback<Any>() {
                override fun getValue(value: Any) {
                    callBack?.setFirstVerifiedCreditCard(value as Boolean)
                }
            }
        }
    }

    val creditcardSelectAdapter: CreditcardSelectAdapterPx by lazy {
        val adapter =
            CreditcardSelectAdapterPx(coroutineScope, userInfo).also {
                // Relays the chosen card to callBack; the value must be a VerifiedCreditcard.
                it.callback = object : OnValueCallback<Any>() {
                    override fun getValue(value: Any) {
                        callBack?.setSelectCreditCardInfo((value as VerifiedCreditcard))
                    }
                }
                it.firstVerifiedCreditCard = object : OnValueCallback<Any>() {
                    override fun getValue(value: Any) {
                        callBack?.setFirstVerifiedCreditCard(value as Boolean)
                    }

                }
            }
        adapter
    }


    override fun getItemCount(): Int {
        return contentViewList.size
    }

    /**
     * Example: ["", "creditcard_list"] gives types 0 and 1; any other entry falls through to the
     * base result 0, which also builds a method page.
     */
    override fun getItemViewType(position: Int): Int {
        //付款总列表
        if (contentViewList[position] == "") {
            return PAYMENT_METHOD_LIST
        }
        //付款列表
        if (contentViewList[position] == "creditcard_list") {
            return CREDIT_CARD_LIST
        }
        //付款红包
        if (contentViewList[position] == "creditcard_red") {
            return CREDIT_CARD_RED
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of another type is left unbound.
        when (holder) {
            is PaymentMethodViewHolder -> holder.bindView(
                checkoutInfo,
                paymentSelectAdapter,
                callBack
            )
            is CreditcardListViewHolder -> holder.bindView(
                userInfo,
                coroutineScope,
                callBack,
                creditcardSelectAdapter
            )
            is CreditcardRedViewHolder -> holder.bindView()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both card pages are built from layout bindings that differ from the method page's
            // layout.
            CREDIT_CARD_LIST -> {
                val binding = ViewPaymentMethodSelectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CreditcardListViewHolder(binding)
            }
            CREDIT_CARD_RED -> {
                val binding = FragmentPaymentWebviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CreditcardRedViewHolder(binding)
            }
            else -> {
                val binding = FragmentPaymentMethodsPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PaymentMethodViewHolder(binding)
            }
        }
    }

}

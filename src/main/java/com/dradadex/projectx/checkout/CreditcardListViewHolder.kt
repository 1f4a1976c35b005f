/*
 * Fills a vertical list with the user's verified credit cards and marks the chosen card. bindView
 * builds the list from UserInfo, gives it to CreditcardSelectAdapterPx and appends a new-card
 * entry. It then reads and writes the selection index kept on the callback's
 * paymentMethodsSelectBottomSheetDialog, so that index lives in the dialog and not in this holder.
 */
package com.dradadex.projectx.checkout

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.ViewPaymentMethodSelectBinding
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.utils.SmoothScrollLayoutManagerPx

import kotlinx.coroutines.CoroutineScope

class CreditcardListViewHolder(val binding: ViewPaymentMethodSelectBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the parent from intercepting move events while the list is touched.
     */
    private var onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Asks the parent to stop intercepting on move events. Returning false leaves the
            // RecyclerView's own scrolling untouched.
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Binds data to View.
     */
    fun bindView(
        userInfo: UserInfo?,
        coroutineScope: CoroutineScope,
        callback: PaymentMethodsViewPagerAdapterCallback?,
        creditcardSelectAdapter: CreditcardSelectAdapterPx
    ) {
        // A null UserInfo or a null card list yields an empty list here.
        val creditcardList = ArrayList<VerifiedCreditcard>()
        creditcardList.addAll(userInfo?.verifiedCreditcard ?: arrayListOf())
        creditcardSelectAdapter.creditcardList = creditcardList

        binding.creditcardList.apply {
            layoutManager = SmoothScrollLayoutManagerPx(itemView.context, RecyclerView.VERTICAL, false)
            adapter = creditcardSelectAdapter
            addOnItemTouchListener(onItemTouchListener)
        }
        // The new-card entry is added only for a non-null, non-empty card list, because a null
        // list makes the inner let return null, which fails the == true test. The entry is
        // appended after the list was handed to the adapter.
        userInfo?.let { info -> info.verifiedCreditcard?.let { !it.isNullOrEmpty() }.let { if (it == true) creditcardList.add(
            VerifiedCreditcard("https://static.shop.example/payment_methods/pay2go_creditcard@3x.png","使用新信用卡","","")) } }


        callback?.let {
            // 依已選的信用卡找出其位置
            if (it.paymentMethodsSelectBottomSheetDialog.selectCreditCardInfo != null) {
                // The loop compares every entry by creditcardId, so when ids repeat, the last
                // match sets the position.
                creditcardList.forEachIndexed { index, verifiedCreditcard ->
                    if (it.paymentMethodsSelectBottomSheetDialog.selectCreditCardInfo?.creditcardId == verifiedCreditcard.creditcardId) {
                        it.paymentMethodsSelectBottomSheetDialog.selectedCreditcardPosition =
                            index
                    }
                }
            }

            // 標示選擇的信用卡
            if (it.paymentMethodsSelectBottomSheetDialog.selectedCreditcardPosition > -1 && creditcardList.isNotEmpty()) {
                // A position of -1 means no card is selected. Redrawing that one item shows its
                // checked state.
                creditcardSelectAdapter.checkedPosition =
                    it.paymentMethodsSelectBottomSheetDialog.selectedCreditcardPosition
                creditcardSelectAdapter.notifyItemChanged(it.paymentMethodsSelectBottomSheetDialog.selectedCreditcardPosition)
            }
        }
    }
}

package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetCheckoutMethodsSelectPxBinding
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.VerifiedCreditcard

/**
 * The payment method sheet of checkout: a pager whose first page lists the payment methods; choosing
 * the credit card while the user has saved cards opens a second page with the cards. Confirm hands the
 * chosen method and card to the checkout page and closes the sheet.
 */
class PaymentMethodsSelectBottomSheetDialog :
    BaseBottomSheetDialog<CheckOutActivity, CheckOutViewModel, BottomSheetCheckoutMethodsSelectPxBinding>(),
    PaymentMethodsViewPagerAdapterCallback {

    override val fViewModel: CheckOutViewModel by activityViewModels()

    /** Who gets the confirmed method; when unset (opened through navigation), the checkout page beside the sheet. */
    var paymentMethodBottomSheetCallback: PaymentMethodBottomSheetCallback? = null

    private var chosenCard: VerifiedCreditcard? = null
    val selectCreditCardInfo: VerifiedCreditcard?
        get() = chosenCard
    var selectedCreditcardPosition: Int = -1
    var selectedMethodPosition: Int = -1
    private var chosenMethod: PaymentMethod? = null
    private var isFirstVerifiedCreditCard: Boolean? = null

    private val binding get() = _binding!!
    private var pagerAdapter: PaymentMethodViewPagerAdapter? = null

    override val paymentMethodsSelectBottomSheetDialog: PaymentMethodsSelectBottomSheetDialog
        get() = this

    override val selectPaymentMethod: PaymentMethod?
        get() = chosenMethod

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BottomSheetCheckoutMethodsSelectPxBinding.inflate(inflater, container, false)
        binding.tvMethodsTitle.text = getString(R.string.select_payment_type)
        chosenMethod = fViewModel.selectPaymentMethod.value
        pagerAdapter = PaymentMethodViewPagerAdapter(
            fViewModel.checkoutInfo.value, fViewModel.userInfo.value, viewLifecycleOwner.lifecycleScope
        ).also {
            it.callBack = this
            it.contentViewList = listOf("")
        }
        binding.vpMethods.adapter = pagerAdapter
        binding.vpMethods.isUserInputEnabled = false
        binding.btnMethodsConfirm.setOnClickListener { confirm() }
        return binding.root
    }

    /** A row of the method list was chosen; the credit card opens the saved-card page when there are cards. */
    fun selectPaymentMethod(method: PaymentMethod) {
        chosenMethod = method
        val adapter = pagerAdapter ?: return
        val isCreditCard = method.method == getString(R.string.creditcard_px)
        val pages = if (isCreditCard && !fViewModel.userInfo.value?.verifiedCreditcard.isNullOrEmpty()) {
            listOf("", "creditcard_list")
        } else {
            listOf("")
        }
        if (pages != adapter.contentViewList) {
            adapter.contentViewList = pages
            adapter.notifyDataSetChanged()
        }
        if (pages.size > 1) binding.vpMethods.currentItem = 1
    }

    override fun setFirstVerifiedCreditCard(isFirst: Boolean) {
        isFirstVerifiedCreditCard = isFirst
    }

    override fun setSelectCreditCardInfo(creditcard: VerifiedCreditcard) {
        chosenCard = creditcard
    }

    private fun confirm() {
        val method = chosenMethod ?: return
        val card = if (method.method == getString(R.string.creditcard_px)) selectCreditCardInfo else null
        val callback = paymentMethodBottomSheetCallback
            ?: parentFragmentManager.fragments.filterIsInstance<PaymentMethodBottomSheetCallback>().firstOrNull()
        callback?.onPaymentMethodBottomSheetConfirm(method, card)
        dismiss()
    }
}

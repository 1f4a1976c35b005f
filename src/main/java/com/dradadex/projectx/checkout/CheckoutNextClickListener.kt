/*
 * Runs the checkout button flow. It logs the click, copies email and elevator input into the
 * view-model info objects, and validates the order. It then branches to alcohol verification, SMS
 * phone verification or a direct checkout, and each failure path returns early after a dialog or
 * toast.
 */
package com.dradadex.projectx.checkout

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.dradadex.projectx.R
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckoutNextClickListener(
    coroutineScope: CoroutineScope,
    private val fragment: CheckoutFragment
) : OnSingleClickListener(coroutineScope) {
    override fun onSingleClick(v: View) {
        val checkoutItems = fragment.rootActivity?.aViewModel?.checkoutInfo?.value?.checkoutItems

        // fromHomePage is true only when sourceSkuId is non-blank and matches a sku in the
        // activity's checkout items; null items make the comparison with true yield false.
        val fromHomePage = checkoutItems?.any { item ->
            fragment.fViewModel.sourceSkuId.isNullOrBlank() != true &&
                item.skuId == fragment.fViewModel.sourceSkuId
        } == true

        // Attribution and source sku are sent only for a home-page purchase; otherwise both are
        // null.
        CheckOutTrackingManager.sendClickCheckoutButton(
            "a_checkout_checkout",
            if (fromHomePage) fragment.fViewModel.attribution else null,
            if (fromHomePage) fragment.fViewModel.sourceSkuId else null
        )

        (fragment.fViewModel.buyerPersonalInfo.value as? UserInfoDataBindData)?.also {
            // A blank profile email falls back to the trimmed text typed into the email field.
            it.email = if (fragment.fViewModel.userInfo.value?.email.isNullOrBlank()) {
                fragment.binding.etEmail.text.toString().trim()
            } else {
                fragment.fViewModel.userInfo.value?.email
            }
        }

        (fragment.fViewModel.receivePersonalInfo.value as? UserInfoDataBindData)?.also {
            // Elevator is stored as 1 when the radio button is checked, else 0.
            it.elevator = if (fragment.binding.rbElevator.isChecked) 1 else 0
        }

        val messageCheckBeforeCheckoutOrder = fragment.checkBeforeCheckoutOrder()
        // A null or blank message means validation passed. The receiver-mismatch message gets its
        // own dialog, any other text is toasted, and both stop the flow.
        if (messageCheckBeforeCheckoutOrder != null) {

            if (messageCheckBeforeCheckoutOrder.isNotBlank() && messageCheckBeforeCheckoutOrder == "收件人與寄件人不同") {
                fragment.showReceiverInfoNotSameBuyerInfo()
                return
            } else if (messageCheckBeforeCheckoutOrder.isNotBlank()) {
                fragment.toast(messageCheckBeforeCheckoutOrder)
                return
            }
        }

        XLog.d(fragment.TAG,
            "getBuyerInfo: ${fragment.fViewModel.getBuyerInfo(fragment.fViewModel.hashKey)}")

        if (fragment.fViewModel.shouldAlcoholVerify()) {
            fragment.checkOrderInfoVerify()
        } else {
            // Phone verification applies only when isCvsCod holds and the user info reports no
            // verified phone; a null or non-UserInfo value fails the check and falls through to
            // checkout.
            if (fragment.fViewModel.isCvsCod() &&
                (fragment.fViewModel.userInfo.value as? UserInfo)?.hasPhoneVerify == false
            ) {
                val buyerPhoneNumber =
                    (fragment.fViewModel.buyerPersonalInfo.value as? UserInfoDataBindData)
                        ?.phone
                XLog.d(fragment.TAG, "buyerPhoneNumber=$buyerPhoneNumber")
                if (buyerPhoneNumber.isNullOrBlank()) {
                    fragment.toast("請檢查你的電話")
                    return
                }

                // SMS user consent starts listening before the captcha screen opens.
                // initClickPhoneVerify runs in the fragment's lifecycle scope, so it is cancelled
                // with that lifecycle.
                SmsRetriever.getClient(fragment.mContext)
                    .startSmsUserConsent(fragment.getString(R.string.sms_sender_phone_number))
                fragment.lifecycleScope.launch {
                    initClickPhoneVerify(fragment, buyerPhoneNumber)
                }

                XLog.i(
                    fragment.TAG,
                    "confirmButton.onSingleClick, buyerPhoneNumber 手機號碼檢查=${
                        RegularExpressionCheck.checkPhone(buyerPhoneNumber)
                    }"
                )

                fragment.findNavController().navigate(
                    R.id.action_checkoutFragment_to_phoneCaptchaVerifyFragment,
                    bundleOf("phone" to buyerPhoneNumber)
                )
            } else {
                fragment.checkout()
            }
        }
    }
}

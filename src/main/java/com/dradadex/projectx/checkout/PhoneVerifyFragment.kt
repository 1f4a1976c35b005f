/*
 * Sends the buyer's phone for verification during checkout. A single click checks the phone held
 * by the activity-scoped CheckOutViewModel, shows loading, disables submit, starts SMS user
 * consent and calls postVerifyPhone in a coroutine. The reply arrives through the postVerifyPhone
 * LiveData, whose observer hides loading and either toasts and navigates to the captcha step or
 * re-enables submit.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentPhoneVerifyBinding
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.toast
import kotlinx.coroutines.launch

class PhoneVerifyFragment : BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentPhoneVerifyBinding>() {

    /**
     * Shared with the host activity, so the verification result and buyer info outlive this
     * fragment across checkout navigation.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and view destruction; the !! throws if _binding is null.
     */
    val binding
        get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so a recreated view registers a fresh observer and receives
        // the current value again.
        fViewModel.postVerifyPhone.observe(viewLifecycleOwner) { res ->
            XLog.i("PhoneVerifyFragment", "onViewCreated: $res")
            fViewModel.hideLoading()

            if (res != null) {
                when (res["status"] as? String) {
                    // No status: leave the submit button as it is
                    null -> {}
                    "success" -> {
                        ((res["res"] as? Map<*, *>)?.get("msg") as? String)?.let { this@PhoneVerifyFragment.toast(it) }
                        // Passes the text of phoneVerifyNumber as the phone argument of the
                        // captcha screen.
                        findNavController().navigate(R.id.action_phoneVerifyFragment_to_phoneCaptchaVerifyFragment, bundleOf("phone" to binding.phoneVerifyNumber.text.toString()))

                        // Clears the result so a later observer does not navigate again; the
                        // observer then sees null and re-enables submit.
                        fViewModel.postVerifyPhone.postValue(null)
                    }
                    "error" -> {
                        (res["msg"] as? String)?.let { this@PhoneVerifyFragment.toast(it) }
                        binding.phoneVerifySubmit.isEnabled = true
                    }
                    else -> binding.phoneVerifySubmit.isEnabled = true
                }
            } else {
                binding.phoneVerifySubmit.isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPhoneVerifyBinding.inflate(inflater, container, false)
        binding.projectXInitializedManager = ProjectXInitializedManager
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = rootActivity as? CheckOutActivity
        activity?.setActionBarTitle("輸入驗證碼")

        activity?.registerSmsRetriever()

        binding.phoneVerifySubmit.setOnClickListener(object : OnSingleClickListener(lifecycleScope) {
            override fun onSingleClick(view: View) {
                // Read from buyer info, not from the input field; it is null if buyer info is not
                // a UserInfoDataBindData.
                val phone = (fViewModel.buyerPersonalInfo.value as? UserInfoDataBindData)?.phone

                context?.let { context -> context.hideSoftKeyboard(view?.applicationWindowToken) }

                // phone.toString() turns a null phone into the text "null" before the check.
                if (!RegularExpressionCheck.checkPhone(phone.toString())) {
                    this@PhoneVerifyFragment.toast("請檢查你的電話")
                    return
                }

                fViewModel.showLoading()
                // Stays disabled until the observer sees a null result, an error or an unknown status.
                binding.phoneVerifySubmit.isEnabled = false

                // 啟用 User 授權驗證
                SmsRetriever.getClient(mContext)
                    .startSmsUserConsent(getString(R.string.sms_sender_phone_number))

                lifecycleScope.launch {
                    // Falls back to an empty string when checkout info or its source_site is null.
                    val sourceSite = fViewModel.checkoutInfo.value?.source_site ?: ""
                    fViewModel.postVerifyPhone(phone!!, sourceSite)
                }
            }
        })
    }
}

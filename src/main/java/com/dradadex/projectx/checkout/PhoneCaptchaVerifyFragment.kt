/*
 * Runs the one-time code step through LiveData on the shared CheckOutViewModel. optCodeMsg fills
 * the message and otpCode fills the input, while the verify and resend buttons start
 * postCheckoutOtpVerify and postCheckoutReOtpCode. Each result LiveData is reset to null as soon
 * as it is handled, so a new observer after the view is rebuilt does not act on it twice. A verify
 * result leads back up and sets hasAlcoholVerify; a resend result updates the message or shows its
 * error.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentPhoneCaptchaVerifyBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.toast

/**
 * The order's phone verification: shows where the one-time code went (optCodeMsg), takes the code
 * (typed, or read from the SMS into otpCode), verifies it with the server and, once verified, returns
 * to the checkout page, whose hasAlcoholVerify observer then places the order. The code can be sent again.
 */
class PhoneCaptchaVerifyFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentPhoneCaptchaVerifyBinding>() {

    override val fViewModel: CheckOutViewModel by activityViewModels()

    val binding: FragmentPhoneCaptchaVerifyBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPhoneCaptchaVerifyBinding.inflate(inflater, container, false)
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.tvResend.text = getString(R.string.phone_captcha_resend)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootActivity?.setActionBarTitle("輸入驗證碼")
        fViewModel.optCodeMsg.observe(viewLifecycleOwner) { binding.tvCaptchaMessage.text = it }
        // Blank codes are skipped so an empty value never wipes what the user typed.
        fViewModel.otpCode.observe(viewLifecycleOwner) { code ->
            if (!code.isNullOrBlank()) binding.etCaptcha.setText(code)
        }
        binding.btnVerify.setOnClickListener {
            val code = binding.etCaptcha.text?.toString()?.trim().orEmpty()
            // Empty or whitespace-only input is rejected before any loading indicator or request.
            if (code.isEmpty()) {
                toast("請輸入驗證碼")
                return@setOnClickListener
            }
            fViewModel.showLoading()
            fViewModel.postCheckoutOtpVerify(code)
        }
        binding.tvResend.setOnClickListener { fViewModel.postCheckoutReOtpCode() }
        // Any non-null result counts as verified. The value is cleared first so the same result is
        // not handled again.
        fViewModel.postCheckoutOtpVerify.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            fViewModel.postCheckoutOtpVerify.value = null
            findNavController().navigateUp()
            fViewModel.hasAlcoholVerify.value = true
        }
        fViewModel.postCheckoutReOtpCode.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            fViewModel.postCheckoutReOtpCode.value = null
            if (response.isSuccess) {
                // The message becomes the fixed description followed by the server's msg, or just
                // the description when msg is null.
                fViewModel.optCodeMsg.value = getString(R.string.phone_verify_alcohol_description) + (response.data?.msg ?: "")
            } else {
                // A failure whose errMsg is null or blank shows nothing.
                response.errMsg?.takeIf { it.isNotBlank() }?.let { toast(it) }
            }
        }
    }
}

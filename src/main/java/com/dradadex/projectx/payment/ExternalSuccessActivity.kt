package com.dradadex.projectx.payment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityExternalSuccessBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Opened by the payment-success deeplink (<scheme>://payment/success/<encoded url>) when a payment
 * finished outside the checkout screen; its PaymentWebViewFragment shows the success page.
 */
class ExternalSuccessActivity : BaseActivity<PaymentViewModel>() {
    lateinit var binding: ActivityExternalSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalSuccessBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = this
        setContentView(binding.root)
        aViewModel.setDeepLink(intent?.dataString)
    }

    override val aViewModel: PaymentViewModel
        get() = ViewModelProvider(this)[PaymentViewModel::class.java]
}

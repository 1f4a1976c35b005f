/*
 * Hosts checkout. onCreate copies the launching intent's extras into CheckOutViewModel, then loads
 * checkout info, user info, immutable data and saved addresses in one coroutine and posts them to
 * the view model's live data, which the bound layout observes. User info and immutable data wait
 * for checkout info because they need its source site, while addresses load alongside. An SMS
 * consent result becomes an OTP code on the same view model, and finishing records a result first.
 */
package com.dradadex.projectx.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityCheckOutBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckOutActivity : BaseActivity<CheckOutViewModel>() {

    private val TAG: String = CheckOutActivity::class.java.simpleName

    lateinit var binding: ActivityCheckOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOutBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)
        // These extras are stored before the loads below, which pass hashKey to
        // getApiCheckoutInfo.
        aViewModel.hashKey = intent.getStringExtra("HASHKEY")
        aViewModel.pageViewRef = intent.getStringExtra("ref")
        aViewModel.attribution = intent.getStringExtra("attribution")
        aViewModel.sourceSkuId = intent.getStringExtra("source_sku_id")

        // User info and immutable data depend on the checkout info's source site
        lifecycleScope.launch(Dispatchers.Main) {
            aViewModel.showLoading()
            val checkoutInfoIsSuccess = async {
                aViewModel.getApiCheckoutInfo(aViewModel.hashKey)
            }
            val userInfoIsSuccess = async {
                // Both dependent tasks await the same deferred, so checkout info is fetched once;
                // a null result falls back to an empty source site and the call still runs.
                val checkoutInfoIsSuccessResult = checkoutInfoIsSuccess.await()
                aViewModel.getApiUserInfo(checkoutInfoIsSuccessResult?.source_site ?: "")
            }
            val immutableDataIsSuccess = async {
                val checkoutInfoIsSuccessResult = checkoutInfoIsSuccess.await()
                aViewModel.getApiImmutableData(checkoutInfoIsSuccessResult?.source_site ?: "")
            }
            val userAddresses = async {
                aViewModel.getUserAddressesResponse()
            }
            // The three results are posted only as a set: if user info or immutable data is null,
            // none of them reaches the live data, though every request has already run.
            val userInfo = userInfoIsSuccess.await()
            if (userInfo != null) {
                val immutableData = immutableDataIsSuccess.await()
                if (immutableData != null) {
                    val checkoutInfo = checkoutInfoIsSuccess.await()
                    aViewModel.checkoutInfo.postValue(checkoutInfo)
                    aViewModel.immutableData.postValue(immutableData)
                    aViewModel.userInfo.postValue(userInfo)
                }
            }
            // Addresses are posted whatever the other results were; a null response just ends the
            // coroutine.
            val userAddressesResponse = userAddresses.await() ?: return@launch
            aViewModel.userAddresses.postValue(userAddressesResponse)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Other request codes, or a null intent, go straight to super; result codes other than OK
        // or canceled are ignored.
        if (requestCode == PhoneVerifyCodeBroadcastReceiver.SMS_CONSENT_REQUEST && data != null) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    XLog.e(TAG, "message received")
                    aViewModel.otpCode.postValue(RegularExpressionCheck.getCaptcha(message))
                }
                Activity.RESULT_CANCELED -> {
                    XLog.e(TAG, "RESULT_CANCELED")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each read builds a provider, yet it returns the instance kept for this activity, so fields
     * like hashKey persist between reads and across configuration changes.
     */
    override val aViewModel: CheckOutViewModel
        get() = ViewModelProvider(this).get(CheckOutViewModel::class.java)


    private fun getUserAddresses() {
        aViewModel.getUserAddresses()
    }

    /**
     * Sets the nav_checkout graph starting at checkoutFragment with hashKey as the HASHKEY
     * argument; if the host fragment isn't found, nothing happens.
     */
    private fun setNavStartDestination() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as? NavHostFragment
        val navController = navHostFragment?.findNavController()
        val graph = navController?.navInflater?.inflate(R.navigation.nav_checkout)
        graph?.let {
            it.setStartDestination(R.id.checkoutFragment)
            navController.setGraph(it, bundleOf("HASHKEY" to aViewModel.hashKey))
        }
    }

    override fun finish() {
        // The result is set before super.finish so the caller receives it.
        setResultParams(
            401,
            "checkout_back_to_cart" to "a_checkout_backToPrevious"
        )
        super.finish()

    }
}

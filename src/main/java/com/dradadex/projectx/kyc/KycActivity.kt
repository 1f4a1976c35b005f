/*
 * Hosts the KYC verification screen. It binds the layout to a KycViewModel and sends users who are
 * not logged in to the login page. It also routes results from other screens back into the flow. A
 * login result (request code 750) either closes the screen or makes the KycFragment reload KYC
 * info. A photo result (code 751) hands the returned file path to the ViewModel as the person or
 * ID-card photo.
 */
package com.dradadex.projectx.kyc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.KycActivityBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.io.File

class KycActivity : BaseActivity<KycViewModel>() {

    lateinit var binding: KycActivityBinding

    /**
     * Each access asks ViewModelProvider, which returns the same activity-scoped instance, so
     * every read here shares one state.
     */
    override val aViewModel: KycViewModel
        get() = ViewModelProvider(this).get(KycViewModel::class.java)

    private fun initActionBar() {
        setActionBarTitle("驗證中心")
    }


    /**
     * 拿 KycFragment
     */
    private fun getKycFragment(): KycFragment? {
        // Scans the child fragments of the NavHostFragment in nav_kyc_container. Returns null if
        // the container is not a NavHostFragment or if no child is a KycFragment.
        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.nav_kyc_container)
        val navHostFragment: NavHostFragment? = fragmentContainer as? NavHostFragment
        navHostFragment?.let {
            for (f in it.childFragmentManager.fragments) {
                if (f is KycFragment) {
                    return f
                }
            }
        }
        return null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.d(
            "KycActivity",
            "onActivityResult requestCode : $requestCode , resultCode : $resultCode" + ", data.photoFilePath: ${data?.getStringExtra(
                "photoFilePath"
            )}"
        )
        when (requestCode) {
            // 從登入頁返回
            750 -> {
                // Only a result code of 750 counts as a successful login. Any other result,
                // including a cancel, closes the whole KYC screen.
                if (resultCode != 750) {
                    finish()
                    return
                }

                XLog.e("KycActivity", "onActivityResult FLAG_INTENT_HOME_TO_LOGIN!!")
                // If the fragment cannot be found, the reload is skipped.
                val kycFragment = getKycFragment()
                kycFragment?.getKycInfoAfterLoginSuccess()
            }

            // 拍照返回
            751 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // The photo slot is chosen by the type set through setAddPhotoType before the
                    // camera was opened. A missing path extra becomes an empty string.
                    when (aViewModel.getAddPhotoType()) {
                        SourceChooserBottomSheet.PhotoType.PERSON -> {
                            val photoFile =
                                data?.getStringExtra("photoFilePath") ?: ""
                            aViewModel.setKycInformationPersonPhoto(File(photoFile).toUri())
                        }

                        SourceChooserBottomSheet.PhotoType.ID_CARD -> {
                            val photoFile =
                                data?.getStringExtra("photoFilePath") ?: ""
                            aViewModel.setIdCardPhotoUriLiveData(File(photoFile).toUri())
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KycActivityBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        // The lifecycle owner lets the layout observe the ViewModel's LiveData.
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

        initActionBar()
        setContentView(binding.root)

        val xCookieManager = ProjectXInitializedManager.xCookieManager
        // A null cookie manager counts as not logged in. The login page is opened with request
        // code 750 so that its result reaches onActivityResult above.
        if (xCookieManager != null && xCookieManager.isLogin) {
            // 已登入啦!!
        } else {
            XLog.e("KycActivity", "尚未登入")
            DeeplinkHandler.openLoginPage(this, 750)
        }
    }
}

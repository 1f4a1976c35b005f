package com.dradadex.projectx.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.databinding.BottomSheetIncentivePopupBinding
import com.dradadex.projectx.model.IncentivePopupModel
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.setPath

/**
 * The incentive popup BaseFragment.getIncentivePopupInfo opens (arguments incentiveInfo, points, type, page, ref):
 * the offer's image, title and subtitle, the member's points, a details link and the offer's button. The button
 * "login" opens the login page, any other action follows its link as a deeplink; both close the sheet.
 */
class IncentivePopupBottomSheetDialog : BaseBottomSheetDialogNoViewModel<BaseActivity<*>?, BottomSheetIncentivePopupBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetIncentivePopupBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val info = arguments?.let { BundleCompat.getParcelable(it, "incentiveInfo", IncentivePopupModel::class.java) }
        val ref = arguments?.getString("ref")
        binding.incentivePopupImage.setPath(info?.image_url, context)
        binding.incentivePopupTitle.text = info?.title
        binding.incentivePopupSubtitle.text = info?.subtitle
        binding.incentivePopupPoints.text = arguments?.getString("points")
        binding.incentivePopupDetail.text = info?.detail?.text
        binding.incentivePopupDetail.setOnClickListener {
            DeeplinkHandler.goHandleDeeplink(context, info?.detail?.link, ref)
        }
        binding.incentivePopupButton.text = info?.button?.text
        binding.incentivePopupButton.setOnClickListener {
            if (info?.button?.action == "login") {
                DeeplinkHandler.openLoginPage(context, LOGIN_REQUEST, ref)
            } else {
                DeeplinkHandler.goHandleDeeplink(context, info?.button?.link, ref)
            }
            dismiss()
        }
        binding.incentivePopupClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val LOGIN_REQUEST = 0
    }
}

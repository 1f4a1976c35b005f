package com.dradadex.projectx.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialogNoViewModel
import com.dradadex.projectx.databinding.BottomSheetImageSourceChooserBinding
import com.dradadex.projectx.utils.onSingleClick

/**
 * Where a KYC photo (the person or the ID card, the argument "type") comes from: the camera. The
 * choice goes back to the callback with the photo type, and the sheet closes.
 */
class SourceChooserBottomSheet : BaseBottomSheetDialogNoViewModel<BaseActivity<*>?, BottomSheetImageSourceChooserBinding>() {

    /** Who gets the choice; the page sets it again on a sheet re-created with the activity. */
    var callback: ImageSourceChooserCallback? = null
    private val type: PhotoType get() = requireArguments().getSerializable("type") as PhotoType
    private val isBuy123: Boolean get() = requireArguments().getBoolean("isBuy123")

    enum class PhotoType { PERSON, ID_CARD }

    interface ImageSourceChooserCallback {
        fun onTakePictureBtnClicked(type: PhotoType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetImageSourceChooserBinding.inflate(inflater, container, false)
        val binding = _binding!!
        binding.sourceChooserTitleTxt.text = getString(
            if (type == PhotoType.PERSON) R.string.kyc_source_chooser_person else R.string.kyc_source_chooser_id_card
        )
        binding.sourceChooserTakePictureTxt.setTextColor(
            resources.getColor(if (isBuy123) R.color.color_orange_ff6b00 else R.color.color_red_f7422f, null)
        )
        binding.sourceChooserTakePictureTxt.onSingleClick(lifecycleScope) {
            callback?.onTakePictureBtnClicked(type)
            dismiss()
        }
        return binding.root
    }
}

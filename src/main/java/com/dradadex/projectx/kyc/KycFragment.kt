/*
 * Runs a KYC page where the user adds a portrait photo and an ID card photo, enters a name and a
 * phone number, accepts the rules and submits, then sees the review status that comes back. Every
 * field lives in the activity-scoped KycViewModel: watchers and click listeners write to it, and
 * LiveData observers redraw the views from it. A photo tap saves the photo type in the view model
 * and opens SourceChooserBottomSheet. When the user picks the camera, the sheet calls
 * onTakePictureBtnClicked, which checks permissions and then starts the camera through
 * IntentUtils. Photo URIs come back under the SavedStateHandle keys "PersonPhotoUri" and
 * "IdCardPhotoUri" of the current back stack entry. onCreateView must run initObservers after
 * _binding is set, and the UI setup and listeners follow in onActivityCreated.
 */
package com.dradadex.projectx.kyc

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.KycFragmentBinding
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.tracking.AlcoholSellingTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.AppNavigationManager
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.ToastUtil
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.textColor
import com.dradadex.projectx.widget.PageEventView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements ImageSourceChooserCallback so the photo source sheet can report the camera choice
 * back to this page through onTakePictureBtnClicked.
 */
class KycFragment : BaseFragment<KycActivity, KycViewModel, KycFragmentBinding>(), SourceChooserBottomSheet.ImageSourceChooserCallback {

    /**
     * Filled in onCreate from the host activity's intent extras, not from this fragment's
     * arguments. Only its ref is read.
     */
    private var args: KycFragmentArgs? = null
    private var picturePathName: String = ""
    private val TAG: String = KycFragment::class.java.simpleName
    /**
     * Shared with the host activity through activityViewModels, so entered data, photos and the
     * chosen photo type outlive a recreated fragment view while the activity lives.
     */
    override val fViewModel: KycViewModel by activityViewModels()

    /**
     * The !! throws while _binding is null, so read this only after onCreateView has assigned it.
     */
    val binding: KycFragmentBinding
        get() = _binding!! as KycFragmentBinding

    private var pictureUri: Uri? = null          // 開啟相機後要寫入之圖像路徑

    // 在 fragment 內申請權限
    private var activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { // 多個權限的request
        XLog.i("RequestMultiplePermissions", "result=$it")

        // 檢查是否全部都同意
        var allAreGranted = true
        // Once one entry is false, later entries are only logged. For example {CAMERA=true,
        // READ_EXTERNAL_STORAGE=false} gives false.
        it.forEach { entry ->
            XLog.d("RequestMultiplePermissions", "it.key=${entry.key}, it.value=${entry.value}")
            if (!allAreGranted) {
                return@forEach
            }
            if (!entry.value) {
                allAreGranted = false
            }
        }

        XLog.e("RequestMultiplePermissions", "allAreGranted=${allAreGranted}")
        // The photo type is read back from the view model, where showAddPhotoBottomSheet stored it
        // before the request began.
        if (allAreGranted) {
            goToCameraFragment(fViewModel.getAddPhotoType())
            return@registerForActivityResult
        }

        // On any denial, shows a brand-specific dialog. Its positive action opens this app's
        // system settings page so the user can grant the permissions there. Cancel only closes the
        // dialog.
        AlertDialogUtil.showKycAlertDialog(
            requireActivity(),
            isFromBuy123,
            getString(R.string.kyc_request_permission_dialog_title),
            getString(R.string.kyc_request_permission_dialog_message, getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone)),
            getString(R.string.cancel),
            getString(R.string.kyc_request_permission_dialog_positive_button_text)
        ) {
            // A "package" URI with this app's package name tells the settings screen which app's
            // details to show.
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = uri
            startActivity(intent)
        }
    }

    // 設定想請求的權限
    companion object {
        /**
         * From Android Q (API 29) on, only CAMERA is requested. Older versions also need the read
         * and write external storage permissions, and every entry must be granted for
         * allPermissionsGranted to pass.
         */
        private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            Manifest.permission.CAMERA
        ) else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        const val PHOTO_TYPE = "PHOTO_TYPE"
    }

    /**
     * A public entry point that asks the view model to reload the KYC record. The result reaches
     * the page only through the kycInformationLiveData observer, which fills the fields and calls
     * refreshKycStatusTab.
     */
    fun getKycInfoAfterLoginSuccess() {
        XLog.i(TAG, "getKycInfoAfterLoginSuccess")
        fViewModel.getKycInformation()
    }

    /**
     * all returns true only when every permission in REQUIRED_PERMISSIONS is currently granted.
     * With one missing, the whole array is requested again.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun getFileName(uri: Uri?): String? {
        if (uri == null) { return null }
        var fileName: String? = null
        if (uri.scheme == "content") {
            requireActivity().application.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (fileName == null) {
            fileName = uri.path
            val cut: Int = fileName!!.lastIndexOf('/')
            if (cut != -1) {
                fileName = fileName!!.substring(cut + 1)
            }
        }
        return fileName
    }

    /**
     * Passes true to IntentUtils for PhotoType.PERSON and false for ID_CARD. The launch itself is
     * done by IntentUtils on the activity.
     */
    private fun goToCameraFragment(type: SourceChooserBottomSheet.PhotoType) {
        IntentUtils.intentToCamera2ForResult(requireActivity(), type == SourceChooserBottomSheet.PhotoType.PERSON)
    }

    /** 開啟裝置相機 **/
    private fun openDeviceCamera() {
        XLog.e("openDeviceCamera", "開啟相機並拍照")
        val picturePath = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )
        picturePathName = picturePath.path
        pictureUri = Uri.fromFile(picturePath)

        val uriForFile = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().packageName + ".fileprovider",
            picturePath
        )
        XLog.i("openDeviceCamera222", "pictureUri=$pictureUri, picturePath=$picturePath, picturePath.path=${picturePath.path}")
        takePictureResultLauncher.launch(uriForFile)
    }

    /**
     * Applies branding from isFromBuy123: the site name in the watermarks and the description, the
     * orange or red title tags, and the Buy123 or PChome One icon for the fold button.
     */
    private fun initKycPageUI() {
        binding.kycPersonPicWatermarkTv.text = getString(
            R.string.kyc_page_picture_watermark,
            getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone)
        )
        binding.kycIdCardPicWatermarkTv.text = getString(
            R.string.kyc_page_picture_watermark,
            getString(if (isFromBuy123) R.string.site_name_buy123 else R.string.site_name_pcone)
        )
        // The same 4 dp radius is applied to all four corners of the portrait background.
        binding.kycPersonPicBgImageView.setCornerRadius(Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4), Utils.dpToPx(4))

        binding.kycHeaderPromoteDescription.isSelected = true    // 設定跑馬燈效果要true

        if (isFromBuy123) {
            binding.kycDescriptionTitleTextView.text = getString(R.string.kyc_page_description_title, getString(R.string.site_name_buy123))
            binding.kycDescriptionContentTextView.text = getString(R.string.kyc_status_review_description, getString(R.string.site_name_buy123))
            binding.kycDescriptionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycPersonPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycIdCardPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            binding.kycInformationFormTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_orange, 0, 0, 0)
            // The add or cancel icon is chosen once, from the visibility kycHintDetailConstrain
            // has at the moment of this call. GONE gives the add icon.
            binding.kycHintFoldButton.background =
                if (binding.kycHintDetailConstrain.visibility == View.GONE) ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_add_buy123)
                else ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_cancel_buy123)
        } else {
            binding.kycDescriptionTitleTextView.text = getString(R.string.kyc_page_description_title, getString(R.string.site_name_pcone))
            binding.kycDescriptionContentTextView.text = getString(R.string.kyc_status_review_description, getString(R.string.site_name_pcone))
            binding.kycDescriptionTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycPersonPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycIdCardPicTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycInformationFormTitleTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_corner_title_tag_red, 0, 0, 0)
            binding.kycHintFoldButton.background =
                if (binding.kycHintDetailConstrain.visibility == View.GONE) ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_add_pcone)
                else ContextCompat.getDrawable(requireContext(), R.drawable.ic_kyc_cancel_pcone)
        }
    }

    /**
     * Both the first-time photo image views and the re-upload rows lead to showAddPhotoBottomSheet
     * with the matching PhotoType. Text edits go straight into the view model.
     */
    private fun initListener() {
        binding.kycDescTitleHintImageView.onSingleClick(lifecycleScope) {
        }
        binding.kycPersonPicImageView.onSingleClick(lifecycleScope) {   // 人像檢驗照上傳
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.PERSON)
        }
        binding.kycIdCardPicImageView.onSingleClick(lifecycleScope) {   // 身分證檢驗照上傳
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.ID_CARD)
        }
        binding.kycInformationNameEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Also fires when the kycInformationLiveData observer calls setText, so loading a
            // record writes the loaded name back into the view model.
            override fun afterTextChanged(s: Editable?) {
                XLog.w(TAG, "kycInformationNameEditText s=$s")
                fViewModel.setKycInformationUserName(s.toString())
            }
        })
        binding.kycInformationPhoneEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                XLog.w(TAG, "kycInformationPhoneEditText s=$s")
                fViewModel.setKycInformationUserPhone(s.toString())
            }
        })
        // The layout and the image both toggle the same acceptance state in the view model, so a
        // tap on either one flips it once.
        binding.kycInformationCheckboxLayout.onSingleClick(lifecycleScope) {
            fViewModel.setKycInformationAcceptCheckbox()
        }
        binding.kycInformationCheckboxImageView.onSingleClick(lifecycleScope) {
            fViewModel.setKycInformationAcceptCheckbox()
        }
        // The !! throws if the checkbox LiveData has no value yet. An unchecked box stops the
        // submit with a toast.
        binding.kycInformationConfirmButton.onSingleClick(lifecycleScope) {
            if (!fViewModel.getKycInformationAcceptCheckbox().value!!) {
                ToastUtil.toast(requireContext(), getString(R.string.kyc_page_information_confirm_agree_rules_text))
                return@onSingleClick
            }
            // After a successful put, the record is fetched again so the status tab redraws
            // through the kycInformationLiveData observer.
            fViewModel.putKycInfo {
                fViewModel.getKycInformation()
            }
        }
        // Shows the photo hint dialog, with Buy123-specific text when isFromBuy123 is set.
        binding.kycDescriptionHintLayout.onSingleClick(lifecycleScope) {
            AlertDialogUtil.showAlertDialog(
                requireActivity(),
                getString(R.string.dialog_hint),
                getString(if (isFromBuy123) R.string.kyc_dialog_picture_hint_content_buy123 else R.string.kyc_dialog_picture_hint_content),
                getString(R.string.i_know)
            )
        }

        binding.kycIdPersonPicReUploadLinear.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.PERSON)
        }
        binding.kycIdCardReUploadLinear.onSingleClick(lifecycleScope) {
            showAddPhotoBottomSheet(SourceChooserBottomSheet.PhotoType.ID_CARD)
        }
    }

    /**
     * Runs from onCreateView and uses viewLifecycleOwner, so the observers end when the view is
     * destroyed. Because LiveData hands its latest value to each new observer, a recreated view
     * gets the last stored photo URI again and passes it to the view model once more.
     */
    private fun initObservers() {
        // Another destination places the portrait URI on this entry's SavedStateHandle under this
        // key. The URI becomes the view model's person photo.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("PersonPhotoUri")?.observe(viewLifecycleOwner) {
            XLog.e(TAG, "currentBackStackEntry, PersonPhotoUri=$it")
            fViewModel.setKycInformationPersonPhoto(it)
        }
        // The ID card counterpart of the key above, routed to the view model's ID card photo.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Uri>("IdCardPhotoUri")?.observe(viewLifecycleOwner) {
            XLog.e(TAG, "currentBackStackEntry, IdCardPhotoUri=$it")
            fViewModel.setIdCardPhotoUriLiveData(it)
        }

        // A null record clears both fields and is drawn as "no submission yet" by
        // refreshKycStatusTab, because its status is null.
        fViewModel.kycInformationLiveData.observe(viewLifecycleOwner) { kycInfo ->
            binding.kycInformationNameEditText.setText(kycInfo?.name ?: "")
            binding.kycInformationPhoneEditText.setText(kycInfo?.phone ?: "")

            XLog.i(TAG, "refreshKycStatusTab, getKycInformationLiveData kycInfo=${kycInfo}, name=${kycInfo?.name}, phone=${kycInfo?.phone}")
            refreshKycStatusTab(kycInfo?.status, kycInfo?.text)
        }

        fViewModel.getKycInformationAcceptCheckbox().observe(viewLifecycleOwner) {
            XLog.e(TAG, "getKycInformationAcceptCheckbox, selected=${it}")
            // A checked box shows the brand's checkbox icon: ic_checkbox_xproj for Buy123,
            // ic_checkbox_pcone otherwise. An unchecked box always shows ic_checkbox_unusable.
            val resId = if (it) if (isFromBuy123) R.drawable.ic_checkbox_xproj else R.drawable.ic_checkbox_pcone else R.drawable.ic_checkbox_unusable
            Glide.with(requireContext())
                .load(resId)
                .into(binding.kycInformationCheckboxImageView)
        }

        // The view model decides whether the confirm button is enabled. refreshKycStatusTab asks
        // it to re-check through checkIfCanPressConfirm.
        fViewModel.isConfirmButtonCanPressLiveData.observe(viewLifecycleOwner) {
            XLog.e(TAG, "getIsConfirmButtonCanPressLiveData, enabled=${it}")
            binding.kycInformationConfirmButton.isEnabled = it
        }

        // With a photo, the re-upload row shows and the watermark gets a gradient with white text.
        // With null, the row hides and the watermark turns transparent with gray text.
        fViewModel.personPhotoUriLiveData.observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it)
                .into(binding.kycPersonPicImageView)

            binding.kycIdPersonPicReUploadLinear.setVisibleOrGone(it != null)  // 有照片尚時重新上傳按鈕顯示

            binding.kycPersonPicWatermarkTv.setBackgroundResource(if (it != null) R.drawable.bg_gradient_c3_transparent else R.color.transparent)
            binding.kycPersonPicWatermarkTv.textColor = ContextCompat.getColor(requireContext(), if (it != null) R.color.white else R.color.color_gray_9b9b9b)
        }

        // Mirrors the portrait observer above for the ID card image, its re-upload row and its
        // watermark.
        fViewModel.idCardPhotoUriLiveData.observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it)
                .into(binding.kycIdCardPicImageView)

            binding.kycIdCardReUploadLinear.setVisibleOrGone(it != null)  // 有照片尚時重新上傳按鈕顯示

            binding.kycIdCardPicWatermarkTv.setBackgroundResource(if (it != null) R.drawable.bg_gradient_c3_transparent else R.color.transparent)
            binding.kycIdCardPicWatermarkTv.textColor = ContextCompat.getColor(requireContext(), if (it != null) R.color.white else R.color.color_gray_9b9b9b)
        }
    }

    /**
     * Hands a listener to the base class's loadPageEventData. Only the init-page callback changes
     * the view: it fills the alcohol-verify promo header.
     */
    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                with(binding) {
                    // The header is hidden entirely when alcoholVerify is null. Otherwise its icon
                    // and title are filled from that object.
                    kycHeaderPromoteConstrain.visibility = if (initPageData?.alcoholVerify == null) View.GONE else View.VISIBLE
                    kycHeaderPromoteLifeCoin.setPath(initPageData?.alcoholVerify?.icon, requireContext())
                    kycHeaderPromoteDescription.text = initPageData?.alcoholVerify?.title
                    // A click sends the tracking event with the flow ref saved in onCreate, then
                    // navigates only when devices is non-null.
                    kycHeaderPromoteConstrain.onSingleClick(lifecycleScope) {
                        val ref = fViewModel.getKycFlowRef()
                        AlcoholSellingTrackingManager.sendClickAlcoholVerify(ref)

                        initPageData?.alcoholVerify?.devices?.let {
                            AppNavigationManager.customAppNavigate(
                                requireActivity(),
                                navController = findNavController(),
                                it
                            )
                        }
                    }
                    // INVISIBLE rather than GONE keeps the arrow's space in the layout when there
                    // is no app action_value.
                    kycHeaderPromoteDescriptionArrow.visibility = if (initPageData?.alcoholVerify?.devices?.app?.action_value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }

            // Leaving this empty means gray bar data never changes this page.
            override fun getGrayBar(grayBarData: GrayBarModel) {
                // KYC頁暫無需處理跑馬燈
            }
        })
    }

    /**
     * 上架KYC狀態頁面
     */
    private fun refreshKycStatusTab(kycStatus: String?, kycStatusString: String?) {
        binding.kycPageNestedScrollView.scrollTo(0, 0)
        fViewModel.checkIfCanPressConfirm()

        if (kycStatus.isNullOrBlank() || kycStatus == "not_found") {
            XLog.d(TAG, "refreshKycStatusTab 0, kycStatus=$kycStatus")
            binding.kycStatusTabLayout.setVisibleOrGone(false)
            binding.kycPersonPicLayout.setVisibleOrGone(true)
            binding.kycIdCardPicLayout.setVisibleOrGone(true)
            binding.kycInformationNameEditText.isEnabled = true
            binding.kycInformationPhoneEditText.isEnabled = true
            binding.kycInformationCheckboxImageView.setVisibleOrGone(true)
            binding.kycInformationCheckbox.setVisibleOrGone(true)

            binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_confirm_button_text)
            binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
            binding.kycInformationConfirmButton.setBackgroundResource(
                if (isFromBuy123) R.drawable.bg_radius_4_color_selector_buy123_confirm_button
                else R.drawable.bg_radius_4_color_selector_pcone_confirm_button
            )
            return
        }

        XLog.d(TAG, "refreshKycStatusTab 1, kycStatus=$kycStatus")
        // The status tab shows only when the server text is not blank, even though the form is
        // already locked.
        binding.kycStatusTabLayout.setVisibleOrGone(!kycStatusString.isNullOrBlank())
        binding.kycPersonPicLayout.setVisibleOrGone(false)
        binding.kycIdCardPicLayout.setVisibleOrGone(false)
        binding.kycInformationNameEditText.isEnabled = false
        binding.kycInformationPhoneEditText.isEnabled = false
        binding.kycInformationCheckboxImageView.setVisibleOrGone(false)
        binding.kycInformationCheckbox.setVisibleOrGone(false)
        // Resets the description to the review text for the current brand, the same text
        // initKycPageUI sets.
        binding.kycDescriptionContentTextView.text = if (isFromBuy123) getString(R.string.kyc_status_review_description, getString(R.string.site_name_buy123))
        else getString(R.string.kyc_status_review_description, getString(R.string.site_name_pcone))

        when (kycStatus) {
            "reject" -> {
                Glide.with(requireContext())
                    .load(R.drawable.ic_warning_circle_red)
                    .into(binding.kycStatusTabIconImageView)
                binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_red_feecea))
                binding.kycStatusTabTextView.apply {
                    text = kycStatusString
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_red_f7422f))
                }

                with(binding.kycInformationConfirmButton) {
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                    binding.kycInformationConfirmButton.setBackgroundResource(
                        if (isFromBuy123) R.drawable.bg_radius_4_color_selector_buy123_confirm_button
                        else R.drawable.bg_radius_4_color_selector_pcone_confirm_button
                    )
                }
            }
            "approved" -> {
                Glide.with(requireContext())
                    .load(R.drawable.ic_checkbox_circle_green)
                    .into(binding.kycStatusTabIconImageView)
                binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_green_eaf9e6))
                binding.kycStatusTabTextView.apply {
                    text = kycStatusString
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_green_28c500))
                }

                with(binding.kycInformationConfirmButton) {
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), if (isFromBuy123) R.color.color_orange_ff6b00 else R.color.color_red_f7422f))
                    binding.kycInformationConfirmButton.setBackgroundResource(R.color.transparent)
                }
            }
            "pending" -> {
                Glide.with(requireContext())
                    .load(R.drawable.ic_hourglass_orange)
                    .into(binding.kycStatusTabIconImageView)
                binding.kycStatusTabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_yellow_fff9dd))
                binding.kycStatusTabTextView.apply {
                    text = kycStatusString
                    setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_orange_ff9b00))
                }

                with(binding.kycInformationConfirmButton) {
                    binding.kycInformationConfirmButton.text = getString(R.string.kyc_page_information_verify_again_button_text)
                    binding.kycInformationConfirmButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.color_gray_C3C3C3))
                    binding.kycInformationConfirmButton.setBackgroundResource(R.color.transparent)
                }
            }
        }
    }

    /**
     * 顯示照片來源選擇框(相機、相簿)
     */
    private fun showAddPhotoBottomSheet(type: SourceChooserBottomSheet.PhotoType) {
        // Stored first because the permission result callback and onTakePictureBtnClicked read the
        // type back from the view model, not from the sheet.
        fViewModel.setAddPhotoType(type)

        // showNow commits at once under the tag "imageSourceChooserDialog", which onCreate uses to
        // find a restored sheet and re-attach its callback.
        SourceChooserBottomSheet().apply {
            arguments = bundleOf("type" to type, "isBuy123" to isFromBuy123)
            callback = this@KycFragment
            screenHeightScale = 0.6f
        }.showNow((mContext as AppCompatActivity).supportFragmentManager, "imageSourceChooserDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A source sheet re-created with the activity sends its choice to this page again.
        (requireActivity().supportFragmentManager.findFragmentByTag("imageSourceChooserDialog") as? SourceChooserBottomSheet)?.callback = this
        // The record is fetched only for a logged-in user. Otherwise getKycInfoAfterLoginSuccess
        // triggers the fetch later.
        if (isLogin) fViewModel.getKycInformation()

        // Falls back to an empty Bundle when the activity has no intent or extras, so fromBundle
        // still gets a bundle.
        args = KycFragmentArgs.fromBundle(requireActivity().intent?.extras ?: Bundle())
        fViewModel.setKycFlowRef(args?.ref)
        // The view tracking event is sent only when a ref is present, and it carries the same ref
        // stored in the view model.
        args?.ref?.let { AlcoholSellingTrackingManager.sendViewAlcoholVerify(it) }
        loadPageEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // isFromBuy123 is set on the binding here, during inflation, so the layout can read it
        // from the start.
        _binding = KycFragmentBinding.inflate(inflater, container, false).apply {
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        }

        // Must follow the _binding assignment, since every observer writes to binding when it
        // fires.
        initObservers()
        return binding.root.rootView
    }

    /**
     * Runs after onCreateView, so binding exists. Static branding is applied before listeners
     * start sending edits to the view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initKycPageUI()
        initListener()
    }

    private fun onTakePictureResult(saveSuccess: Boolean) {
        XLog.d("openDeviceCamera", "回傳: saveSuccess=$saveSuccess, pictureUri=$pictureUri")
        if (!saveSuccess) {
            XLog.e("openDeviceCamera", "拍照建立檔案失敗")
            return
        }
        XLog.w("openDeviceCamera334", "回傳: saveSuccess=$saveSuccess, pictureUri=$pictureUri, pictureUri?.path=${pictureUri?.path}, getFileName(pictureUri)=${getFileName(pictureUri)}")

        fViewModel.setPictureResultUri(pictureUri)
    }

    private val takePictureResultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        onTakePictureResult(it)
    }

    /**
     * The type parameter is only logged. The camera type comes from the value
     * showAddPhotoBottomSheet stored in the view model.
     */
    override fun onTakePictureBtnClicked(type: SourceChooserBottomSheet.PhotoType) {
        XLog.e(TAG, "onTakePictureBtnClicked, type=$type")
        // All required permissions must already be granted to skip the request. A single missing one
        // triggers the whole request again.
        if (allPermissionsGranted()) {
            goToCameraFragment(fViewModel.getAddPhotoType())
        } else {
            activityResultLauncher.launch(REQUIRED_PERMISSIONS) // 申請權限
        }
    }
}

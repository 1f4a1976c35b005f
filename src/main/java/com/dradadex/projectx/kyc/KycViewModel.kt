/*
 * Holds the KYC form state and talks to the KYC API. Each setter for name, phone, the agreement
 * checkbox or either photo URI updates its field and then recomputes whether confirm may be
 * pressed. That check also depends on the last KYC info from the server. getKycInformation loads
 * that info, and doKycUserVerify uploads the form as a multipart request; both post the returned
 * UserKycInfoData into kycInformationLiveData. The photo slot that setPictureResultUri fills is
 * chosen by an earlier setAddPhotoType call.
 */
package com.dradadex.projectx.kyc

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.UserKycInfoData
import com.dradadex.projectx.utils.XLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class KycViewModel : BaseViewModel() {

    private val kycCheckingCore = KycCheckingCore()

    @get:JvmName("getPersonPhotoUriLiveData")
    val personPhotoUriLiveData: MutableLiveData<Uri?> = MutableLiveData()

    @get:JvmName("getIdCardPhotoUriLiveData")
    val idCardPhotoUriLiveData: MutableLiveData<Uri?> = MutableLiveData()

    private var kycInformationName = ""
    private var kycInformationPhone = ""

    /**
     * The checkbox state is kept twice. The plain field is read by the checks, and the LiveData
     * mirrors it for observers; setKycInformationAcceptCheckbox and the reset keep the two in
     * step.
     */
    private val kycInformationAcceptLiveData = MutableLiveData(false)
    private var kycInformationAccept = false

    /**
     * 是否可以點旁邊的確認按鈕
     */
    @get:JvmName("getIsConfirmButtonCanPressLiveData")
    val isConfirmButtonCanPressLiveData = MutableLiveData(false)

    /**
     * 這個物件一定要回 not found 才可以用註冊按鈕註冊
     */
    val kycInformationLiveData = MutableLiveData<UserKycInfoData?>()

    /**
     * Stays PERSON until setAddPhotoType is called.
     */
    private var addedPhotoType: SourceChooserBottomSheet.PhotoType = SourceChooserBottomSheet.PhotoType.PERSON

    /**
     * 回傳現在要加圖片的是哪一個
     */
    fun getAddPhotoType() = addedPhotoType

    /**
     * 回傳同意勾選框的狀態
     */
    fun getKycInformationAcceptCheckbox() = kycInformationAcceptLiveData

    /**
     * 檢查輸入
     */
    fun checkIfCanPressConfirm() {
        // A pending status always disables the button. A not_found status needs a valid name and
        // phone, the agreement ticked and both photos set. Any other status, including null before
        // any info is loaded, enables it. For example, with status null, null != "pending" and
        // null != "not_found", so the result is true.
        isConfirmButtonCanPressLiveData.value = kycInformationLiveData.value?.status != "pending" && (
            (kycInformationLiveData.value?.status == "not_found" && (
                kycCheckingCore.checkNameIsValid(kycInformationName) &&
                    kycCheckingCore.checkPhoneIsValid(kycInformationPhone) &&
                    kycInformationAccept &&
                    personPhotoUriLiveData.value != null &&
                    idCardPhotoUriLiveData.value != null
                )) ||
                kycInformationLiveData.value?.status != "not_found"
            )
    }

    /**
     * 設定新增圖片的類別
     */
    fun setAddPhotoType(photoType: SourceChooserBottomSheet.PhotoType) {
        addedPhotoType = photoType
    }

    fun setIdCardPhotoUriLiveData(uri: Uri?) {
        idCardPhotoUriLiveData.value = uri
        checkIfCanPressConfirm()
    }

    /**
     * 勾選 checkBox 的狀況
     */
    fun setKycInformationAcceptCheckbox() {
        // Flips rather than sets the state, so it must be called exactly once per checkbox click.
        kycInformationAccept = !kycInformationAccept
        kycInformationAcceptLiveData.value = kycInformationAccept
        checkIfCanPressConfirm()
    }

    fun setKycInformationPersonPhoto(uri: Uri?) {
        personPhotoUriLiveData.value = uri
        checkIfCanPressConfirm()
    }

    fun setKycInformationUserName(name: String) {
        kycInformationName = name
        checkIfCanPressConfirm()
    }

    fun setKycInformationUserPhone(telNum: String) {
        kycInformationPhone = telNum
        checkIfCanPressConfirm()
    }

    fun setPictureResultUri(uri: Uri?) {
        // Sends the picture to the person or ID-card setter according to the current add-photo
        // type; either setter then rechecks the confirm button.
        when (getAddPhotoType()) {
            SourceChooserBottomSheet.PhotoType.PERSON -> {
                setKycInformationPersonPhoto(uri)
            }
            SourceChooserBottomSheet.PhotoType.ID_CARD -> {
                setIdCardPhotoUriLiveData(uri)
            }
        }
    }

    // region - API -

    /**
     * KYC 登入用戶認證
     */
    fun doKycUserVerify(onVerified: () -> Unit = {}) {
        // Applies the same input rule as the not_found branch of checkIfCanPressConfirm, but
        // ignores the server status.
        val canDoVerifyNow = (
            kycCheckingCore.checkNameIsValid(kycInformationName) &&
                kycCheckingCore.checkPhoneIsValid(kycInformationPhone) &&
                kycInformationAccept &&
                personPhotoUriLiveData.value != null &&
                idCardPhotoUriLiveData.value != null
        )

        // This check runs first, so a missing photo (null URI, hence null path) shows the
        // photo-error toast. Other invalid input just returns without any message.
        if (idCardPhotoUriLiveData.value?.path.isNullOrBlank() || personPhotoUriLiveData.value?.path.isNullOrBlank()) {
            showToast("照片有誤")
            return
        }

        if (canDoVerifyNow) {
            showLoading()
            viewModelScope.launch(Dispatchers.IO) {
                var result: BaseResponse<UserKycInfoData>? = null
                try {
                    // 照片檔案
                    val personPhotoFile = File(personPhotoUriLiveData.value?.path ?: "")
                    val selfIdentityCardFile = File(idCardPhotoUriLiveData.value?.path ?: "")

                    XLog.d("doKycUserVerify", "getPersonPhotoUriLiveData.path=${personPhotoUriLiveData.value?.path}, selfIdentityCardFile=$personPhotoFile")

                    val personPhotoBody: RequestBody =
                        personPhotoFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val identityCardBody: RequestBody =
                        selfIdentityCardFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                    // MultipartBody.Part is used to send also the actual file name
                    val personPhotoPart = MultipartBody.Part.createFormData(
                        "self_identity_card", personPhotoFile.name, personPhotoBody
                    )
                    val identityCardPart = MultipartBody.Part.createFormData(
                        "identity_card", selfIdentityCardFile.name, identityCardBody
                    )

                    // Add another part within the multipart request
                    val namePart =
                        kycInformationName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    val phonePart =
                        kycInformationPhone.toRequestBody("multipart/form-data".toMediaTypeOrNull())

                    // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled
                    // if the ViewModel is cleared.
                    result = ApiRepository.postKycVerificationCreate(
                        personPhotoPart, identityCardPart, namePart, phonePart
                    )
                } catch (e: Exception) {
                    hideLoading()
                    handleException(e, true)
                }

                // result stays null when the call throws, so the exception path also reaches the
                // final run block.
                result?.let {
                    // Success needs error code "0000" and non-null data. Any other response goes
                    // to showToastOrAlert.
                    if (it.errCode == "0000" && it.data != null) {
                        it.data as UserKycInfoData
                        XLog.d(
                            "doKycUserVerify",
                            "getUserKycCreateInfoLiveData, it=${it.data}"
                        )
                        hideLoading()
                        // postValue is used because this runs off the main thread. onVerified is
                        // switched to Main so that callers can touch the UI.
                        kycInformationLiveData.postValue(it.data)
                        withContext(Dispatchers.Main) { onVerified() }
                    } else {
                        // 有其他錯誤
                        hideLoading()
                        showToastOrAlert(it)
                    }
                } ?: run {
                    // 有其他錯誤
                    hideLoading()
                }
            }
        }
    }

    /**
     * Submits the form (doKycUserVerify); onDone runs once the server has taken it.
     */
    fun putKycInfo(onDone: () -> Unit) = doKycUserVerify(onDone)

    /**
     * Stays null until setKycFlowRef is called.
     */
    private var kycFlowRef: String? = null

    /**
     * The "ref" the KYC page was opened with (KycFragment hands it over from its arguments).
     */
    fun getKycFlowRef(): String? = kycFlowRef

    fun setKycFlowRef(ref: String?) {
        kycFlowRef = ref
    }

    /**
     * KYC 取得客戶 KYC 認證資訊
     */
    fun getKycInformation() {
        // Loads on the IO dispatcher and posts the result with postValue. Posting does not
        // recompute the confirm button; that happens on the next setter call.
        viewModelScope.launch(Dispatchers.IO) {
            var result: BaseResponse<UserKycInfoData>? = null
            try {
                result = ApiRepository.getKycInformation()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }

            result?.let {
                if (it.errCode == "0000" && it.data != null) {
                    it.data as UserKycInfoData
                    kycInformationLiveData.postValue(it.data)
                } else {
                    // 有其他錯誤
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                // 有其他錯誤
                hideLoading()
            }
        }
    }
    // endregion - API -

    fun resetKycInformationToNotFoundStatus() {
        // The photos and the KYC info are cleared with postValue, which applies them later on the
        // main thread. The checkbox is set at once with .value, so this method must be called on
        // the main thread.
        personPhotoUriLiveData.postValue(null)
        idCardPhotoUriLiveData.postValue(null)
        kycInformationName = ""
        kycInformationPhone = ""
        // Posting status not_found makes checkIfCanPressConfirm require the full form again before
        // the button is enabled.
        kycInformationLiveData.postValue(UserKycInfoData(kycInformationName, kycInformationPhone, text = "", status = "not_found"))
        kycInformationAccept = false
        kycInformationAcceptLiveData.value = kycInformationAccept
    }

}

/*
 * Holds the state of one checkout screen as LiveData and plain fields: the chosen payment and
 * delivery method, buyer and receiver details, convenience-store picks, receipt settings and the
 * OTP and phone-verification results. The screen calls checkBeforeCheckoutOrder first; it returns
 * the first failing rule's message or null. Its last step, confirmReceipt, also publishes
 * receiptType, which getBuyerInfo reads when building the order request, so the check must run
 * before the request is built. The is-Cvs predicates compare the selected method and type with
 * string resources and drive both the validation and the store choice. Network calls go through
 * ApiRepository: suspend helpers return data or null after reporting errors, while the
 * launch-based methods post their results to LiveData.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.BuyerHomeInfo
import com.dradadex.projectx.model.BuyerInfo
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.model.OrderApiResponse
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.ReceiptType
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.UserAddress
import com.dradadex.projectx.model.UserAddressModel
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.SingleLiveDataWithAction
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Everything here keys off selectPaymentMethod and selectDeliveryMethod, so callers should set
 * those before asking for validation, totals or the buyer payload.
 */
class CheckOutViewModel : BaseViewModel() {

    companion object {
        val IS_REMOVE_SELECTED: String = "isRemoveSelected"
    }

    /**
     * Sent as xPrimeKey to the OTP endpoints, with an empty string used when it is null.
     */
    var hashKey: String? = ""
    var sourceSkuId: String? = null
    var pageViewRef: String? = ""
    var isFirstInPage: Boolean = true
    var accept: Boolean = false

    /**
     * Only confirmReceipt writes this, and getBuyerInfo reads it, so its value is whatever the
     * most recent validation left behind.
     */
    private val _receiptType = MutableLiveData<ReceiptType>()
    val receiptType: LiveData<ReceiptType> get() = _receiptType

    /**
     * clearSelectDeliveryMethod resets this to a placeholder.
     */
    val deliveryMethodDatabindModel: MutableLiveData<DeliveryMethodDataBindData> =
        MutableLiveData<DeliveryMethodDataBindData>()
    /**
     * Starts with empty fields and a placeholder title taken from resources. updatePaymentTypeView
     * and clearSelectPaymentMethod replace it as a whole.
     */
    val paymentMethodDataBindModel = MutableLiveData<PaymentMethodDataBindData>(
        PaymentMethodDataBindData(
            "",
            "",
            SpannableString(""),
            SpannableString(ProjectXInitializedManager.applicationContext?.getString(R.string.select_payment_type)),
            "",
            ""
        )
    )

    /**
     * updateTotalAmount writes this as a "$"-prefixed string, so observers get display text rather
     * than a number.
     */
    val totalAmount = MutableLiveData<String>()

    /**
     * The method string of this selection, together with the delivery type below, decides every
     * is-Cvs predicate.
     */
    val selectPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectDeliveryMethod = MutableLiveData<Shipment?>()
    /**
     * Only an explicit false fails the alcohol check in checkBeforeCheckoutOrder. A null value
     * passes.
     */
    val isAdultSign = MutableLiveData<Boolean>(false)
    /**
     * Copied as-is into BuyerInfo.isAutoCheckin.
     */
    val isAutoCheckin = MutableLiveData<Boolean>(true)

    val buyerPersonalInfo = MutableLiveData<UserInfoDataBindData>()
    val receivePersonalInfo = MutableLiveData<UserInfoDataBindData>()
    /**
     * A plain var rather than LiveData. clearOutsideReceiverAddress either edits it in place or
     * replaces it and republishes it through receivePersonalInfo.
     */
    var selectReceiverInfo: UserInfoDataBindData = UserInfoDataBindData()
    var selectCvsReceiverInfo: UserInfoDataBindData = UserInfoDataBindData()
    val buyerInfoColor = MutableLiveData<Int>()
    val receiverInfoColor = MutableLiveData<Int>()
    val receiveWebCvsStore = MutableLiveData<CvsStore?>()

    /**
     * The explicit store picks. getFinalCvsStore prefers these over the first saved store in
     * userInfo.
     */
    var selectFamiStore: CvsStore? = null
    var selectSevenStore: CvsStore? = null
    var selectFamiFrozenStore: CvsStore? = null
    /**
     * Of the new* stores, only newFamiFrozenStore is read here, for the frozen reservation check.
     */
    var newFamiStore: CvsStore? = null
    var newSevenStore: CvsStore? = null
    var newFamiFrozenStore: CvsStore? = null

    /**
     * Set only through updatePaymentTypeView. Its creditcardId becomes verifiedCreditcardId in the
     * order payload.
     */
    private var selectCreditCard: VerifiedCreditcard? = null

    var attribution: String? = null
    var inputECarrierPhone: String = ""
    var inputECarrierCertificate: String = ""
    var inputTriplicateInvoiceNum: String = ""
    var inputTriplicateInvoiceTitle: String = ""

    /**
     * Supplies source_site for most API calls, and the realNameAuth, alcohol, oversea and
     * priceDetail values that several checks and the total depend on.
     */
    val checkoutInfo = MutableLiveData<CheckoutInfo?>()

    /**
     * Supplies the saved store lists, the account email, the default address and
     * isFirstVerifiedCreditCard.
     */
    val userInfo = SingleLiveEvent<UserInfo?>()
    val immutableData = MutableLiveData<ImmutableData?>()
    val postVerifyPhone = MutableLiveData<Map<String, Any>?>()
    val postReSendVerifyPhone = MutableLiveData<Map<String, Any>?>()
    val postVerifyPhoneCaptcha = MutableLiveData<Map<String, Any>?>()

    /**
     * Holds one of the string keys matched in confirmReceipt. Null, or a key that is not matched
     * there, fails validation.
     */
    val selectedReceiptType = MutableLiveData<String?>()
    val loveCode = MutableLiveData<String>()
    /**
     * This one field holds the code for every text-based receipt type: the phone barcode, the
     * citizen certificate code, or the VAT number for triplicate invoices.
     */
    val receiptCarrierPhone = MutableLiveData<String>()
    /**
     * Used only by the triplicate invoice type, where it holds the invoice title.
     */
    val receiptCarrierPhoneConfirm = MutableLiveData<String>()

    /**
     * shouldAlcoholVerify treats anything other than true as unverified.
     */
    var hasAlcoholVerify = MutableLiveData<Boolean?>()
    var postCheckoutOtpVerify = MutableLiveData<Map<String, String>?>()
    var postCheckoutReOtpCode = MutableLiveData<BaseResponse<LinkActionDialogModel>?>()
    val optCodeMsg = MutableLiveData<String?>()
    var otpCode = MutableLiveData<String>()

    /**
     * Posts each address list together with the UserAddressAction that caused it, so observers can
     * tell a delete from an add or a plain reload.
     */
    val userAddresses = SingleLiveDataWithAction<UserAddressModel?, UserAddressAction>()
    var deletedAddress: UserAddress? = null
    val finishAddAddress = SingleLiveEvent<Boolean>(false)

    val idNumber = MutableLiveData<String>()
    /**
     * Starts checked. Real-name orders need it to be exactly true.
     */
    val serviceCheckboxIsChecked = MutableLiveData<Boolean?>(true)

    /**
     * Builds a ReceiptType for the selected key, publishes it, and returns "" when the input is
     * valid or a message otherwise. A ReceiptType is published on every path, including the
     * failing ones.
     */
    private fun confirmReceipt(): String {
        when (selectedReceiptType.value) {
            "e_carrier_phone" -> {
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "e_carrier_phone",
                    loveCode = "",
                    vat = "",
                    vatTitle = "",
                    email = receiptCarrierPhone.value ?: "",
                    citizenDigitalCertificateCode = ""
                )
                // The length check runs before the format check, and a null value counts as length
                // 0. For example, a 7-character value returns the too-short message without
                // calling CheckoutRepository.
                return if ((receiptCarrierPhone.value?.length ?: 0) < 8) {
                    "手機載具條碼不足8碼"
                } else if (CheckoutRepository.checkPhoneBarCode(barCode = receiptCarrierPhone.value)) {
                    ""
                } else {
                    "手機載具條碼不相符"
                }
            }

            "e_carrier_certificate" -> {
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "e_carrier_certificate",
                    loveCode = "",
                    vat = "",
                    vatTitle = "",
                    email = "",
                    citizenDigitalCertificateCode = receiptCarrierPhone.value ?: ""
                )
                // Same two-stage check as the phone barcode, with a 16-character minimum for the
                // certificate code.
                return if ((receiptCarrierPhone.value?.length ?: 0) < 16) {
                    "自然人憑證條碼不足16碼"
                } else if (CheckoutRepository.checkCitizenDigitalCertificate(digitalCertificate = receiptCarrierPhone.value)) {
                    ""
                } else {
                    "自然人憑證條碼不相符"
                }
            }

            "triplicate_invoice" -> {
                // VAT number and title are taken from the two carrier fields.
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "triplicate_invoice",
                    loveCode = "",
                    vat = receiptCarrierPhone.value ?: "",
                    vatTitle = receiptCarrierPhoneConfirm.value ?: "",
                    email = "",
                    citizenDigitalCertificateCode = ""
                )
                // Checks run in this order: missing number, number rejected by checkVat, missing
                // title. Only the first failure is reported.
                return if (receiptCarrierPhone.value.isNullOrEmpty()) {
                    "請填入統一編號"
                } else {
                    if (!CheckoutRepository.checkVat(vat = receiptCarrierPhone.value)) {
                        "請檢查統一編號"
                    } else {
                        if (receiptCarrierPhoneConfirm.value.isNullOrEmpty()) {
                            "請填入發票抬頭"
                        } else {
                            ""
                        }
                    }
                }
            }

            "donate" -> {
                // The love code is copied without being checked here, so this type always returns
                // "".
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "donate",
                    loveCode = loveCode.value ?: "",
                    vat = "",
                    vatTitle = "",
                    email = "",
                    citizenDigitalCertificateCode = ""
                )
                return ""
            }

            "receipt" -> {
                // This type and the two paper-invoice types below need no input and always
                // validate.
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "receipt",
                    loveCode = "",
                    vat = "",
                    vatTitle = "",
                    email = "",
                    citizenDigitalCertificateCode = ""
                )
                return ""
            }

            "duplicate_paper_invoice" -> {
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "duplicate_paper_invoice",
                    loveCode = "",
                    vat = "",
                    vatTitle = "",
                    email = "",
                    citizenDigitalCertificateCode = ""
                )
                return ""
            }

            "duplicate_invoice" -> {
                _receiptType.value = ReceiptType(
                    receiptType = selectedReceiptType.value ?: "duplicate_invoice",
                    loveCode = "",
                    vat = "",
                    vatTitle = "",
                    email = "",
                    citizenDigitalCertificateCode = ""
                )
                return ""
            }
        }
        // No type chosen or an unknown one
        _receiptType.value = ReceiptType(
            receiptType = selectedReceiptType.value ?: "duplicate_invoice",
            loveCode = "",
            vat = "",
            vatTitle = "",
            email = "",
            citizenDigitalCertificateCode = ""
        )
        // The ReceiptType published above still carries a type string, but this non-empty message
        // makes checkBeforeCheckoutOrder reject the order.
        return "請選擇發票開立方式"
    }

    /**
     * The branch order matters: the Fami check wins over the Seven check, then frozen. An explicit
     * pick wins over the first saved store in userInfo. The frozen branch has no fallback. Any
     * other delivery yields an empty CvsStore, so the CVS fields in BuyerInfo come from its
     * defaults.
     */
    private fun getFinalCvsStore(): CvsStore? {
        val cvsStore = if (isCvsFme()) {
            // apply writes the partner tag onto the same store object that userInfo's list holds.
            selectFamiStore ?: userInfo.value?.famiStores?.firstOrNull()?.apply {
                cvsspotPartner = "fami"
            }
        } else if (isCvsSeven()) {
            selectSevenStore ?: userInfo.value?.sevenStores?.firstOrNull()?.apply {
                cvsspotPartner = "7-11"
            }
        } else if (isFmeFrozen()) {
            selectFamiFrozenStore
        } else {
            CvsStore()
        }
        return cvsStore
    }

    /**
     * Null or empty text is rejected first, so the !! only runs on non-empty input. The whole
     * string must match Android's EMAIL_ADDRESS pattern.
     */
    private fun isValidEmail(target: CharSequence?): Boolean =
        if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target!!).matches()
        }

    /**
     * 結帳之前防呆
     */
    fun checkBeforeCheckoutOrder(): String? {
        // Each rule returns at once, so the user sees one message at a time, in this order:
        // payment and delivery, buyer, receiver, stores, real-name, alcohol, receipt. Null means
        // every rule passed.
        if (selectPaymentMethod.value?.method.isNullOrBlank()) {
            return "請選擇付款方式"
        }
        if (selectDeliveryMethod.value?.type.isNullOrBlank()) {
            return "請選擇配送方式"
        }
        //買家資訊
        if (!RegularExpressionCheck.checkName(buyerPersonalInfo.value?.name)) {
            return "訂購人姓名為必填，請使用中文並在 30 個字內"
        }

        // Runs after the name-pattern check, so it is reached only when checkName accepts the
        // value.
        if (buyerPersonalInfo.value?.name.isNullOrBlank()) {
            return "請填寫訂購人姓名"
        }
        if (buyerPersonalInfo.value?.phone.isNullOrBlank()) {
            return "請填寫訂購人電話"
        }
        // An email is required only when the account has none. The next block applies a format
        // check to any email that was entered.
        if (userInfo.value?.email.isNullOrEmpty()) {
            if (buyerPersonalInfo.value?.email.isNullOrBlank()) {
                return "請填寫訂購人Email"
            }
        }
        if (!buyerPersonalInfo.value?.email.isNullOrBlank()) {
            if (!isValidEmail(buyerPersonalInfo.value?.email ?: "")) {
                return "Email 格式填寫不完整"
            }
        }
        if (buyerPersonalInfo.value?.address.isNullOrBlank()) {
            return "請填寫訂購人地址"
        }
        // City and area are both required and share one message.
        if (buyerPersonalInfo.value?.cityId.isNullOrBlank()) {
            return "請選擇訂購人區域"
        }
        if (buyerPersonalInfo.value?.areaId.isNullOrBlank()) {
            return "請選擇訂購人區域"
        }

        //收件人資料
        if (isCvsSeven()) {
            // 7-11 orders apply this stricter name rule before the general one.
            if (!RegularExpressionCheck.checkNameForCvsCod711(receivePersonalInfo.value?.name)) {
                return "收件人姓名為必填，請使用中文並在 5 個字內"
            }
        }

        if (!RegularExpressionCheck.checkName(receivePersonalInfo.value?.name)) {
            return "收件人姓名為必填，請使用中文並在 30 個字內"
        }

        if (receivePersonalInfo.value?.name.isNullOrBlank()) {
            return "請填寫收件人姓名"
        }
        if (receivePersonalInfo.value?.phone.isNullOrBlank()) {
            return "請填寫收件人電話"
        }
        // For store pickup the receiver needs no home address, city or area. isCvsCod also covers
        // frozen orders and the paid store delivery types.
        if (!isCvsCod()) {
            if (receivePersonalInfo.value?.address.isNullOrBlank()) {
                return "請填寫收件人地址"
            }
        }
        if (!isCvsCod()) {
            if (receivePersonalInfo.value?.cityId.isNullOrBlank()) {
                return "請選擇收件人區域"
            }
        }
        if (!isCvsCod()) {
            if (receivePersonalInfo.value?.areaId.isNullOrBlank()) {
                return "請選擇收件人區域"
            }
        }
        // 7-11 and Fami orders need a store on the receiver info itself, not in the select*
        // fields.
        if (isCvsSeven()) {
            if (receivePersonalInfo.value?.cvsStore == null) {
                return "請選擇取貨門市"
            }
        }
        if (isCvsFme()) {
            if (receivePersonalInfo.value?.cvsStore == null) {
                return "請選擇取貨門市"
            }
        }

        // Frozen orders instead read selectFamiFrozenStore and require a non-blank cvsspot.
        if (isFmeFrozen()) {
            if (selectFamiFrozenStore == null) {
                return "請選擇取貨門市"
            }
            if (selectFamiFrozenStore?.cvsspot.isNullOrBlank()) {
                return "請選擇取貨門市"
            }
        }

        // isCvsCod is true whenever isFmeFrozen is, so this applies to every frozen order. It
        // requires a reservation number on newFamiFrozenStore, separate from the store selected
        // above.
        if (isCvsCod() && isFmeFrozen()) {
            if (newFamiFrozenStore?.checkoutFamiFrozen?.reservedNo.isNullOrBlank()) {
                return "選取有誤 請重新選擇門市"
            }
        }

        // Real-name orders need a non-blank id, an id that passes checkIdNumber, and the service
        // checkbox set exactly to true. A null checkbox fails.
        if (hasRealNameAuth()) {
            if (idNumber.value.isNullOrBlank()) {
                return "請填寫實名認證"
            }
        }

        if (hasRealNameAuth() && !RegularExpressionCheck.checkIdNumber(idNumber.value)) {
            return "實名認證資訊為必填，請使用英文或數字並在 10 個字內"
        }

        if (hasRealNameAuth() && serviceCheckboxIsChecked.value != true) {
            return "請閱讀並同意服務條款"
        }

        // For alcohol orders, buyer and receiver must have the same name and phone.
        if (isAlcohol()) {
            if (buyerPersonalInfo.value?.name != receivePersonalInfo.value?.name) {
                return "收件人與寄件人不同"
            }
            if (buyerPersonalInfo.value?.phone != receivePersonalInfo.value?.phone) {
                return "收件人與寄件人不同"
            }
        }

        if (isAlcohol() && isAdultSign.value == false) {
            return "尚未勾選收件資訊須知"
        }

        // This runs last because of its side effect: receiptType must be published before
        // getBuyerInfo builds the request.
        if (confirmReceipt().isNotEmpty()) {
            return confirmReceipt()
        }

        return null
    }

    fun clearOutsideBuyerAddress() {
        // Replaces every buyer field, not only the address, with a fresh default instance.
        buyerPersonalInfo?.value = UserInfoDataBindData()
    }

    /**
     * For store pickup, only the address fields are cleared, in place, keeping the name, phone and
     * store. The in-place edit does not post to receivePersonalInfo, so observers are not
     * notified. Other deliveries replace the object and republish it.
     */
    fun clearOutsideReceiverAddress() {
        if (isCvsCod()) {
            selectReceiverInfo.fullAddress = null
            selectReceiverInfo.cityId = null
            selectReceiverInfo.areaId = null
            selectReceiverInfo.address = null
        } else {
            selectReceiverInfo = UserInfoDataBindData()
            receivePersonalInfo?.value = selectReceiverInfo
        }
    }

    fun clearSelectDeliveryMethod() {
        // Resets the display to a placeholder. totalAmount is not recalculated here, so callers
        // must call updateTotalAmount if the fee should drop.
        deliveryMethodDatabindModel.value = DeliveryMethodDataBindData(
            "",
            "",
            "",
            SpannableString("配送選擇"),
            "",
            ""
        )
        selectDeliveryMethod?.value = null
    }

    fun clearSelectPaymentMethod() {
        // Clearing the payment also clears every payment-based is-Cvs answer until a new method is
        // set.
        paymentMethodDataBindModel.value = PaymentMethodDataBindData(
            "",
            "",
            SpannableString(""),
            SpannableString("付款選擇"),
            "",
            ""
        )
        selectPaymentMethod?.value = null
    }

    /**
     * Loading is hidden on every path. Only errCode "0000" with non-null data counts as success
     * and posts the new list with the caller's action. An exception also resets deletedAddress,
     * and the response stays null, so the final run block hides loading once more.
     */
    fun deleteUserAddress(id: String, action: UserAddressAction) {
        viewModelScope.launch {
            var response: BaseResponse<UserAddressModel>? = null
            showLoading()
            try {
                response = ApiRepository.deleteUserAddress(id)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                deletedAddress = null
            }
            response?.let { baseResponse ->
                if (baseResponse.errCode == "0000" && baseResponse.data != null) {
                    hideLoading()
                    baseResponse.data?.let { data ->
                        userAddresses.postValue(data, action)
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(baseResponse)
                }
            } ?: kotlin.run {
                hideLoading()
            }

        }
    }

    /**
     * Delegates the mapping from response to status entirely to CheckoutRepository.
     */
    fun getAlcoholApiStatus(baseResponse: BaseResponse<*>): AlcoholApiStatus =
        CheckoutRepository.getApiStatus(baseResponse)

    /**
     * On success the data is returned and loading stays visible for the caller to hide. On an API
     * error or exception, loading is hidden, the error is reported, and null is returned. The next
     * two helpers follow the same contract.
     */
    suspend fun getApiCheckoutInfo(sourceSite: String?): CheckoutInfo? {
        try {
            val response = ApiRepository.getCheckoutInfo(sourceSite ?: "")
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    suspend fun getApiImmutableData(sourceSite: String?): ImmutableData? {
        try {
            val response = ApiRepository.getImmutableData(sourceSite ?: "")
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    suspend fun getApiUserInfo(sourceSite: String?): UserInfo? {
        try {
            val response = ApiRepository.getUserInfo(sourceSite ?: "")
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * City and area ids are stored as strings and parsed to Int here. When receiver info exists,
     * blank ids become null instead of being parsed.
     */
    fun getBuyerHomeInfo(): BuyerHomeInfo = BuyerHomeInfo(
        name = buyerPersonalInfo?.value?.name,
        email = buyerPersonalInfo?.value?.email,
        phone = buyerPersonalInfo?.value?.phone,
        address = buyerPersonalInfo?.value?.address,
        buyerCityId = if (receivePersonalInfo.value == null) {
            buyerPersonalInfo.value?.cityId?.toInt()
        } else {
            if (buyerPersonalInfo.value?.cityId.isNullOrBlank()) {
                null
            } else {
                buyerPersonalInfo.value?.cityId?.toInt()
            }
        },
        buyerAreaId = if (receivePersonalInfo.value == null) {
            buyerPersonalInfo?.value?.areaId?.toInt()
        } else {
            if (buyerPersonalInfo?.value?.areaId.isNullOrBlank()) {
                null
            } else {
                buyerPersonalInfo?.value?.areaId?.toInt()
            }
        },

        receiverName = receivePersonalInfo?.value?.name,
        receiverAddress = receivePersonalInfo?.value?.address,
        receiverPhone = receivePersonalInfo?.value?.phone,
        receiverCityId = if (receivePersonalInfo.value == null) {
            receivePersonalInfo?.value?.cityId?.toInt()
        } else {
            if (receivePersonalInfo?.value?.cityId.isNullOrBlank()) {
                null
            } else {
                receivePersonalInfo?.value?.cityId?.toInt()
            }
        },
        receiverAreaId = if (receivePersonalInfo.value == null) {
            receivePersonalInfo?.value?.areaId?.toInt()
        } else {
            if (receivePersonalInfo?.value?.areaId.isNullOrBlank()) {
                null
            } else {
                receivePersonalInfo?.value?.areaId?.toInt()
            }
        },
        elevator = receivePersonalInfo?.value?.elevator,
        idNumber = idNumber.value?.uppercase(Locale.ROOT)
    )

    /**
     * Reads receiptType as published by the latest confirmReceipt call. The CVS fields come from
     * getFinalCvsStore, so the delivery selection must already be set.
     */
    fun getBuyerInfo(sourceId: String?): BuyerInfo {
        val finalCvsStore = getFinalCvsStore()
        return BuyerInfo(
            sourceId = sourceId,
            paymentType = selectPaymentMethod.value?.method,
            shipType = selectDeliveryMethod.value?.type,
            cvsSpot = finalCvsStore?.cvsspot,
            cvsStoreName = finalCvsStore?.storename,
            cvsAddress = finalCvsStore?.storeaddr,
            cvsMap = finalCvsStore?.cvsspotPartner,
            buyerHomeInfo = getBuyerHomeInfo(),
            receiptType = receiptType.value,
            checkoutFamiFrozen = finalCvsStore?.checkoutFamiFrozen,
            verifiedCreditcardId = selectCreditCard?.creditcardId,
            isVerifiedCreditcard = userInfo.value?.isFirstVerifiedCreditCard,
            site = ProjectXInitializedManager.SITE,
            sourceSite = checkoutInfo.value?.source_site,
            isAutoCheckin = isAutoCheckin.value
        )
    }

    /**
     * The drawable choice is made entirely in CheckoutRepository.
     */
    fun getThemeCvsDrawable(): Int = CheckoutRepository.getThemeCvsDrawable()

    fun getThemeReceiverDrawable(): Int = CheckoutRepository.getThemeReceiverDrawable()

    /**
     * Same return and error contract as getApiCheckoutInfo, with no LiveData update.
     * getUserAddresses is the version that posts its result.
     */
    suspend fun getUserAddressesResponse(): UserAddressModel? {
        try {
            val response = ApiRepository.getUserAddress()
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Only the presence of the object matters, not its contents. The same holds for isAlcohol.
     */
    fun hasRealNameAuth(): Boolean = checkoutInfo.value?.realNameAuth != null

    fun isAlcohol(): Boolean = checkoutInfo.value?.alcohol != null

    /**
     * True when the payment method matches any of three COD-or-frozen resources, or the delivery
     * type matches any of five store or frozen resources. It is therefore a superset of isCvsFme,
     * isCvsSeven and isFmeFrozen.
     */
    fun isCvsCod(): Boolean {
        val paymentType = selectPaymentMethod.value?.method
        val shipType = selectDeliveryMethod.value?.type
        // The log reports only the Fami COD comparison, not the full result.
        XLog.i(
            "CheckOutActivity",
            "isCvsCod: p: ${ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px)}, me: $paymentType, b ${
                ProjectXInitializedManager.applicationContext?.getString(
                    R.string.cvs_cod_fme_px
                ) == paymentType
            }"
        )
        return ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_711_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_fme_frozen_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_frozen_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_paid_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_paid_px) == shipType
    }

    /**
     * Fami store pickup, by COD payment or by either Fami delivery type. The frozen types are
     * excluded.
     */
    fun isCvsFme(): Boolean {
        val paymentType: String? = selectPaymentMethod.value?.method
        val shipType: String? = selectDeliveryMethod.value?.type
        return ProjectXInitializedManager.applicationContext?.getString(R.string.cvs_cod_fme_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_paid_px) == shipType
    }

    /**
     * Unlike the other predicates, this one looks only at the payment method.
     */
    fun isCvsMachine(): Boolean {
        val paymentType = selectPaymentMethod.value?.method
        return ProjectXInitializedManager.applicationContext?.getString(R.string.cvsibon_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(
            R.string.cvs_fami_px
        ) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(
            R.string.cvs_hilife_px
        ) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(
            R.string.cvs_ok_px
        ) == paymentType
    }

    /**
     * 7-11 store pickup, by COD payment or by either 7-11 delivery type.
     */
    fun isCvsSeven(): Boolean {
        val paymentType = selectPaymentMethod.value?.method
        val shipType = selectDeliveryMethod.value?.type
        return ProjectXInitializedManager.applicationContext?.getString(
            R.string.cvs_cod_711_px
        ) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_px) == shipType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_seven_paid_px) == shipType
    }

    /**
     * Frozen Fami orders, by payment or by delivery type.
     */
    fun isFmeFrozen(): Boolean {
        val paymentType = selectPaymentMethod.value?.method
        val shipType = selectDeliveryMethod.value?.type
        return ProjectXInitializedManager.applicationContext?.getString(R.string.creditcard_fme_frozen_px) == paymentType
                || ProjectXInitializedManager.applicationContext?.getString(R.string.delivery_fami_frozen_px) == shipType
    }

    fun isOutsideSelectedEqualUserAddressList(
        selectedData: UserInfoDataBindData?,
        userAddress: UserAddress?
    ): Boolean {
        // Any blank address, city or area on either side means no match. Otherwise the id and all
        // three address fields must be equal.
        if (userAddress?.address.isNullOrBlank()) return false
        if (selectedData?.address.isNullOrBlank()) return false
        if (userAddress?.areaCityId.isNullOrBlank()) return false
        if (selectedData?.cityId.isNullOrBlank()) return false
        if (userAddress?.areaCodeId.isNullOrBlank()) return false
        if (selectedData?.areaId.isNullOrBlank()) return false

        return userAddress?.id == selectedData?.addressId
                && userAddress?.address == selectedData?.address
                && userAddress?.areaCityId == selectedData?.cityId
                && userAddress?.areaCodeId == selectedData?.areaId
    }

    /**
     * A null checkoutInfo or a null oversea both give false.
     */
    fun isOversea(): Boolean = checkoutInfo.value?.let { it.oversea == true } ?: false

    /**
     * True only when the account has no default buyer name and the loaded address list is empty or
     * not loaded.
     */
    fun isStraightToAdd(): Boolean =
        userInfo.value?.defaultAddress?.buyerName.isNullOrBlank() && userAddresses.value?.addresses.isNullOrEmpty()

    /**
     * Returns the raw response without checking isSuccess, so the caller reads errCode itself. An
     * exception gives null after it has been reported.
     */
    suspend fun postCheckoutOtpCode(): BaseResponse<LinkActionDialogModel>? {
        return try {
            val sourceSite = checkoutInfo.value?.source_site ?: ""
            ApiRepository.postCheckoutOtpCode(
                sourceSite = sourceSite,
                xPrimeKey = hashKey ?: "",
                buyerName = buyerPersonalInfo.value?.name ?: "",
                buyerPhone = buyerPersonalInfo.value?.phone ?: ""
            )
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Posts the data on success, and null on an API error or exception, so observers always get a
     * result. Loading is left visible on success.
     */
    fun postCheckoutOtpVerify(optCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            var response: BaseResponse<Map<String, String>>? = null
            try {
                val sourceSite = checkoutInfo.value?.source_site ?: ""
                response = ApiRepository.postCheckoutOtpVerify(
                    sourceSite = sourceSite,
                    xPrimeKey = hashKey ?: "",
                    otpVerifyCode = optCode
                )
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                postCheckoutOtpVerify.postValue(null)
            }
            response?.let {
                if (it.errCode == "0000" && it.data != null) {
                    it.data?.let { data ->
                        postCheckoutOtpVerify.postValue(data)
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                    postCheckoutOtpVerify.postValue(null)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    /**
     * Posts whatever the server returns. On an exception it posts a BaseResponse carrying only the
     * exception message, so the observer still gets a value.
     */
    fun postCheckoutReOtpCode() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val sourceSite = checkoutInfo.value?.source_site ?: ""
                val response = ApiRepository.postCheckoutReOtpCode(
                    sourceSite = sourceSite,
                    xPrimeKey = hashKey ?: "",
                    buyerName = buyerPersonalInfo.value?.name ?: "",
                    buyerPhone = buyerPersonalInfo.value?.phone ?: ""
                )
                postCheckoutReOtpCode.postValue(response)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, false)
                postCheckoutReOtpCode.postValue(BaseResponse("", errMsg = e.message))
            }
        }
    }

    suspend fun postOrder(buyerInfo: BuyerInfo?): OrderApiResponse? {
        try {
            // A null buyerInfo throws at the !!, inside the try, so it is reported through
            // handleException and the method returns null.
            val response = ApiRepository.postOrder(params = buyerInfo!!)
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Each null argument is sent as an empty string. Same return contract as the other suspend
     * helpers.
     */
    suspend fun postPaymentPay(
        site: String?,
        orderNo: String?,
        xPrimeKey: String?
    ): Map<String, String>? {
        try {
            val sourceSite = checkoutInfo.value?.source_site
            val response =
                ApiRepository.postPaymentPay(
                    site = site ?: "",
                    source = sourceSite ?: "",
                    orderNo = orderNo ?: "",
                    xPrimeKey = xPrimeKey ?: ""
                )
            if (response.isSuccess) {
                return response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Calls the same postVerifyPhone endpoint as postVerifyPhone. Only the LiveData it posts to
     * differs.
     */
    suspend fun postReSendVerifyPhone(phone: String?, code: String?) {
        try {
            val response = ApiRepository.postVerifyPhone(phone ?: "", code ?: "")
            postReSendVerifyPhone.postValue(response)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postReSendVerifyPhone.postValue(null)
        }
    }

    fun postUserAddress(userAddress: PostUserAddressModel, action: UserAddressAction) {
        viewModelScope.launch {
            var response: BaseResponse<UserAddressModel>? = null
            showLoading()
            try {
                response = ApiRepository.postUserAddress(userAddress)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            response?.let { baseResponse ->
                if (baseResponse.errCode == "0000" && baseResponse.data != null) {
                    hideLoading()
                    baseResponse.data?.let { data ->
                        finishAddAddress.postValue(true)
                        userAddresses.postValue(data, action)
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(baseResponse)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

    suspend fun postVerifyPhone(phone: String?, code: String?) {
        try {
            val response = ApiRepository.postVerifyPhone(phone ?: "", code ?: "")
            postVerifyPhone.postValue(response)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postVerifyPhone.postValue(null)
        }
    }

    /**
     * Arguments are passed as source site, code, phone. captchaKey is not sent.
     */
    suspend fun postVerifyPhoneCaptcha(phone: String?, code: String?, captchaKey: String?) {
        try {
            val response = ApiRepository.postCheckoutVerify(checkoutInfo.value?.source_site ?: "", code ?: "", phone ?: "")
            postVerifyPhoneCaptcha.postValue(response)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            postVerifyPhoneCaptcha.postValue(null)
        }
    }

    /**
     * 設定 選取寄送地址 選取
     */
    fun setAddressSelected(selectedData: UserInfoDataBindData?) {
        // First clears isSelect on every address. If several match, the last index wins. With no
        // match, no address stays selected.
        var selectedIndex: Int? = null
        userAddresses.value?.addresses?.forEachIndexed { index, address ->
            address?.isSelect = false
            if (isOutsideSelectedEqualUserAddressList(selectedData, address)) {
                selectedIndex = index
            }
        }
        selectedIndex?.let { index ->
            userAddresses.value?.addresses?.getOrNull(index)?.isSelect = true
        }
    }

    fun setBuyerAddressListSelected() {
        setAddressSelected(buyerPersonalInfo.value)
    }

    /**
     * The theme color marks a missing buyer address, and a fixed color is used once one is filled
     * in.
     */
    fun setBuyerInfoColor(context: Context) =
        if (buyerPersonalInfo.value?.fullAddress.isNullOrBlank()) {
            buyerInfoColor.value = context.getThemeColor()
        } else {
            buyerInfoColor.value = Color.parseColor("#3b3b3b")
        }

    fun setReceiverAddressListSelected() {
        setAddressSelected(receivePersonalInfo.value)
    }

    /**
     * The first rule that applies sets the color. A missing home address applies only outside
     * store pickup, and a store counts as missing only when there is neither a saved store nor a
     * picked store with an address.
     */
    fun setReceiverInfoColor(context: Context) {
        if (!isCvsCod() && selectReceiverInfo.fullAddress.isNullOrBlank()) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        if (isCvsSeven() && userInfo.value?.sevenStores.isNullOrEmpty() && selectSevenStore?.storeaddr.isNullOrBlank()) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        if (isCvsFme() && userInfo.value?.famiStores.isNullOrEmpty() && selectFamiStore?.storeaddr.isNullOrBlank()) {
            receiverInfoColor.value = context.getThemeColor()
            return
        }
        receiverInfoColor.value = Color.parseColor("#3b3b3b")
    }

    /**
     * Null hasAlcoholVerify counts as unverified.
     */
    fun shouldAlcoholVerify(): Boolean = isAlcohol() && hasAlcoholVerify.value != true

    /**
     * In the buy123 flow the shipping fee is forced to 0, and each missing part counts as 0. For
     * example, finalAmount 1000 with shipFee 60 and extraFee 30 posts "$1090". postValue lets this
     * run off the main thread.
     */
    fun updateTotalAmount() {
        val shipFee = if (ProjectXInitializedManager.isFromBuy123()) 0 else selectDeliveryMethod.value?.shipFee
        val payFee = selectPaymentMethod.value?.extraFee
        val finalAmount = checkoutInfo.value?.priceDetail?.finalAmount ?: 0
        val result = finalAmount + (shipFee ?: 0) + (payFee ?: 0)
        totalAmount.postValue("$" + result)
    }

    /**
     * Stores the selection and the card first, so the fields the repository helpers read are
     * already current. The bind model is rebuilt only when applicationContext is set, though the
     * selection is kept either way.
     */
    fun updatePaymentTypeView(
        paymentMethod: PaymentMethod?,
        selectCreditCard: VerifiedCreditcard?
    ) {
        selectPaymentMethod?.value = paymentMethod
        this.selectCreditCard = selectCreditCard

        val fViewModel = selectPaymentMethod.value

        XLog.i(
            "CheckoutFragment",
            "onConfirm: paymentmethod: $paymentMethod fviewmodel: $fViewModel, selectCreditcard: $selectCreditCard"
        )
        XLog.i(
            "CheckoutFragment",
            "onConfirm:userInfo: ${userInfo.value?.isFirstVerifiedCreditCard}"
        )
        val subTitle = CheckoutRepository.getPaymentSubTitle(
            paymentMethod,
            selectCreditCard,
            userInfo.value?.isFirstVerifiedCreditCard
        )

        val feeNotice = CheckoutRepository.getPaymentFeeNoticeOrTag(paymentMethod)

        val creditCardIconUrl = CheckoutRepository.getPaymentCreditCardIconUrl(
            paymentMethod,
            selectCreditCard,
            userInfo.value?.isFirstVerifiedCreditCard
        )

        ProjectXInitializedManager.applicationContext?.let {
            paymentMethodDataBindModel.value = PaymentMethodDataBindData(
                icon = String.format(
                    it.getString(R.string.payment_method_icon),
                    paymentMethod?.method
                ),
                name = paymentMethod?.title,
                feeNoticeOrTag = feeNotice,
                subTitle = subTitle,
                creditCardIcon = creditCardIconUrl,
                relatedNotice = paymentMethod?.relatedNotice
            )
        }
    }

    /**
     * Same flow as deleteUserAddress, but the list is posted without an action, and
     * finishAddAddress is not touched.
     */
    fun getUserAddresses() {
        viewModelScope.launch {
            var response: BaseResponse<UserAddressModel>? = null
            showLoading()
            try {
                response = ApiRepository.getUserAddress()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            response?.let { baseResponse ->
                if (baseResponse.errCode == "0000" && baseResponse.data != null) {
                    hideLoading()
                    baseResponse.data?.let { data ->
                        userAddresses.postValue(data)
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(baseResponse)
                }
            } ?: kotlin.run {
                hideLoading()
            }
        }
    }

}

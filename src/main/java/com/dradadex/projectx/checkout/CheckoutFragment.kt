/*
 * Drives the checkout screen. It observes checkout info, lookup data, user info, the payment
 * method and an alcohol-verification signal on the host activity's view model, and turns each
 * emission into view setup: items, price details, receipt and donation spinners, real-name fields
 * and receiver info. Delivery and payment choices come back through the bottom-sheet callbacks,
 * which clear whichever choice no longer matches and then refresh totals and the receiver. Confirm
 * validates, runs the order-info check on IO and, on success, opens phone verification. Checkout
 * runs once hasAlcoholVerify emits: order, then payment, then routing through nextPage.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.databinding.FragmentCheckoutBinding
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.model.BuyerInfo
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CheckoutItem
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.dradadex.projectx.model.DefaultAddress
import com.dradadex.projectx.model.ImmutableData
import com.dradadex.projectx.model.LinkActionDialogModel
import com.dradadex.projectx.model.LoveCode
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.Receipt
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.UserInfo
import com.dradadex.projectx.model.VerifiedCreditcard
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.AlertDialogListener
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.append
import com.dradadex.projectx.utils.getMsgDialog
import com.dradadex.projectx.utils.onCheckedChange
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.snakeCaseToCamelCase
import com.dradadex.projectx.utils.toast
import com.dradadex.projectx.widget.BaseWebViewBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class CheckoutFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutBinding>(),
    PaymentMethodBottomSheetCallback, DeliveryMethodBottomSheetCallback,
    CheckoutDetailGroupAdapter.CheckoutDetailGroupActionListener {
    private val TAG = CheckoutFragment::class.java.simpleName

    override val fViewModel: CheckOutViewModel by activityViewModels()

    /**
     * Non-null access to _binding, which onCreateView sets; reading it before that throws a
     * NullPointerException.
     */
    val binding: FragmentCheckoutBinding
        get() = _binding!!

    /**
     * Values of the "urlMethod" entry that nextPage compares against: deeplink and
     * external_browser open an outside app, and any other value goes to the payment web view.
     */
    val CONST_URL_METHOD_TYPE_WEBVIEW = "webview"
    private val CONST_URL_METHOD_TYPE_DEEPLINK = "deeplink"
    private val CONST_URL_METHOD_TYPE_EXTERNAL_BROWSER = "external_browser"
    /**
     * Created on first use and reused for every checkoutInfo emission; its see-more callback turns
     * on the adapter's show-more view.
     */
    private val checkoutItemAdapter by lazy {
        CheckoutItemAdapter().apply {
            setSeeMoreCallback {
                this.setShowMoreViewVisibility(true)
            }
        }
    }

    /**
     * Replaced with a fresh adapter by each initAdapter call, so it can only be used after
     * checkout info has arrived.
     */
    private lateinit var feedbackItemAdapter: FeedbackItemAdapter

    private var receiptTypeAdapter: ArrayAdapter<String>? = null

    /**
     * Set once hasAlcoholVerify has started checkout. The flag keeps its value after that, so a
     * view recreated later (back from the payment page, or after a configuration change) must not
     * place the order again.
     */
    private var alcoholVerifyHandled = false

    /**
     * receiptTitles and receiptList are filled together from checkoutInfo.receiptTypes in the same
     * order, so one spinner position indexes both; the receipt listeners and text watchers rely on
     * that alignment.
     */
    private val receiptTitles = mutableListOf<String>()
    private val receiptList = mutableListOf<Receipt>()

    /**
     * Built lazily over the receiptDonateTitles list object itself. setDonateAdapterList changes
     * that list in place and then notifies, so assigning a new list to receiptDonateTitles would
     * leave this adapter showing the old one.
     */
    val donatesAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, receiptDonateTitles ?: ArrayList()
        )
    }

    var receiptDonateTitles: MutableList<String>? = mutableListOf()
    /**
     * Holds the LoveCode entries in the same order as receiptDonateTitles, so one donation spinner
     * position picks both the shown name and the code stored as loveCode.
     */
    private var receiptDonateList: MutableList<LoveCode>? = mutableListOf()

    /**
     * With exactly one shipment, selects it automatically. It sets the delivery data-bind model
     * and then runs the same path as a bottom-sheet confirm, which also clears a mismatched
     * payment method and refreshes totals and the receiver. Zero or several shipments leave the
     * selection alone.
     */
    private fun checkIfDeliveryMethodsOnlyOne(checkoutInfo: CheckoutInfo?) {
        if ((checkoutInfo?.shipments?.size ?: 0) == 1) {
            val shipment = checkoutInfo?.shipments?.getOrNull(0)
            XLog.i(TAG, "checkIfDeliveryMethodsOnlyOne: ${shipment?.type}")
            fViewModel.deliveryMethodDatabindModel.value =
                shipment?.getDeliveryMethodDataBindData(
                    mContext, checkoutInfo?.shipmentWording
                )
            onDeliveryMethodBottomSheetConfirm(shipment)
        }
    }

    /**
     * Returns an error message from the view model, or null or blank when the order may proceed;
     * the confirm button shows a non-blank result as a toast.
     */
    fun checkBeforeCheckoutOrder(): String? {
        return fViewModel.checkBeforeCheckoutOrder()
    }

    fun getBuyerInfo(key: String?): BuyerInfo? {
        return fViewModel.getBuyerInfo(key)
    }

    /**
     * Runs checkOrderInfoVerifyResult on IO, then maps the response through getAlcoholApiStatus on
     * the main thread. SUCCESS opens phone captcha verification. The toast and alert statuses show
     * errMsg only when it is non-null, SHOW_ACTION_ALERT opens the KYC dialog, and other statuses
     * do nothing. A null response ends the coroutine without any message.
     */
    fun checkOrderInfoVerify() {
        lifecycleScope.launch {
            val baseResponse = withContext(Dispatchers.IO) {
                checkOrderInfoVerifyResult()
            }
            XLog.i("CheckoutFragment", "postCheckoutOtpCode.lifecycleScope: $baseResponse")
            baseResponse ?: return@launch
            when (fViewModel.getAlcoholApiStatus(baseResponse)) {
                AlcoholApiStatus.SUCCESS -> {
                    val msg = baseResponse.data?.msg
                    XLog.i("CheckoutFragment", "postCheckoutOtpCode.msg: $msg")
                    // Set before navigating; a null msg leaves only the localized description
                    // text.
                    fViewModel.optCodeMsg.value =
                        getString(R.string.phone_verify_alcohol_description) + (msg ?: "")
                    findNavController().navigate(
                        R.id.phoneCaptchaVerifyFragment,
                        bundleOf("ref" to "a_checkout_checkout")
                    )
                }

                AlcoholApiStatus.SHOW_TOAST -> {
                    baseResponse.errMsg?.let {
                        toast(it)
                    }
                }
                AlcoholApiStatus.SHOW_ALERT -> {
                    baseResponse.errMsg?.let {
                        rootActivity?.let { activity ->
                            activity.getMsgDialog(it, "確認")?.show()
                        }
                    }
                }
                AlcoholApiStatus.SHOW_ACTION_ALERT -> {
                    showAlcoholVerifyDialog(baseResponse)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Places the order and starts payment in sequence. Loading is shown first, then the order call
     * runs on IO. Only a non-null orderNo leads to the payment call, and its map goes to nextPage.
     * nextPage hides loading, even for a null map; a missing orderNo hides it here instead. The
     * order call is awaited before the payment call starts, so the two never overlap.
     */
    fun checkout() {
        fViewModel.showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            val orderApiResponse = async {
                postOrderResponse()
            }.await()
            val orderNo = orderApiResponse?.orderNo
            if (orderNo != null) {
                val mapPaymentResponse = async {
                    postPaymentResponse(orderNo)
                }
                // Switches to the main thread because nextPage changes views and navigates.
                withContext(Dispatchers.Main) {
                    nextPage(mapPaymentResponse.await())
                }
            } else {
                fViewModel.hideLoading()
            }
        }
    }

    private fun clearSelectDeliveryMethod() {
        fViewModel.clearSelectDeliveryMethod()
    }

    private fun clearSelectPaymentMethod() {
        fViewModel.clearSelectPaymentMethod()
    }

    /**
     * Placeholder receiver for a store-pickup method with no store yet: the default receiver name,
     * the default address text for this store type and the store icon.
     */
    private fun getEmptyFamiReceiverBindData(): UserInfoDataBindData {
        val icon = ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable())
        return UserInfoDataBindData(
            getString(R.string.default_cvs_receive_name),
            fullAddress = getString(R.string.default_cvs_fami_address),
            icon = icon
        )
    }

    /**
     * Same placeholder as getEmptyFamiReceiverBindData, but with the default_cvs_7_11_address
     * text.
     */
    private fun getEmptySevenReceiverBindData(): UserInfoDataBindData {
        val icon = ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable())
        return UserInfoDataBindData(
            getString(R.string.default_cvs_receive_name),
            fullAddress = getString(R.string.default_cvs_7_11_address),
            icon = icon
        )
    }

    /**
     * Resource ID supplied by the view model; every store-pickup receiver icon in this class uses
     * it.
     */
    private fun getThemeCvsDrawable(): Int {
        return fViewModel.getThemeCvsDrawable()
    }

    private fun getThemeReceiverDrawable(): Int {
        return fViewModel.getThemeReceiverDrawable()
    }

    /**
     * Rebuilds the item list, receipt-type spinner and activity feedback list from one checkout
     * info. A null checkoutInfo returns before anything is changed. Null checkoutItems returns
     * after the item adapter is attached, which skips the receipt and feedback setup.
     */
    private fun initAdapter(checkoutInfo: CheckoutInfo?) {
        if (checkoutInfo == null) return
        // Vertical scrolling is turned off, so the list does not scroll by itself inside the page.
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerViewItem.layoutManager = linearLayoutManager
        binding.recyclerViewItem.adapter = checkoutItemAdapter
        val list = checkoutInfo.checkoutItems ?: return
        // The shared adapter list is cleared before it is refilled, so a repeated emission
        // replaces the rows rather than adding to them.
        if (!checkoutItemAdapter.adapterList.isNullOrEmpty()) {
            checkoutItemAdapter.adapterList.clear()
        }
        checkoutItemAdapter.adapterList.addAll(getCheckoutItemList(list))

        checkoutItemAdapter.notifyDataSetChanged()

        if (!receiptTitles.isNullOrEmpty()) {
            receiptTitles.clear()
        }
        // A receipt type with a null title shows ":", so the title list keeps one entry per type
        // and stays aligned with receiptList.
        checkoutInfo.receiptTypes?.map { receipt ->
            val title = receipt.title ?: ":"
            receiptTitles.add(title)
        }
        if (!receiptList.isNullOrEmpty()) {
            receiptList.clear()
        }
        receiptList.addAll(checkoutInfo.receiptTypes ?: mutableListOf())
        // Every call sets a new ArrayAdapter. It wraps receiptTitles directly, so the spinner
        // reads the list just rebuilt.
        receiptTypeAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, receiptTitles
        )

        binding.receiptTypeSelector.adapter = receiptTypeAdapter

        // Feedback rows come from checkoutInfo.activities through submitList, with the same
        // non-scrolling layout manager as the item list.
        feedbackItemAdapter = FeedbackItemAdapter()
        binding.recyclerViewActivityFeedback.adapter = feedbackItemAdapter
        binding.recyclerViewActivityFeedback.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
        feedbackItemAdapter.submitList(checkoutInfo.activities)
    }

    /**
     * 如果項目大於1個，就只呈現第一個項目
     */
    private fun getCheckoutItemList(checkoutItems: List<CheckoutItem>): List<CheckoutItem> {
        // Example: three items give a one-item list, with the see-more view turned on and its size
        // set to 3. One item or none comes back unchanged, and the show-more settings are not
        // touched.
        if (checkoutItems.size > 1) {
            checkoutItemAdapter.apply {
                this.setShowMoreViewVisibility(true)
                this.setSeeMoreItemSize(checkoutItems.size)
            }
            return mutableListOf(checkoutItems.first())
        }

        return checkoutItems
    }

    /**
     * Only the adult-confirmation checkbox depends on the alcohol data here.
     */
    private fun initAlcoholView(checkoutInfo: CheckoutInfo?) {
        setConfirmAdultView(checkoutInfo)
    }

    private fun initAutoRegisterInfo(checkoutInfo: CheckoutInfo?) {
        with(binding.checkboxConfirmAutoRegister) {
            // The auto-register row shows only when show_auto_checkin is true; null info or a
            // false flag hides it.
            root.visibility = if (checkoutInfo?.show_auto_checkin == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns without touching the adapter when there are no detail groups. Otherwise each call
     * sets a new adapter, and this fragment receives the notice-link clicks.
     */
    private fun initCheckoutDetail(checkoutInfo: CheckoutInfo?) {
        val detailGroupList = checkoutInfo?.priceDetail?.detailGroups ?: return
        with(binding.viewCheckoutPayment.viewCheckoutPaymentPriceDetailGroups.priceDetailGroups) {
            adapter = CheckoutDetailGroupAdapter(
                mContext,
                checkoutInfo?.priceDetail?.detailGroups,
                this@CheckoutFragment
            )
        }
    }

    private fun initClick() {
        // The local checks run first; only a null or blank message goes on to the server check in
        // checkOrderInfoVerify.
        binding.confirmButton.onSingleClick(lifecycleScope) {
            val errorMessage = checkBeforeCheckoutOrder()
            if (errorMessage.isNullOrBlank()) {
                checkOrderInfoVerify()
            } else {
                toast(errorMessage)
            }
        }
        binding.viewBuyerInfo.root.onSingleClick(lifecycleScope) {
            findNavController().navigate(R.id.action_checkoutFragment_to_buyerInfoFragment)
        }
        binding.viewReceiveInfo.root.onSingleClick(lifecycleScope) {
            // Store pickup: the receiver and the pickup store are chosen on their own page (CheckoutReceiverClickListener).
            if (fViewModel.isCvsCod()) CheckoutReceiverClickListener(lifecycleScope, this@CheckoutFragment).onSingleClick(it)
            else findNavController().navigate(R.id.action_checkoutFragment_to_receiverInfoFragment)
        }
        binding.viewSelectDeliveryType.root.onSingleClick(lifecycleScope) {
            findNavController().navigate(R.id.action_checkoutFragment_to_deliveryMethodBottomSheet)
        }
        binding.viewSelectPaymentType.root.onSingleClick(lifecycleScope) {
            findNavController().navigate(R.id.action_checkoutFragment_to_paymentMethodBottomSheet)
        }

        // Tapping the box itself lets it toggle on its own, so only the new state is copied.
        // Tapping the row toggles the box in code. Both paths write isAdultSign, so the view model
        // matches the box either way.
        binding.checkboxConfirmAdultSign.checkbox.setOnClickListener {
            fViewModel.isAdultSign.value =
                binding.checkboxConfirmAdultSign.checkbox.isChecked
        }
        binding.checkboxConfirmAdultSign.root.setOnClickListener {
            binding.checkboxConfirmAdultSign.checkbox.isChecked =
                !binding.checkboxConfirmAdultSign.checkbox.isChecked
            fViewModel.isAdultSign.value =
                binding.checkboxConfirmAdultSign.checkbox.isChecked
        }

        // Same pair of handlers as the adult checkbox, writing isAutoCheckin instead.
        binding.checkboxConfirmAutoRegister.checkboxRegister.setOnClickListener {
            fViewModel.isAutoCheckin.value = binding.checkboxConfirmAutoRegister.checkboxRegister.isChecked
        }
        binding.checkboxConfirmAutoRegister.root.setOnClickListener {
            binding.checkboxConfirmAutoRegister.checkboxRegister.isChecked =
                !binding.checkboxConfirmAutoRegister.checkboxRegister.isChecked
            fViewModel.isAutoCheckin.value = binding.checkboxConfirmAutoRegister.checkboxRegister.isChecked
        }
    }

    /**
     * Sets up the real-name section. The hint follows isOversea even without realNameAuth data,
     * but every later step needs realNameAuth. It builds a link-styled consent sentence that opens
     * the service link in a web sheet, colours the prefix of the ID title, checks the ID text
     * already present, and wires the ID watcher and consent checkbox to the view model.
     */
    private fun initRealNameAuthView(
        checkoutInfo: CheckoutInfo?,
    ) {
        binding.realNameHintText.setVisibleOrGone(fViewModel.isOversea())
        checkoutInfo?.realNameAuth ?: return
        // The span opens a web sheet at 60% of screen height and reads serviceLink at click time
        // from the captured checkoutInfo.
        val infoClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewBottomSheet().apply {
                    this.setScreenHeightScale(0.6f)
                    arguments = bundleOf(
                        "title" to "直接蒐集個人資料告知事項",
                        "url" to checkoutInfo?.realNameAuth?.serviceLink
                    )
                    this.showNow(
                        this@CheckoutFragment.childFragmentManager,
                        "CheckoutWebViewBottomSheet"
                    )
                }
            }

            // Removes the default link underline and uses the same blue as the ForegroundColorSpan
            // below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mContext, R.color.color_blue_007AFF)
            }
        }

        val checkText = SpannableStringBuilder("我已閱讀並同意相關")
        checkText.append(
            "服務條款等告知事項",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_blue_007AFF
                )
            ),
            infoClickSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.realNameAuthSection.serviceCheckboxText.text = checkText
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.realNameAuthSection.serviceCheckboxText.movementMethod =
            LinkMovementMethod.getInstance()

        binding.realNameAuthSection.realNameAuthHintImg.onSingleClick(lifecycleScope) {
            rootActivity?.getMsgDialog(checkoutInfo?.realNameAuth?.description ?: "", "確定")?.show()
        }
        binding.realNameAuthSection.idNumberTitle.text =
            SpannableStringBuilder().apply {
                append(
                    "收件人",
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_orange_f6b
                        )
                    ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append("身分證字號")
            }
        // Checks text already in the field, such as after the view is rebuilt, so the warning is
        // correct before any typing; a blank field hides the warning.
        val idNumber = binding.realNameAuthSection.idNumber.text?.toString()
        if (!idNumber.isNullOrBlank()) {
            binding.realNameAuthSection.idNumberSectionWarningRow.setVisibleOrGone(
                !RegularExpressionCheck.checkIdNumber(
                    binding.realNameAuthSection.idNumber.text?.toString()
                )
            )
        } else {
            binding.realNameAuthSection.idNumberSectionWarningRow.setVisibleOrGone(false)
        }

        binding.realNameAuthSection.idNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                XLog.e(TAG, "idNumber doOnTextChanged : $s")
                // Lower-case input is replaced by its upper-case form, and the cursor moves to the
                // end. setText calls this watcher again with the upper-case text, which then takes
                // the else branch, so only upper-case values reach idNumber. Example: typing "a1"
                // gives "A1" on the second pass, and "A1" is stored and checked.
                if (s.toString().uppercase(Locale.ROOT) != s.toString()) {
                    binding.realNameAuthSection.idNumber.setText(
                        s.toString().uppercase(Locale.ROOT)
                    )
                    binding.realNameAuthSection.idNumber.setSelection(s.toString().length)
                } else {
                    fViewModel.idNumber.value = s?.toString()
                    if (!s?.toString().isNullOrBlank()) {
                        binding.realNameAuthSection.idNumberSectionWarningRow.setVisibleOrGone(
                            !RegularExpressionCheck.checkIdNumber(
                                s?.toString()
                            )
                        )
                    } else {
                        binding.realNameAuthSection.idNumberSectionWarningRow.setVisibleOrGone(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Keeps serviceCheckboxIsChecked in step with the consent checkbox.
        binding.realNameAuthSection.serviceCheckbox.onCheckedChange { _, isChecked ->
            fViewModel.serviceCheckboxIsChecked.value = isChecked
        }
    }

    /**
     * Wires the receipt-type and donation spinners. Tapping the visible row opens the spinner.
     * receiptTextWatch attaches the carrier and title validators before any selection writes text
     * into those fields.
     */
    private fun initReceiptView() {
        binding.receiptSelectLayout.onSingleClick(lifecycleScope) {
            binding.receiptTypeSelector.performClick()
        }
        receiptTextWatch()
        // Restores the previously chosen receipt type by prefix-matching selectedReceiptType against each
        // receipt type. There is no break, so the last matching index wins. This runs before the
        // selection listener below is attached.
        if (fViewModel.selectedReceiptType.value.isNullOrBlank().not()) {
            receiptList.forEachIndexed { index, receipt ->
                if (fViewModel.selectedReceiptType.value?.startsWith(receipt.type ?: "") == true) {
                    binding.receiptTypeSelector.setSelection(index)
                }
            }
        }
        binding.receiptTypeSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Resets every receipt sub-section, shows the one for the chosen type and writes
                // the matching snake-case key to selectedReceiptType. Types are compared with
                // localized resource strings, while selectedReceiptType stores fixed keys. A type
                // that matches no case falls back to duplicate_invoice with every sub-section
                // hidden.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // An empty title list means no receipt types have loaded yet, so no index can
                    // be read.
                    if (receiptTitles.isNullOrEmpty()) {
                        return
                    }
                    binding.receiptSelectTitle.text = receiptTitles[position]
                    binding.viewReceiptInfo.receiptHint.visibility =
                        if (receiptList[position].type == getString(R.string.duplicate_invoice)) View.VISIBLE else View.INVISIBLE
                    binding.viewReceiptInfo.donateInvoiceInfoLayout.visibility = View.GONE
                    binding.viewReceiptInfo.receiptInvoiceInfoLayout.visibility = View.GONE
                    with(binding.viewReceiptInfo) {
                        triplicateUniformInvoiceHint.visibility = View.GONE
                        vehicleNumConfirm.visibility = View.GONE
                        receiptHint.visibility = View.GONE
                    }
                    // Tracking fires only when the chosen type differs from selectedReceiptType, so restoring
                    // or reselecting the current type sends nothing.
                    if (fViewModel.selectedReceiptType.value != receiptList[position].type) {
                        CheckOutTrackingManager.sendConfirmInvoice(
                            receiptList[position].type,
                            "a_checkout_invoice_${snakeCaseToCamelCase(receiptList[position].type)}"
                        )
                    }
                    when (receiptList[position].type) {
                        getString(R.string.type_e_carrier_phone) -> {
                            fViewModel.selectedReceiptType.value = "e_carrier_phone"
                            binding.viewReceiptInfo.receiptInvoiceInfoLayout.visibility =
                                View.VISIBLE
                            with(binding.viewReceiptInfo) {
                                triplicateUniformInvoiceHint.visibility = View.VISIBLE
                                triplicateUniformInvoiceHint.text =
                                    receiptList[position].describe
                                vehicleNumTitle.text = "手機載具"
                                vehicleNum.hint = getString(R.string.vehicle_num_hint)
                                vehicleNumConfirm.hint = getString(R.string.vehicle_num_confirm_hint)
                            }
                            // Prefill order: text typed earlier in this session, then the user's
                            // saved eCarrierPhone, then empty. Every carrier type shares
                            // receiptCarrierPhone. The setText below fires the vehicleNum watcher,
                            // which validates the text and stores it back into inputECarrierPhone.
                            fViewModel.receiptCarrierPhone.value =
                                if (fViewModel.inputECarrierPhone.isNullOrBlank()
                                        .not()
                                ) fViewModel.inputECarrierPhone else if (fViewModel.userInfo.value?.eCarrierPhone.isNullOrBlank()
                                        .not()
                                ) fViewModel.userInfo.value?.eCarrierPhone else ""
                            with(binding.viewReceiptInfo) {
                                vehicleNum.setText(fViewModel.receiptCarrierPhone.value)
                            }
                        }
                        getString(R.string.type_e_carrier_certificate) -> {
                            fViewModel.selectedReceiptType.value = "e_carrier_certificate"
                            binding.viewReceiptInfo.receiptInvoiceInfoLayout.visibility =
                                View.VISIBLE
                            with(binding.viewReceiptInfo) {
                                triplicateUniformInvoiceHint.visibility = View.VISIBLE
                                triplicateUniformInvoiceHint.text =
                                    receiptList[position].describe
                                vehicleNumTitle.text = "自然人憑證"
                                vehicleNum.hint = getString(R.string.vehicle_num_hint2)
                                vehicleNumConfirm.hint =
                                    getString(R.string.vehicle_num_confirm_hint2)
                            }
                            // Same order as the phone case, using inputECarrierCertificate and the
                            // saved certificate.
                            fViewModel.receiptCarrierPhone.value =
                                if (fViewModel.inputECarrierCertificate.isNullOrBlank()
                                        .not()
                                ) fViewModel.inputECarrierCertificate else if (fViewModel.userInfo.value?.eCarrierCertificate.isNullOrBlank()
                                        .not()
                                ) fViewModel.userInfo.value?.eCarrierCertificate else ""
                            with(binding.viewReceiptInfo) {
                                vehicleNum.setText(fViewModel.receiptCarrierPhone.value)
                            }
                        }
                        getString(R.string.type_donate) -> {
                            fViewModel.selectedReceiptType.value = "donate"
                            binding.viewReceiptInfo.donateInvoiceInfoLayout.visibility =
                                View.VISIBLE
                            binding.viewReceiptInfo.vehicleNumTitle.text = "捐贈單位"
                            // Clearing vehicleNum fires its watcher with empty text. The donate
                            // type matches no case in that watcher, so no stored input is
                            // overwritten.
                            binding.viewReceiptInfo.vehicleNum.setText("", TextView.BufferType.EDITABLE)
                        }
                        getString(R.string.type_triplicate_invoice) -> {
                            fViewModel.selectedReceiptType.value = "triplicate_invoice"
                            binding.viewReceiptInfo.receiptInvoiceInfoLayout.visibility =
                                View.VISIBLE
                            binding.viewReceiptInfo.triplicateUniformInvoiceHint.visibility =
                                View.VISIBLE
                            binding.viewReceiptInfo.triplicateUniformInvoiceHint.text =
                                receiptList[position].describe
                            binding.viewReceiptInfo.vehicleNumConfirm.visibility = View.VISIBLE

                            with(binding.viewReceiptInfo) {
                                vehicleNumTitle.text = "公司資訊"
                                vehicleNum.hint = getString(R.string.receipt_vat_hint)
                                vehicleNumConfirm.hint =
                                    getString(R.string.receipt_vat_title_hint)
                            }
                            // The company number and the title are prefilled separately: the typed
                            // value first, then the user's saved vatNumber or vatTitle, then
                            // empty. Both setText calls fire their watchers, which validate and
                            // store the values.
                            fViewModel.receiptCarrierPhone.value =
                                if (fViewModel.inputTriplicateInvoiceNum.isNullOrBlank()
                                        .not()
                                ) fViewModel.inputTriplicateInvoiceNum else if (fViewModel.userInfo.value?.vatNumber.isNullOrBlank()
                                        .not()
                                ) fViewModel.userInfo.value?.vatNumber else ""
                            with(binding.viewReceiptInfo) {
                                vehicleNum.setText(fViewModel.receiptCarrierPhone.value)
                            }
                            fViewModel.receiptCarrierPhoneConfirm.value =
                                if (fViewModel.inputTriplicateInvoiceTitle.isNullOrBlank()
                                        .not()
                                ) fViewModel.inputTriplicateInvoiceTitle else if (fViewModel.userInfo.value?.vatTitle.isNullOrBlank()
                                        .not()
                                ) fViewModel.userInfo.value?.vatTitle else ""
                            with(binding.viewReceiptInfo) {
                                vehicleNumConfirm.setText(fViewModel.receiptCarrierPhoneConfirm.value)
                            }
                        }
                        getString(R.string.type_duplicate_invoice) -> {
                            binding.viewReceiptInfo.receiptHint.visibility = View.VISIBLE
                            binding.viewReceiptInfo.receiptHint.text =
                                receiptList[position].describe
                            fViewModel.selectedReceiptType.value = "duplicate_invoice"
                        }
                        getString(R.string.type_duplicate_paper_invoice) -> {
                            fViewModel.selectedReceiptType.value = "duplicate_paper_invoice"
                            binding.viewReceiptInfo.receiptHint.visibility = View.VISIBLE
                            binding.viewReceiptInfo.receiptHint.text =
                                receiptList[position].describe
                        }
                        // A plain receipt shows no extra section; the reset above has already
                        // hidden them.
                        getString(R.string.type_receipt) -> {
                            fViewModel.selectedReceiptType.value = "receipt"
                        }
                        else -> {
                            fViewModel.selectedReceiptType.value = "duplicate_invoice"
                            binding.viewReceiptInfo.donateInvoiceInfoLayout.visibility = View.GONE
                            binding.viewReceiptInfo.receiptInvoiceInfoLayout.visibility = View.GONE
                            with(binding.viewReceiptInfo) {
                                triplicateUniformInvoiceHint.visibility = View.GONE
                                vehicleNumConfirm.visibility = View.GONE
                                receiptHint.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // The donation spinner uses donatesAdapter, so titles that setDonateAdapterList adds later
        // appear after its notify.
        binding.viewReceiptInfo.donateInvoiceSelector.adapter = donatesAdapter
        binding.viewReceiptInfo.donateInvoiceSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Picks the love code at the same position as the shown title. Non-blank content
                // is shown as the hint; otherwise the hint text becomes a newline and its
                // visibility stays as it was.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // No titles means setDonateAdapterList has not filled the lists, so no
                    // position can be read.
                    if (receiptDonateTitles.isNullOrEmpty()) {
                        return
                    }
                    fViewModel.loveCode.value = receiptDonateList?.get(position)?.code
                    if (receiptDonateList?.get(position)?.content.isNullOrBlank().not()) {
                        binding.viewReceiptInfo.donatesDefaultHint.text =
                            receiptDonateList?.get(position)?.content
                        binding.viewReceiptInfo.donatesDefaultHint.visibility = View.VISIBLE
                    } else {
                        binding.viewReceiptInfo.donatesDefaultHint.text = "\n"
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

    }

    /**
     * View setup that does not need checkout info: the title, the home-customized section, the
     * email row and the radio button styles.
     */
    private fun initView() {
        rootActivity?.setActionBarTitle(getString(R.string.checkout_info_title))

        binding.clHomeCustomized.setVisibleOrGone(isHomeCus())
        // The email row shows when the user has no email or a blank one; a null userInfo also
        // counts as missing.
        binding.llEmail.setVisibleOrGone(
            fViewModel.userInfo.value?.email == null ||
                    fViewModel.userInfo.value?.email.isNullOrBlank()
        )
        // Both radio buttons use the selector that matches the isFromBuy123 check.
        binding.rbElevator.setButtonDrawable(if (ProjectXInitializedManager.isFromBuy123()) R.drawable.selector_radio_buy123 else R.drawable.selector_radio_pcone)
        binding.rbNoElevator.setButtonDrawable(if (ProjectXInitializedManager.isFromBuy123()) R.drawable.selector_radio_buy123 else R.drawable.selector_radio_pcone)
    }

    /**
     * True only when the selected delivery type equals the home-customized type string; no
     * selection gives false.
     */
    private fun isHomeCus(): Boolean {
        return getString(R.string.delivery_home_customized_px) == fViewModel.selectDeliveryMethod.value?.type
    }

    /**
     * Routes to the payment step using the map from the payment call. A "urlMethod" of deeplink or
     * external_browser opens the url through an ACTION_VIEW intent. Every other value, including
     * webview and null, opens the payment web view with url_method and url as arguments. Loading
     * is hidden before routing.
     */
    fun nextPage(data: Map<String, String>?) {
        if (data == null) {
            // A null map hides the loading indicator and returns.
            fViewModel.hideLoading()
            return
        }
        val urlMethodType = data["urlMethod"]
        val fullUrl = data["url"]
        XLog.i("CheckOutFragment", "nextPage: urlMethod: $urlMethodType, url: $fullUrl")
        fViewModel.hideLoading()
        when (urlMethodType) {
            CONST_URL_METHOD_TYPE_EXTERNAL_BROWSER, CONST_URL_METHOD_TYPE_DEEPLINK -> {
                // 用 startActivity 呼叫系統開啟其他 app
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl))
                // resolveActivity returns null when no installed app handles the url; a dialog is
                // then shown instead of calling startActivity, which would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    rootActivity?.let { activity ->
                        activity.getMsgDialog("您尚未安裝所選付款方式的應用程式，請重新確認", "確定")?.show()
                    }
                }
            }
            else -> {
                findNavController().navigate(
                    R.id.action_checkoutFragment_to_paymentWebView,
                    bundleOf(
                        "url_method" to urlMethodType,
                        "url" to fullUrl
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the installment rows from checkoutInfo.priceInfo.installments. Old rows are removed
     * first, so repeated emissions do not stack. The section shows only for a credit-card
     * installment method with at least one installment, and each installment becomes one title and
     * value row.
     */
    private fun onPaymentMethodChanged(paymentMethod: PaymentMethod?) {
        binding.viewCheckoutPayment.llInstallment.removeAllViews()
        if (fViewModel.selectPaymentMethod.value?.isCreditCardInstallment() != true) {
            binding.viewCheckoutPayment.llInstallment.visibility = View.GONE
        } else if (fViewModel.checkoutInfo.value?.priceInfo?.installments.isNullOrEmpty()) {
            binding.viewCheckoutPayment.llInstallment.visibility = View.GONE
        } else {
            binding.viewCheckoutPayment.llInstallment.visibility = View.VISIBLE
            fViewModel.checkoutInfo.value?.priceInfo?.installments?.forEach { checkout ->
                val view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.row_checkout_price_info, null, false)
                view.findViewById<TextView>(R.id.tv_title).text = checkout.title
                view.findViewById<TextView>(R.id.tv_subtitle).text = checkout.value
                binding.viewCheckoutPayment.llInstallment.addView(view)
            }
        }
    }

    /**
     * Runs on every checkoutInfo emission, including the value delivered again when the view is
     * recreated, so each init step below must handle running again. Loading is hidden even for
     * null, which then returns without setup. initAdapter must come before initReceiptView,
     * because it fills receiptList and sets the spinner adapter that the selection restore reads.
     */
    private fun onCheckoutInfoChanged(checkoutInfo: CheckoutInfo?) {
        XLog.i("CheckoutFragment", "onActivityCreated: checkoutInfo: $checkoutInfo")
        fViewModel.hideLoading()
        if (checkoutInfo == null) return
        initAdapter(checkoutInfo)
        initCheckoutDetail(checkoutInfo)
        initReceiptView()
        initAlcoholView(checkoutInfo)
        initAutoRegisterInfo(checkoutInfo)
        initRealNameAuthView(checkoutInfo)
        checkIfDeliveryMethodsOnlyOne(checkoutInfo)
        // 只在第一次進入頁面時送出瀏覽結帳頁的追蹤
        if (fViewModel.isFirstInPage) {
            fViewModel.isFirstInPage = false
            CheckOutTrackingManager.sendViewCheckout(
                checkoutInfo,
                "checkout",
                fViewModel.checkoutInfo.value?.source_site ?: "",
                fViewModel.pageViewRef,
                fViewModel.attribution,
                fViewModel.sourceSkuId
            )
        }
    }

    /**
     * A null emission throws at the !!; otherwise the lookup data fills the donation lists.
     */
    private fun onImmutableDataChanged(immutableData: ImmutableData?) {
        XLog.i("CheckoutFragment", "onActivityCreated: immutableData: $immutableData")
        setDonateAdapterList(immutableData!!)
    }

    /**
     * When the checkout has alcohol data and the user has verification info, the verified name and
     * phone overwrite the buyer and receiver fields on the user's default address object itself,
     * before setAddressInfo copies them. The email row is then set again from this userInfo.
     */
    private fun onUserInfoChanged(userInfo: UserInfo) {
        XLog.i("CheckoutFragment", "onActivityCreated: userInfo: $userInfo")
        if (fViewModel.checkoutInfo.value?.alcohol != null) {
            if (userInfo.alcoholVerificationInfo != null) {
                userInfo.defaultAddress?.apply {
                    this.buyerName = userInfo.alcoholVerificationInfo.userName
                    this.buyerPhone = userInfo.alcoholVerificationInfo.mobilePhone
                    this.receiverName = userInfo.alcoholVerificationInfo.userName
                    this.receiverPhone = userInfo.alcoholVerificationInfo.mobilePhone
                }
            }
        }
        binding.llEmail.visibility =
            if (userInfo.email == null ||
                userInfo.email.isNullOrBlank()
            ) View.VISIBLE else View.GONE

        setAddressInfo(userInfo.defaultAddress)
    }

    /**
     * Attaches validators to the two receipt text fields. Each one reads the spinner's current
     * position to pick the rule, then stores the raw text in the view model's input field for that
     * type. The spinner listener later uses that field to prefill when the type is chosen again.
     */
    private fun receiptTextWatch() {
        binding.viewReceiptInfo.vehicleNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The error text is hidden at the start of each edit, and onTextChanged shows it
                // again only when the new text fails.
                binding.viewReceiptInfo.tvNumWording.visibility = View.GONE
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.receiptTypeSelector.selectedItemPosition >= 0) {
                    when (receiptList[binding.receiptTypeSelector.selectedItemPosition].type) {
                        getString(R.string.type_e_carrier_phone) -> {
                            // Blank text also counts as wrong, so clearing the field shows the
                            // error; the format check is CheckoutRepository.checkPhoneBarCode.
                            // Non-null text is stored even when it is invalid.
                            val phoneBarCodeIsWrong =
                                s.isNullOrBlank() || CheckoutRepository.checkPhoneBarCode(s.toString()).not()
                            binding.viewReceiptInfo.tvNumWording.visibility =
                                if (phoneBarCodeIsWrong) View.VISIBLE else View.GONE
                            if (phoneBarCodeIsWrong) binding.viewReceiptInfo.tvNumWording.text =
                                "條碼格式錯誤且必須為8碼"
                            s?.let { fViewModel.inputECarrierPhone = it.toString() }
                        }
                        getString(R.string.type_e_carrier_certificate) -> {
                            // Same pattern, using checkCitizenDigitalCertificate and
                            // inputECarrierCertificate.
                            val citizenDigitalCertificate =
                                s.isNullOrBlank() || CheckoutRepository.checkCitizenDigitalCertificate(
                                    s.toString()
                                ).not()
                            binding.viewReceiptInfo.tvNumWording.visibility =
                                if (citizenDigitalCertificate) View.VISIBLE else View.GONE
                            if (citizenDigitalCertificate) binding.viewReceiptInfo.tvNumWording.text =
                                "條碼格式錯誤且必須為16碼"
                            s?.let { fViewModel.inputECarrierCertificate = it.toString() }
                        }
                        getString(R.string.type_triplicate_invoice) -> {
                            // Same pattern, using checkVat and inputTriplicateInvoiceNum.
                            val vat = s.isNullOrBlank() || CheckoutRepository.checkVat(s.toString()).not()
                            binding.viewReceiptInfo.tvNumWording.visibility =
                                if (vat) View.VISIBLE else View.GONE
                            if (vat) binding.viewReceiptInfo.tvNumWording.text =
                                "統一編號格式有誤"
                            s?.let { fViewModel.inputTriplicateInvoiceNum = it.toString() }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.viewReceiptInfo.vehicleNumConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The title is required only for triplicate invoices; other types just hide the error.
            // The text is stored in inputTriplicateInvoiceTitle for any type, as long as a
            // position is selected.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.receiptTypeSelector.selectedItemPosition >= 0) {
                    if (receiptList[binding.receiptTypeSelector.selectedItemPosition].type == getString(
                            R.string.type_triplicate_invoice
                        )
                    ) {
                        if (s.isNullOrBlank()) {
                            binding.viewReceiptInfo.tvNumWording.visibility = View.VISIBLE
                            binding.viewReceiptInfo.tvNumWording.text =
                                "發票抬頭不得為空"
                        } else {
                            binding.viewReceiptInfo.tvNumWording.visibility = View.GONE
                        }
                    } else {
                        binding.viewReceiptInfo.tvNumWording.visibility = View.GONE
                    }
                    s?.let { fViewModel.inputTriplicateInvoiceTitle = it.toString() }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Buyer is set before receiver; each fills its own view-model entry only when that entry is
     * empty.
     */
    private fun setAddressInfo(defaultAddress: DefaultAddress?) {
        setBuyerInfo(defaultAddress)
        setReceiverInfo(defaultAddress)
    }

    /**
     * Fills buyerPersonalInfo from the default address only when the address has a buyer name and
     * the current buyer name is blank, so an entry already made is kept. The full address joins
     * city, area and trimmed street with spaces: city C, area A and street " S " give "C A S". The
     * colour update runs in every case.
     */
    private fun setBuyerInfo(
        defaultAddress: DefaultAddress?,
    ) {
        if (defaultAddress?.buyerName.isNullOrBlank().not() &&
            fViewModel.buyerPersonalInfo.value?.name.isNullOrBlank()
        ) {
            val city = fViewModel.immutableData.value?.getCityFromId(defaultAddress?.buyerAreaCityId)
            val area =
                fViewModel.immutableData.value?.getAreaFromId(
                    defaultAddress?.buyerAreaCityId,
                    defaultAddress?.buyerAreaCodeId
                )
            val fullAddress =
                "$city $area ${defaultAddress?.buyerAddress?.trim()}"

            val personInfo = UserInfoDataBindData(
                defaultAddress?.buyerName?.trim(),
                defaultAddress?.buyerPhone?.trim(),
                defaultAddress?.buyerAddress?.trim(),
                fullAddress,
                defaultAddress?.buyerAreaCityId,
                defaultAddress?.buyerAreaCodeId,
                addressId = defaultAddress?.buyerAddressId
            )
            fViewModel.buyerPersonalInfo.value = personInfo
        }
        fViewModel.setBuyerInfoColor(requireContext())
    }


    /**
     * Shows the adult checkbox only when checkboxWording is present; otherwise its visibility is
     * left as the layout or earlier calls set it.
     */
    private fun setConfirmAdultView(
        checkoutInfo: CheckoutInfo?
    ) {
        if (checkoutInfo?.alcohol?.checkboxWording != null) {
            binding.checkboxConfirmAdultSign.root.visibility = View.VISIBLE
            binding.checkboxConfirmAdultSign.checkbox.setButtonDrawable(
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.selector_circletick_checkbox_buy123 else R.drawable.selector_circletick_checkbox_pcone
            )
        }
    }

    /**
     * Refills the donation lists only for a non-empty loveCodeList; an empty or null list keeps
     * the previous entries. Codes are added at once. Titles are added in a coroutine on
     * Main.immediate, which runs at once when already on the main thread, and a notify follows so
     * the spinner shows them.
     */
    private fun setDonateAdapterList(immutableData: ImmutableData) {
        if (immutableData.loveCodeList.isNullOrEmpty().not()) {
            if (!receiptDonateList.isNullOrEmpty()) {
                receiptDonateList?.clear()
            }
            receiptDonateList?.addAll(immutableData.loveCodeList ?: listOf())
            if (!receiptDonateTitles.isNullOrEmpty()) {
                receiptDonateTitles?.clear()
            }
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                immutableData.loveCodeList?.forEach { loveCode ->
                    receiptDonateTitles?.add(loveCode.name ?: "")
                }
                withContext(Dispatchers.Main) {
                    donatesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Works like setBuyerInfo for the receiver: it fills only when the address has a receiver name
     * and the current receiver name is blank. Without a city, fullAddress is the raw receiver
     * address; with one, it is "city area street" with the street trimmed.
     */
    private fun setReceiverInfo(defaultAddress: DefaultAddress?) {
        if (defaultAddress?.receiverName.isNullOrBlank().not() &&
            fViewModel.receivePersonalInfo.value?.name.isNullOrBlank()
        ) {
            val city =
                fViewModel.immutableData.value?.getCityFromId(defaultAddress?.receiverAreaCityId)
            val area =
                fViewModel.immutableData.value?.getAreaFromId(
                    defaultAddress?.receiverAreaCityId,
                    defaultAddress?.receiverAreaCodeId
                )

            val fullAddress =
                if (city.isNullOrBlank()
                        .not()
                ) "$city $area ${defaultAddress?.receiverAddress?.trim()}" else defaultAddress?.receiverAddress

            // The home-delivery receiver is kept in selectReceiverInfo so updateReceiverInfo can
            // restore it after switching away from a convenience-store method.
            fViewModel.selectReceiverInfo =
                UserInfoDataBindData(
                    defaultAddress?.receiverName,
                    defaultAddress?.receiverPhone,
                    defaultAddress?.receiverAddress,
                    fullAddress,
                    defaultAddress?.receiverAreaCityId,
                    defaultAddress?.receiverAreaCodeId,
                    0,
                    ContextCompat.getDrawable(requireContext(), getThemeReceiverDrawable()),
                    addressId = defaultAddress?.receiverAddressId
                )
            fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
        }
        fViewModel.setReceiverInfoColor(requireContext())
    }

    /**
     * Builds the KYC dialog from the response; a missing title, message or button text becomes an
     * empty string. The positive button passes the cta link to DeeplinkHandler with the
     * a_checkout_alert reference; cancel and the header close button only dismiss.
     */
    private fun showAlcoholVerifyDialog(baseResponse: BaseResponse<LinkActionDialogModel>) {
        val title = baseResponse.data?.title
        val msg = baseResponse.data?.msg
        val cta = baseResponse.data?.cta
        AlertDialogUtil.showKycAlertDialog(
            requireActivity(),
            isFromBuy123,
            title ?: "",
            msg ?: "",
            "取消",
            cta?.text ?: "",
            object : AlertDialogListener {
                override fun onHeaderCloseButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onNegativeButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onPositiveButtonClicked(dialog: AlertDialog) {
                    DeeplinkHandler.goHandleDeeplink(
                        requireContext(),
                        cta?.link,
                        "a_checkout_alert"
                    )
                }
            }
        )
    }

    /**
     * Reports that the buyer and receiver info do not match. The positive button opens the
     * verification deeplink and then dismisses; the other buttons only dismiss.
     */
    fun showReceiverInfoNotSameBuyerInfo() {
        AlertDialogUtil.showKycAlertDialog(
            requireActivity(),
            isFromBuy123,
            "訂購/收件人資訊錯誤",
            getString(R.string.receiver_info_not_same),
            "取消",
            "查看驗證資訊",
            object : AlertDialogListener {
                override fun onHeaderCloseButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onNegativeButtonClicked(dialog: AlertDialog) {
                    dialog.dismiss()
                }

                override fun onPositiveButtonClicked(dialog: AlertDialog) {
                    DeeplinkHandler.goHandleDeeplink(
                        requireContext(),
                        "exampleshop://verify",
                        "a_checkout_alert"
                    )
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again with the next view. A newly attached LiveData observer receives the current value at
     * once, which is why hasAlcoholVerify is guarded by alcoholVerifyHandled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootActivity?.aViewModel?.checkoutInfo?.observe(viewLifecycleOwner) { checkoutInfo ->
            onCheckoutInfoChanged(checkoutInfo)
        }
        rootActivity?.aViewModel?.immutableData?.observe(viewLifecycleOwner) { immutableData ->
            onImmutableDataChanged(immutableData)
        }
        // A null userInfo is skipped and the views are left unchanged.
        rootActivity?.aViewModel?.userInfo?.observe(viewLifecycleOwner) { userInfo ->
            onUserInfoChanged(userInfo ?: return@observe)
        }
        // The emitted value is ignored. The first emission starts checkout, including a value
        // already held when this observer is attached; later ones are skipped.
        rootActivity?.aViewModel?.hasAlcoholVerify?.observe(viewLifecycleOwner) { _ ->
            if (alcoholVerifyHandled) return@observe
            alcoholVerifyHandled = true
            checkout()
        }
        // Each payment method emission rebuilds the installment rows.
        rootActivity?.aViewModel?.selectPaymentMethod?.observe(viewLifecycleOwner) { paymentMethod ->
            onPaymentMethodChanged(paymentMethod)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        XLog.i("CheckoutFragment", "onAttach: checkoutInfo:")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.i("CheckoutFragment", "onCreate: checkoutInfo:")
        // A kept flag counts only while the view model still holds the verification: after the
        // process was ended, a new verification must place the order.
        alcoholVerifyHandled = savedInstanceState?.getBoolean("alcoholVerifyHandled") == true &&
                fViewModel.hasAlcoholVerify.value == true
    }

    /**
     * Saves the flag that onCreate reads back, together with the view model's hasAlcoholVerify.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("alcoholVerifyHandled", alcoholVerifyHandled)
    }

    /**
     * Inflates the binding and gives it the view model, this fragment as lifecycle owner and
     * ProjectXInitializedManager for layout expressions. It then styles both checkboxes and runs
     * initView and initClick. The adult checkbox gets fixed 30 by 30 dp LinearLayoutCompat params
     * with a 12 dp left margin, which replace any params from the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        with(binding) {
            this.viewModel = fViewModel
            this.lifecycleOwner = this@CheckoutFragment
            this.projectXInitializedManager = ProjectXInitializedManager
            binding.checkboxConfirmAutoRegister.checkboxRegister.setButtonDrawable(
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.selector_circletick_checkbox_buy123 else R.drawable.selector_circletick_checkbox_pcone
            )
            binding.checkboxConfirmAdultSign.checkbox.setButtonDrawable(
                if (ProjectXInitializedManager.isFromBuy123()) R.drawable.selector_circletick_checkbox_buy123 else R.drawable.selector_circletick_checkbox_pcone
            )

            binding.checkboxConfirmAdultSign.checkbox.layoutParams =
                LinearLayoutCompat.LayoutParams(Utils.dpToPx(30), Utils.dpToPx(30)).apply {
                    this.setMargins(Utils.dpToPx(12), 0, 0, 0)
                }
        }
        initView()
        initClick()

        return binding.root
    }

    /**
     * Stores the chosen shipment and keeps the payment method only if its shipmentTypes contain
     * this shipment's type. Example: payment types [home, cvs] with shipment cvs keep the payment.
     * No payment selected, or null shipmentTypes, gives a null list and clears it. Totals and
     * receiver info are then refreshed.
     */
    override fun onDeliveryMethodBottomSheetConfirm(shipment: Shipment?) {
        fViewModel.selectDeliveryMethod.value = shipment
        binding.clHomeCustomized.visibility = if (isHomeCus()) View.VISIBLE else View.GONE
        val list = fViewModel.selectPaymentMethod.value?.shipmentTypes?.filter {
            it == shipment?.type
        }
        XLog.i(
            "CheckoutFragment",
            "onDeliveryMethodBottomSheetConfirm: list:${list} shipment: $shipment, viewmodel: ${fViewModel.selectDeliveryMethod.value}"
        )
        if (list.isNullOrEmpty()) {
            clearSelectPaymentMethod()
        }
        fViewModel.updateTotalAmount()
        updateReceiverInfo()
    }

    /**
     * A null group or a blank noticeLink does nothing; otherwise the link opens in a web sheet at
     * 60% of screen height, titled with the group title.
     */
    override fun onNoticeLinkClick(checkoutPriceDetailGroup: CheckoutPriceDetailGroup?) {
        if (checkoutPriceDetailGroup?.noticeLink.isNullOrBlank()) return
        BaseWebViewBottomSheet().apply {
            this.setScreenHeightScale(0.6f)

            arguments = bundleOf(
                "title" to checkoutPriceDetailGroup?.title,
                "url" to checkoutPriceDetailGroup?.noticeLink,
            )

            this.showNow(this@CheckoutFragment.childFragmentManager, "BaseWebViewBottomSheet")
        }
    }

    /**
     * Mirrors the delivery callback: stores the payment method, updates its display, and clears
     * the delivery method when the payment's shipmentTypes lack the selected delivery type. A null
     * payment method or null shipmentTypes always clears it. Totals and the receiver are then
     * refreshed.
     */
    override fun onPaymentMethodBottomSheetConfirm(
        paymentMethod: PaymentMethod?,
        verifiedCreditcard: VerifiedCreditcard?,
    ) {
        fViewModel.selectPaymentMethod.value = paymentMethod
        fViewModel.updatePaymentTypeView(
            paymentMethod,
            verifiedCreditcard
        )
        val list = paymentMethod?.shipmentTypes?.filter {
            it == fViewModel.selectDeliveryMethod.value?.type
        }
        if (list.isNullOrEmpty()) {
            clearSelectDeliveryMethod()
        }
        XLog.i("CheckoutFragment", "onPaymentMethodBottomSheetConfirm: list: ${list}")

        fViewModel.updateTotalAmount()
        updateReceiverInfo()
    }

    /**
     * Chooses what receivePersonalInfo shows for the current delivery method. For store pickup, a
     * store chosen in this session wins, with the CVS receiver's name and phone. For the seven and
     * fami types, the fallback is the user's first saved store of that type with the
     * default-address receiver, then a placeholder. The frozen type falls back straight to a
     * placeholder. A store-pickup method matching none of the three checks changes nothing. Other
     * methods restore the kept home receiver when it has a full address, otherwise a blank entry.
     */
    private fun updateReceiverInfo() {
        if (fViewModel.isCvsCod()) {
            if (fViewModel.isCvsSeven()) {
                // The chosen store supplies both address fields and is also passed as the last
                // argument; city and area IDs are empty strings for a store.
                if (fViewModel.selectSevenStore != null) {
                    fViewModel.receivePersonalInfo.value =
                        UserInfoDataBindData(
                            fViewModel.selectCvsReceiverInfo.name,
                            fViewModel.selectCvsReceiverInfo.phone,
                            fViewModel.selectSevenStore?.storeaddr,
                            fViewModel.selectSevenStore?.storeaddr,
                            "",
                            "",
                            0,
                            ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable()),
                            null,
                            fViewModel.selectSevenStore,
                        )
                } else {
                    if (fViewModel.selectSevenStore == null) {
                        if (fViewModel.userInfo.value?.sevenStores.isNullOrEmpty()
                                .not()
                        ) {
                            fViewModel.receivePersonalInfo.value =
                                UserInfoDataBindData(
                                    fViewModel.userInfo.value?.defaultAddress?.receiverName,
                                    fViewModel.userInfo.value?.defaultAddress?.receiverPhone,
                                    fViewModel.userInfo.value?.sevenStores?.first()?.storeaddr,
                                    fViewModel.userInfo.value?.sevenStores?.first()?.storeaddr,
                                    "",
                                    "",
                                    0,
                                    ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable()),
                                    null,
                                    fViewModel.userInfo.value?.sevenStores?.first(),
                                )
                        } else {
                            fViewModel.receivePersonalInfo.value = getEmptySevenReceiverBindData()
                        }
                    } else {
                        fViewModel.receivePersonalInfo.value = getEmptySevenReceiverBindData()
                    }
                }
            } else {
                if (fViewModel.isCvsFme()) {
                    if (fViewModel.selectFamiStore != null) {
                        fViewModel.receivePersonalInfo.value =
                            UserInfoDataBindData(
                                fViewModel.selectCvsReceiverInfo.name,
                                fViewModel.selectCvsReceiverInfo.phone,
                                fViewModel.selectFamiStore?.storeaddr,
                                fViewModel.selectFamiStore?.storeaddr,
                                "",
                                "",
                                0,
                                ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable()),
                                null,
                                fViewModel.selectFamiStore,
                            )
                    } else if (fViewModel.selectFamiStore == null) {
                        if (fViewModel.userInfo.value?.famiStores.isNullOrEmpty().not()) {
                            fViewModel.receivePersonalInfo.value =
                                UserInfoDataBindData(
                                    fViewModel.userInfo.value?.defaultAddress?.receiverName,
                                    fViewModel.userInfo.value?.defaultAddress?.receiverPhone,
                                    fViewModel.userInfo.value?.famiStores?.first()?.storeaddr,
                                    fViewModel.userInfo.value?.famiStores?.first()?.storeaddr,
                                    "",
                                    "",
                                    0,
                                    ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable()),
                                    null,
                                    fViewModel.userInfo.value?.famiStores?.first(),
                                )
                        } else {
                            fViewModel.receivePersonalInfo.value = getEmptyFamiReceiverBindData()
                        }
                    } else {
                        fViewModel.receivePersonalInfo.value = getEmptyFamiReceiverBindData()
                    }
                } else {
                    if (fViewModel.isFmeFrozen()) {
                        // The frozen-store entry is built without the store object or the trailing
                        // arguments that the other two store types pass.
                        if (fViewModel.selectFamiFrozenStore != null) {
                            fViewModel.receivePersonalInfo.value =
                                UserInfoDataBindData(
                                    fViewModel.selectCvsReceiverInfo.name,
                                    fViewModel.selectCvsReceiverInfo.phone,
                                    fViewModel.selectFamiFrozenStore?.storeaddr,
                                    fViewModel.selectFamiFrozenStore?.storeaddr,
                                    "",
                                    "",
                                    0,
                                    ContextCompat.getDrawable(requireContext(), getThemeCvsDrawable()),
                                )
                        } else {
                            fViewModel.receivePersonalInfo.value = getEmptyFamiReceiverBindData()
                        }
                    }
                }
            }
        } else {
            if (fViewModel.selectReceiverInfo.fullAddress.isNullOrBlank()
                    .not()
            ) {
                fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
            } else {
                // A fresh empty UserInfoDataBindData replaces the kept receiver, so a later switch
                // back also finds no address.
                fViewModel.selectReceiverInfo = UserInfoDataBindData()
                fViewModel.receivePersonalInfo.value =
                    fViewModel.selectReceiverInfo
            }
        }
        // The receiver colour is refreshed after every branch, including a store-pickup method
        // that changed nothing.
        fViewModel.setReceiverInfoColor(requireContext())
    }
}

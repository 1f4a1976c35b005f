/*
 * Lets the user pick a saved address as the checkout buyer or receiver address, with the side
 * chosen by the isSelectFromBuyer navigation argument. The list items live in the activity-scoped
 * CheckOutViewModel and carry an isSelect flag. The fragment also keeps a local selectedId and a
 * separate last-use radio button, and together these decide whether the confirm button is enabled.
 * Taps in the adapter, the last-use row and the delete dialog change that state; deletions go
 * through the view model, and the userAddresses observer then rebuilds the selection according to
 * the UserAddressAction it receives. Confirm or back writes the chosen address into the view
 * model, clears outside choices that no longer match any saved address, and navigates up.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentUserAddressListBinding
import com.dradadex.projectx.model.AlertDialogData
import com.dradadex.projectx.model.UserAddressModel
import com.dradadex.projectx.tracking.CheckOutTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.append
import com.dradadex.projectx.utils.setBackgroundResource as setViewBackgroundResource
import com.dradadex.projectx.utils.showDefaultDialog

class UserAddressListFragment : BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentUserAddressListBinding>() {
    private val TAG = UserAddressListFragment::class.java.simpleName

    /**
     * Activity-scoped, so the buyer and receiver data written here is the same instance that other
     * fragments of this activity read after navigateUp.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()
    /**
     * Throws whenever _binding is null, so the adapter callbacks, dialog callback and observer
     * must only run while the view exists.
     */
    private val binding get() = _binding!! as FragmentUserAddressListBinding
    private val args: UserAddressListFragmentArgs by navArgs()
    /**
     * Holds the id of the chosen list entry, the sentinel lastUseBuyerAddress or
     * lastUseReceiverAddress when the last-use row is chosen, or blank for no choice. Blank
     * together with an unchecked last-use radio means nothing is chosen.
     */
    private var selectedId: String = ""
    /**
     * The value is null until something is stored under backFromAdd in this back stack entry's
     * saved state; a non-null value stops isStraightToAdd from opening the add screen again.
     */
    private var isBackFromAdd: MutableLiveData<Boolean>? = null
    /**
     * Kept so the deletion branches of the observer can dismiss it once the view model reports the
     * removal.
     */
    private var deleteDialog: AlertDialog? = null
    /**
     * Built with the fragment, before any view exists. The first callback handles a row tap
     * together with that row's radio button, and the second opens the delete confirmation for a
     * position.
     */
    private val addressListAdapter: UserAddressListAdapter =
        UserAddressListAdapter({ position, radioBtn ->
            sendSelectTracking(position)
            // Same instance as addressListAdapter, read back from the RecyclerView.
            val adapter = binding.rvAddress.adapter as UserAddressListAdapter
            // Any row tap yields a choice, so confirm is enabled before either branch runs.
            setEnableBtnView()
            // Tapping the row that is already flagged only keeps its radio checked. Otherwise the
            // old flag is cleared before the new one is set, because getLastSelectPosition returns
            // the first flagged index and would otherwise still find the old row.
            when (isReselect(position)) {
                true -> radioBtn.isChecked = true
                else -> {
                    cancelLastSelect(adapter)
                    setCurrentSelect(position, radioBtn)
                    XLog.d(TAG, "userAddresses selectedId: $selectedId")
                    // A list choice replaces a last-use choice, so the last-use radio is
                    // unchecked.
                    binding.lastUseAddress.radioBtn.isChecked = false
                }
            }
        }, { position ->
            onDelete(position)
        })

    /**
     * Clears the flag on the first flagged item and redraws only that row; does nothing when no
     * item is flagged.
     */
    private fun cancelLastSelect(adapter: UserAddressListAdapter) {
        getLastSelectPosition()?.let {
            fViewModel.userAddresses.value?.addresses?.getOrNull(it)?.isSelect = false
            adapter.notifyItemChanged(it)
        }
    }

    /**
     * Runs on both confirm and back. If the receiver's or buyer's stored addressId matches no
     * saved address, it is cleared unless it still equals the default address. The test is ==
     * false, so a null model or list clears nothing, while an empty list counts as no match.
     * Example: buyer addressId 7, saved ids 3 and 5, and no default match, so the buyer address is
     * cleared.
     */
    private fun checkOutsideAddressShouldClear() {
        if (fViewModel.userAddresses.value?.addresses?.any { it?.id == fViewModel.selectReceiverInfo.addressId } == false) {
            if (!isOutsideSelectedEqualLastUseReceiverAddress()) {
                fViewModel.clearOutsideReceiverAddress()
            }
        }
        if (fViewModel.userAddresses.value?.addresses?.any { it?.id == fViewModel.buyerPersonalInfo.value?.addressId } == false) {
            if (!isOutsideSelectedEqualLastUseBuyerAddress()) {
                fViewModel.clearOutsideBuyerAddress()
            }
        }
        // Always runs after both checks, whether or not anything was cleared.
        fViewModel.setBuyerInfoColor(requireContext())
        fViewModel.setReceiverInfoColor(requireContext())
    }

    /**
     * The action values passed here are the same ones the observer branches on in initObserve.
     */
    private fun deleteUserAddress(id: String, fromAddress: UserAddressAction) {
        fViewModel.deleteUserAddress(id, fromAddress)
    }

    /**
     * indexOfFirst gives -1 when no item is flagged, and that is mapped to null; a missing list
     * also gives null. Example: flags false, true, true yield 1.
     */
    private fun getLastSelectPosition(): Int? =
        fViewModel.userAddresses.value?.addresses?.indexOfFirst { it?.isSelect == true }
            ?.let { if (it < 0) null else it }

    /**
     * Full address text is filled in before the adapter gets a mutable copy of the list. When no
     * model is loaded, the adapter is left untouched.
     */
    private fun initAddressList() {
        fViewModel.userAddresses.value?.let { model ->
            setFullAddress(model)
            val list = model.addresses?.toMutableList() ?: mutableListOf()
            addressListAdapter.addressList = list
        }
    }

    /**
     * The hint is shown only for an overseas checkout; otherwise the layout is left as inflated.
     */
    private fun initAnnouncementMessageView() {
        if (args.isOversea)
            binding.announcementMessageLayout.setMessage(
                getString(R.string.checkout_real_name_hint),
                lifecycleScope,
                false
            )
    }

    /**
     * The radio and its whole row share one handler, so tapping either one selects the last-use
     * address.
     */
    private fun initClick() {
        binding.lastUseAddress.radioBtn.setOnClickListener {
            sendSelectLastAddressTracking()
            onLastAddressClick()
        }
        binding.lastUseAddress.root.setOnClickListener {
            sendSelectLastAddressTracking()
            onLastAddressClick()
        }
        binding.rlAddressAddBtn.setOnClickListener {
            if (args.isSelectFromBuyer) {
                CheckOutTrackingManager.sendAddBuyerAddress("a_buyer_addBuyer")
            } else {
                CheckOutTrackingManager.sendAddReceiverAddress("a_receiver_addReceiver")
            }
            nextToAddAddress()
        }
        // Order matters here. The confirm handler first writes buyerPersonalInfo or
        // selectReceiverInfo, so checkOutsideAddressShouldClear then tests the new choice against
        // the saved list.
        binding.okBtn.setOnClickListener {
            if (args.isSelectFromBuyer) {
                CheckOutTrackingManager.sendConfirmBuyerInfo("a_buyer_confirm")
                setBuyerAddressConfirmClick()
            } else {
                CheckOutTrackingManager.sendConfirmReceiverInfo("a_receiver_confirm")
                setReceiverAddressConfirmClick()
            }
            checkOutsideAddressShouldClear()
            findNavController().navigateUp()
        }
    }

    /**
     * Hides the last-use row unless the default address has a non-blank name for the current side.
     * That visibility later gates setLastAddressSelect, so the last-use address can only be chosen
     * while the row is shown.
     */
    private fun initLastUserInfoView() {
        binding.lastUseAddress.ivDelete.visibility = View.GONE
        binding.groupLastAddress.visibility = View.GONE
        when (args.isSelectFromBuyer) {
            true -> {
                val defaultAddress = fViewModel.userInfo.value?.defaultAddress
                // A null defaultAddress also counts as blank here, because the safe call yields
                // null.
                if (defaultAddress?.buyerName.isNullOrBlank().not()) {
                    val name = defaultAddress?.buyerName
                    val phone = defaultAddress?.buyerPhone
                    // This is null when the immutable data is not loaded, and it is shown as it
                    // is.
                    val address = fViewModel.immutableData.value?.getUserFullAddress(
                        defaultAddress?.buyerAreaCityId,
                        defaultAddress?.buyerAreaCodeId,
                        defaultAddress?.buyerAddress
                    )
                    setUserInfo(name, phone, address)
                    binding.groupLastAddress.visibility = View.VISIBLE
                }
            }
            false -> {
                val defaultAddress = fViewModel.userInfo.value?.defaultAddress
                if (defaultAddress?.receiverName.isNullOrBlank().not()) {
                    val name = defaultAddress?.receiverName
                    val phone = defaultAddress?.receiverPhone
                    val address = fViewModel.immutableData.value?.getUserFullAddress(
                        defaultAddress?.receiverAreaCityId,
                        defaultAddress?.receiverAreaCodeId,
                        defaultAddress?.receiverAddress
                    )
                    setUserInfo(name, phone, address)
                    binding.groupLastAddress.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The observer gets the model together with the action behind the update. Each branch first
     * settles selectedId, the isSelect flags and the confirm button, and only then does the
     * adapter receive a fresh copy of the list, so the rows are drawn with the settled flags.
     */
    private fun initObserve() {
        fViewModel.userAddresses.observe(viewLifecycleOwner) { model, action ->
            setFullAddress(model)
            when (action) {
                // After an add, the first list entry is flagged and becomes the choice, replacing
                // any last-use choice. With an empty list it falls back to the last-use row, which
                // takes effect only while that row is visible.
                UserAddressAction.ADD -> {
                    if (!model.addresses.isNullOrEmpty()) {
                        if (binding.lastUseAddress.radioBtn.isChecked) {
                            binding.lastUseAddress.radioBtn.isChecked = false
                        }
                        model.addresses?.getOrNull(0)?.isSelect = true
                        selectedId = model.addresses?.getOrNull(0)?.id ?: ""
                    } else {
                        setLastAddressSelect()
                    }
                    setEnableBtnView()
                }
                // The selected address was deleted. If it was the buyer's stored address, or the
                // stored address is blank, the buyer info is reset and confirm is disabled;
                // otherwise the selection is rebuilt from the buyer info still held.
                UserAddressAction.REMOVE_SELECTED_FROM_BUYER -> {
                    // Cleared first so that refreshSelectedAfterDelete can set it again from
                    // whichever item ends up flagged.
                    resetSelectId()
                    deleteDialog?.dismiss()
                    if (fViewModel.deletedAddress?.id == fViewModel.buyerPersonalInfo.value?.addressId || fViewModel.buyerPersonalInfo.value?.address.isNullOrBlank()) {
                        fViewModel.buyerPersonalInfo.value = UserInfoDataBindData()
                        setDisableBtnView()
                    } else {
                        refreshSelectedAfterDelete(fViewModel.buyerPersonalInfo.value)
                    }
                }
                UserAddressAction.REMOVE_SELECTED_FROM_RECEIVER -> {
                    resetSelectId()
                    deleteDialog?.dismiss()
                    // Same test as the buyer branch, but the receiver is held in two places, so
                    // selectReceiverInfo is reset and then pushed into receivePersonalInfo.
                    if (fViewModel.deletedAddress?.id == fViewModel.selectReceiverInfo.addressId || fViewModel.selectReceiverInfo.address.isNullOrBlank()) {
                        fViewModel.selectReceiverInfo = UserInfoDataBindData()
                        fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
                        setDisableBtnView()
                    } else {
                        // Rebuilds from receivePersonalInfo, which the confirm path keeps equal to
                        // selectReceiverInfo.
                        refreshSelectedAfterDelete(fViewModel.receivePersonalInfo.value)
                    }
                }
                // Puts the flag back on the item whose id equals selectedId, so the current choice
                // stays flagged in the new list. A last-use sentinel matches no item, and the
                // last-use radio keeps the choice.
                UserAddressAction.REMOVE_UNSELECTED -> {
                    model.addresses?.forEach { current ->
                        if (selectedId == current?.id)
                            current?.isSelect = true
                    }
                    deleteDialog?.dismiss()
                    if (isEmptySelect()) {
                        setDisableBtnView()
                    } else {
                        setEnableBtnView()
                    }
                }
                else -> {
                    // Any other action re-derives the selection the same way initView does.
                    setSelected()
                    if (isEmptySelect()) {
                        setDisableBtnView()
                    } else {
                        setEnableBtnView()
                    }
                }
            }
            // Runs after every branch; a null list becomes an empty one.
            addressListAdapter.addressList = model.addresses?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * Order matters. The last-use row's visibility must be set before setSelected, because
     * setLastAddressSelect does nothing while the row is hidden, and the list must be loaded
     * before flags can be read. The confirm button was enabled in onCreateView and is only
     * disabled here when nothing ends up chosen.
     */
    private fun initView() {
        binding.tvBuyerNote.visibility = if (args.isSelectFromBuyer) View.VISIBLE else View.GONE
        initAnnouncementMessageView()
        initLastUserInfoView()
        initAddressList()
        setSelected()
        if (isEmptySelect()) {
            setDisableBtnView()
        }
    }

    private fun isEmptySelect(): Boolean {
        return !binding.lastUseAddress.radioBtn.isChecked && selectedId.isBlank()
    }

    /**
     * False for a null model or list, as well as when no item is flagged.
     */
    private fun isExistSelect(model: UserAddressModel?): Boolean {
        return model?.addresses?.any { current -> current?.isSelect == true } ?: false
    }

    /**
     * The last-use row takes priority over list flags when the outside choice for the current side
     * equals the default address.
     */
    private fun isLastAddressShouldSelect(): Boolean {
        return when (args.isSelectFromBuyer) {
            true -> {
                isOutsideSelectedEqualLastUseBuyerAddress()
            }
            else -> {
                isOutsideSelectedEqualLastUseReceiverAddress()
            }
        }
    }

    /**
     * True only when the default address and buyerPersonalInfo both have a non-blank address, city
     * and area, and these are equal along with the address ids. Any null or blank field gives
     * false. The ids are compared with ==, so two null ids count as equal.
     */
    private fun isOutsideSelectedEqualLastUseBuyerAddress(): Boolean {
        val defaultAddress = fViewModel.userInfo.value?.defaultAddress
        val buyerPersonalInfo = fViewModel.buyerPersonalInfo.value
        val lastUseBuyerAddress = defaultAddress?.buyerAddress
        val buyerAddress = buyerPersonalInfo?.address
        val buyerCity = buyerPersonalInfo?.cityId
        val savedCity = defaultAddress?.buyerAreaCityId
        val buyerArea = defaultAddress?.buyerAreaCodeId
        val savedArea = buyerPersonalInfo?.areaId
        return !lastUseBuyerAddress.isNullOrBlank() && !buyerAddress.isNullOrBlank()
                && !savedCity.isNullOrBlank() && !buyerCity.isNullOrBlank()
                && !buyerArea.isNullOrBlank() && !savedArea.isNullOrBlank()
                && lastUseBuyerAddress == buyerAddress
                && savedCity == buyerCity
                && buyerArea == savedArea
                && defaultAddress?.buyerAddressId == buyerPersonalInfo?.addressId
    }

    /**
     * Receiver counterpart of the buyer check. It compares against selectReceiverInfo rather than
     * receivePersonalInfo.
     */
    private fun isOutsideSelectedEqualLastUseReceiverAddress(): Boolean {
        val defaultAddress = fViewModel.userInfo.value?.defaultAddress
        val selectReceiver = fViewModel.selectReceiverInfo
        val lastUseBuyerAddress = defaultAddress?.receiverAddress
        val buyerAddress = selectReceiver.address
        val savedCity = defaultAddress?.receiverAreaCityId
        val buyerCity = selectReceiver.cityId
        val buyerArea = defaultAddress?.receiverAreaCodeId
        val savedArea = selectReceiver.areaId
        return !lastUseBuyerAddress.isNullOrBlank() && !buyerAddress.isNullOrBlank()
                && !savedCity.isNullOrBlank() && !buyerCity.isNullOrBlank()
                && !buyerArea.isNullOrBlank() && !savedArea.isNullOrBlank()
                && lastUseBuyerAddress == buyerAddress
                && savedCity == buyerCity
                && buyerArea == savedArea
                && defaultAddress?.receiverAddressId == selectReceiver.addressId
    }

    /**
     * False when nothing is flagged, since null never equals a position.
     */
    private fun isReselect(position: Int): Boolean {
        return getLastSelectPosition() == position
    }

    /**
     * Passes the alcohol, overseas and buyer flags unchanged to the add screen.
     */
    private fun nextToAddAddress() {
        val args: UserAddressListFragmentArgs by navArgs()
        val action = UserAddressListFragmentDirections.actionUserAddressListFragmentToCheckoutAddAddressFragment()
        action.setIsAlcohol(args.isAlcohol)
        action.setIsOversea(args.isOversea)
        action.setIsSelectFromBuyer(args.isSelectFromBuyer)
        findNavController().navigate(action)
    }

    /**
     * Builds a small gray message and a larger title as spans, then shows the confirmation dialog.
     * Only the positive callback acts. It looks up the item at the position when the user
     * confirms, not when the dialog opens, and an item without an id is ignored.
     */
    private fun onDelete(position: Int) {
        val themeSpannable = SpannableStringBuilder()
        themeSpannable.append(
            "\u82e5\u78ba\u5b9a\u522a\u9664\u5730\u5740\uff0c\u5c07\u7121\u6cd5\u5fa9\u539f\u6b64\u5730\u5740",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray_9b9b9b
                )
            ),
            AbsoluteSizeSpan(Utils.dpToPx(12)),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The title text depends on the same inherited flag that picks the confirm button
        // drawable.
        val messageSpannable = SpannableStringBuilder()
        messageSpannable.append(
            if (isFromBuy123) "\u592f\u5409\u63d0\u9192\u60a8\uff01" else "\u963f\u677e\u63d0\u9192\u60a8\uff01",
            AbsoluteSizeSpan(Utils.dpToPx(16)),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Stored so the observer can dismiss the dialog when the deletion result arrives.
        deleteDialog = requireContext().showDefaultDialog(
            alertDialogData = AlertDialogData(
                title = messageSpannable,
                message = themeSpannable,
                positiveButtonText = "\u78ba\u5b9a\u522a\u9664",
                negativeButtonText = "\u53d6\u6d88"
            ),
            positiveCallback = {
                val deleteAddress = fViewModel.userAddresses.value?.addresses?.getOrNull(position)

                deleteAddress?.id?.let { currentId ->
                    sendDeleteTracking()
                    // Stored before the request so the observer can compare its id with the stored
                    // buyer or receiver addressId.
                    fViewModel.deletedAddress = deleteAddress

                    // A flagged item means the current choice is being deleted, which needs the
                    // branch for that side; otherwise the observer only has to restore the flag.
                    if (deleteAddress.isSelect == true)
                        deleteUserAddress(
                            currentId,
                            if (args.isSelectFromBuyer) UserAddressAction.REMOVE_SELECTED_FROM_BUYER
                            else UserAddressAction.REMOVE_SELECTED_FROM_RECEIVER
                        )
                    else
                        deleteUserAddress(
                            currentId,
                            UserAddressAction.REMOVE_UNSELECTED
                        )
                }
            }
        )
    }

    /**
     * Confirm is enabled before the row is selected; the row can only be tapped while it is shown,
     * which is also when setLastAddressSelect takes effect.
     */
    private fun onLastAddressClick() {
        setEnableBtnView()
        setLastAddressSelect()
    }

    /**
     * Tries three outcomes in order. First the view model is asked to mark the item for data, and
     * whichever item ends up flagged becomes the choice. Failing that, the last-use row is chosen
     * if this side's outside choice equals the default address. Otherwise nothing is chosen and
     * confirm is disabled.
     */
    private fun refreshSelectedAfterDelete(data: UserInfoDataBindData?) {
        fViewModel.setAddressSelected(data)
        setLastSelectId(fViewModel.userAddresses.value)
        getLastSelectPosition()?.let { position ->
            addressListAdapter.notifyItemChanged(position)
            setEnableBtnView()

            return
        }
        if (args.isSelectFromBuyer && isOutsideSelectedEqualLastUseBuyerAddress() ||
            !args.isSelectFromBuyer && isOutsideSelectedEqualLastUseReceiverAddress()
        ) {
            setLastAddressSelect()
            setEnableBtnView()
            return
        }
        setDisableBtnView()
    }

    /**
     * Every row is redrawn, since any number of them may have been flagged.
     */
    private fun resetAddressListChecked() {
        fViewModel.userAddresses.value?.addresses?.forEach { current ->
            current?.isSelect = false // for change selecting address to last address
        }
        addressListAdapter.notifyDataSetChanged()
    }

    private fun resetSelectId() {
        selectedId = ""
    }

    private fun sendDeleteTracking() {
        CheckOutTrackingManager.sendDeleteAddress(
            page = if (args.isSelectFromBuyer) "buyer" else "receiver",
            ref = if (args.isSelectFromBuyer) "a_buyer_deleteConfirm" else "a_receiver_deleteConfirm"
        )
    }

    private fun sendSelectLastAddressTracking() {
        CheckOutTrackingManager.sendSelectAddress(
            page = if (args.isSelectFromBuyer) "buyer" else "receiver",
            ref = if (args.isSelectFromBuyer) "a_buyer_lastBuyer" else "a_receiver_lastReceiver"
        )
    }

    /**
     * The ref ends with the row position, so tapping the third buyer row sends
     * a_buyer_otherBuyer_2.
     */
    private fun sendSelectTracking(position: Int) {
        CheckOutTrackingManager.sendSelectAddress(
            page = if (args.isSelectFromBuyer) "buyer" else "receiver",
            ref = if (args.isSelectFromBuyer) "a_buyer_otherBuyer_$position" else "a_receiver_otherReceiver_$position"
        )
    }

    /**
     * A null resource leaves the title unchanged. The cast is to a nullable type, so a null
     * activity skips the call.
     */
    private fun setActionBar(@StringRes titleRes: Int?) {
        titleRes?.let {
            (rootActivity as CheckOutActivity?)?.setActionBarTitle(getString(it))
        }
    }

    /**
     * Copies the chosen address into buyerPersonalInfo, taking name, phone, city and area from
     * either the default address or the flagged list item; email always comes from userInfo. When
     * neither path applies, buyerPersonalInfo is left unchanged.
     */
    private fun setBuyerAddressConfirmClick() {
        // The last-use path applies only when no list entry is flagged and the last-use radio is
        // checked. The stored addressId comes from the default address.
        if (getLastSelectPosition() == null &&
            binding.lastUseAddress.radioBtn.isChecked
        ) {
            val name = fViewModel.userInfo.value?.defaultAddress?.buyerName
            val phoneNumber = fViewModel.userInfo.value?.defaultAddress?.buyerPhone
            val address = fViewModel.immutableData.value?.getUserFullAddress(
                fViewModel.userInfo.value?.defaultAddress?.buyerAreaCityId,
                fViewModel.userInfo.value?.defaultAddress?.buyerAreaCodeId,
                fViewModel.userInfo.value?.defaultAddress?.buyerAddress
            )
            val city = fViewModel.userInfo.value?.defaultAddress?.buyerAreaCityId
            val area = fViewModel.userInfo.value?.defaultAddress?.buyerAreaCodeId
            val email = fViewModel.userInfo.value?.email
            // address holds the raw street text and fullAddress the combined text; address,
            // cityId, areaId and addressId are the fields the last-use comparison checks.
            fViewModel.buyerPersonalInfo.value = UserInfoDataBindData(
                name = name,
                phone = phoneNumber,
                address = fViewModel.userInfo.value?.defaultAddress?.buyerAddress,
                fullAddress = address,
                cityId = city,
                areaId = area,
                email = email,
                addressId = fViewModel.userInfo.value?.defaultAddress?.buyerAddressId
            )
        } else {
            // Also reached when an item is flagged while the last-use radio is checked, in which
            // case the flagged item wins.
            getLastSelectPosition()?.let { lastPosition ->
                fViewModel.userAddresses.value?.addresses?.getOrNull(lastPosition).let {
                    val address = fViewModel.immutableData.value?.getUserFullAddress(
                        it?.areaCityId,
                        it?.areaCodeId,
                        it?.address
                    )
                    val email = fViewModel.userInfo.value?.email
                    fViewModel.buyerPersonalInfo.value = UserInfoDataBindData(
                        name = it?.name,
                        phone = it?.phone,
                        address = it?.address,
                        fullAddress = address,
                        cityId = it?.areaCityId,
                        areaId = it?.areaCodeId,
                        email = email,
                        addressId = it?.id
                    )
                }
            }
        }
    }

    /**
     * Flags the item, checks the row's button and records its id. A position outside the list
     * leaves no flag and a blank selectedId.
     */
    private fun setCurrentSelect(position: Int, button: AppCompatRadioButton) {
        fViewModel.userAddresses.value?.addresses?.getOrNull(position)?.isSelect = true
        button.isChecked = true
        selectedId = fViewModel.userAddresses.value?.addresses?.getOrNull(position)?.id ?: ""
    }

    private fun setDisableBtnView() {
        binding.okBtn.setViewBackgroundResource(R.drawable.bg_radius_4_color_e3e3e3)
        binding.okBtn.isEnabled = false
    }

    /**
     * Does not consult isEmptySelect, so each caller decides whether a choice exists.
     */
    private fun setEnableBtnView() {
        if (isFromBuy123) {
            binding.okBtn.setViewBackgroundResource(R.drawable.custom_theme_button_px)
        } else {
            binding.okBtn.setViewBackgroundResource(R.drawable.custom_theme_pcone_button_px)
        }
        binding.okBtn.isEnabled = true
    }

    /**
     * Changes the items in place, so the objects held by the view model and passed to the adapter
     * carry the combined text. Null items are skipped, and without immutable data the text becomes
     * null.
     */
    private fun setFullAddress(model: UserAddressModel) {
        model.addresses?.forEach { current ->
            if (current != null) {
                current.fullAddress = fViewModel.immutableData.value?.getUserFullAddress(
                    current.areaCityId,
                    current.areaCodeId,
                    current.address
                )
            }
        }
    }

    /**
     * Takes effect only while the last-use row is shown. The side-specific sentinel keeps
     * selectedId non-blank so isEmptySelect reports a choice, and all list flags are cleared.
     */
    private fun setLastAddressSelect() {
        if (binding.groupLastAddress.visibility == View.VISIBLE) {
            binding.lastUseAddress.radioBtn.isChecked = true
            selectedId = if (args.isSelectFromBuyer) "lastUseBuyerAddress" else "lastUseReceiverAddress"
            resetAddressListChecked()
        }
    }

    /**
     * If several items are flagged the last one wins, while getLastSelectPosition uses the first.
     * With none flagged, selectedId is left as it is.
     */
    private fun setLastSelectId(model: UserAddressModel?) {
        model?.addresses?.forEach { current ->
            if (current?.isSelect == true)
                selectedId = current.id ?: ""
        }
    }

    /**
     * Receiver counterpart of setBuyerAddressConfirmClick. Each path also copies
     * selectReceiverInfo into receivePersonalInfo so that observers of the LiveData see the new
     * choice.
     */
    private fun setReceiverAddressConfirmClick() {
        if (getLastSelectPosition() == null &&
            binding.lastUseAddress.radioBtn.isChecked
        ) {
            val name = fViewModel.userInfo.value?.defaultAddress?.receiverName
            val phoneNumber = fViewModel.userInfo.value?.defaultAddress?.receiverPhone
            val address = fViewModel.immutableData.value?.getUserFullAddress(
                fViewModel.userInfo.value?.defaultAddress?.receiverAreaCityId,
                fViewModel.userInfo.value?.defaultAddress?.receiverAreaCodeId,
                fViewModel.userInfo.value?.defaultAddress?.receiverAddress
            )
            val city = fViewModel.userInfo.value?.defaultAddress?.receiverAreaCityId
            val area = fViewModel.userInfo.value?.defaultAddress?.receiverAreaCodeId
            val email = fViewModel.userInfo.value?.email
            fViewModel.selectReceiverInfo = UserInfoDataBindData(
                name = name,
                phone = phoneNumber,
                address = fViewModel.userInfo.value?.defaultAddress?.receiverAddress,
                fullAddress = address,
                cityId = city,
                areaId = area,
                email = email,
                addressId = fViewModel.userInfo.value?.defaultAddress?.receiverAddressId
            )
            fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
        } else {
            getLastSelectPosition()?.let { lastPosition ->
                fViewModel.userAddresses.value?.addresses?.getOrNull(lastPosition).let {
                    val address = fViewModel.immutableData.value?.getUserFullAddress(
                        it?.areaCityId,
                        it?.areaCodeId,
                        it?.address
                    )
                    val email = fViewModel.userInfo.value?.email
                    fViewModel.selectReceiverInfo =
                        UserInfoDataBindData(
                            name = it?.name,
                            phone = it?.phone,
                            address = it?.address,
                            fullAddress = address,
                            cityId = it?.areaCityId,
                            areaId = it?.areaCodeId,
                            email = email,
                            addressId = it?.id
                        )
                    fViewModel.receivePersonalInfo.value = fViewModel.selectReceiverInfo
                }
            }
        }
    }

    /**
     * The last-use row is preferred; otherwise selectedId is taken from the flagged items. If
     * neither applies, selectedId keeps its value.
     */
    private fun setSelected() {
        if (isLastAddressShouldSelect()) {
            setLastAddressSelect()
        } else if (isExistSelect(fViewModel.userAddresses.value)) {
            setLastSelectId(fViewModel.userAddresses.value)
        }
    }

    /**
     * Null values show as empty text.
     */
    private fun setUserInfo(name: String?, phone: String?, address: String?) {
        binding.lastUseAddress.tvName.text = name
        binding.lastUseAddress.tvPhoneNumber.text = phone
        binding.lastUseAddress.tvAddress.text = address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is intercepted so stale outside addresses are cleared the same way as on confirm,
        // but no new choice is written.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                XLog.d(TAG, "handleOnBackPressed : ${isEmptySelect()}")
                checkOutsideAddressShouldClear()
                this@UserAddressListFragment.findNavController().navigateUp()
            }
        }
        // Bound to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before inflating; getLiveData returns the same LiveData for the key on every call.
        val navBackStackEntry = findNavController().currentBackStackEntry
        isBackFromAdd = navBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("backFromAdd")

        _binding = FragmentUserAddressListBinding.inflate(inflater, container, false)

        val linearLayoutManager = object : LinearLayoutManager(context) {}
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.rvAddress.layoutManager = linearLayoutManager
        binding.lastUseAddress.radioBtn.setButtonDrawable(
            if (ProjectXInitializedManager.isFromBuy123()) {
                R.drawable.selector_radio_buy123
            } else {
                R.drawable.selector_radio_pcone
            }
        )
        binding.ivAddAddress.setViewBackgroundResource(if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_receive_person else R.drawable.ic_receive_person_pcone)
        binding.rvAddress.adapter = addressListAdapter
        (binding.rvAddress.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Enabled by default. initView disables it when nothing ends up chosen, so this must run
        // before initView.
        setEnableBtnView()
        val args: UserAddressListFragmentArgs by navArgs()
        setActionBar(
            if (args.isSelectFromBuyer) R.string.checkout_buyer_actionbar_title
            else R.string.checkout_receiver_title
        )

        // initView builds the selection from the current data, and only then are the click
        // handlers and the observer attached.
        initView()
        initClick()
        initObserve()

        // Opens the add screen at once only while backFromAdd holds no value, so a later return
        // here shows the list instead.
        if (args.isStraightToAdd) {
            if (isBackFromAdd?.value == null) {
                nextToAddAddress()
            }
        }

        return binding.root
    }
}

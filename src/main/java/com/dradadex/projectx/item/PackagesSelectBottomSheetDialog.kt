/*
 * Shows a bottom sheet where the user picks a commodity package, how many of it to buy, and how
 * many of each option to take inside every option group, and then passes the result to a listener
 * as an add-to-cart or update-cart action. onCreateView registers observers on the view model's
 * selected package, package count and selected option. It then restores any preset selection,
 * fills each group's option image lists and builds the ViewPager2 pages. Page 0 holds the package
 * and its count, and page n holds option group n-1. The adapter reads and changes the
 * selectedOptions map of each CommodityOptionGroup through the PackageCallBack methods here, so
 * these maps are state shared by the adapter, this dialog and the view model's item info.
 * setSelectedPackage and setPackageSelectListener take effect only if called before onCreateView,
 * because the preset is read only there.
 */
package com.dradadex.projectx.item

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomSheetPackagesSelectBinding
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.CommodityOption
import com.dradadex.projectx.model.CommodityOptionGroup
import com.dradadex.projectx.model.CommodityPackage
import com.dradadex.projectx.model.SelectedOption
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.SelectedPackageOptionGroup
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.toast
import com.dradadex.projectx.widget.XClearFocusEditText

/**
 * Also acts as the PackageCallBack handed to the PackageListAdapter in setUpView, so every count
 * the adapter shows or changes goes through the methods below.
 */
class PackagesSelectBottomSheetDialog :
    BaseBottomSheetDialog<BaseActivity<PackageSelectBottomSheetViewModel>, PackageSelectBottomSheetViewModel, BottomSheetPackagesSelectBinding>(),
    PackageCallBack {
    private val TAG = PackagesSelectBottomSheetDialog::class.java.simpleName

    /**
     * Stays null until setUpView runs, so the item-count checks elsewhere fall back to 1 or 0
     * until then.
     */
    private var packageListAdapter: PackageListAdapter? = null
    /**
     * Set by updateText only while the package count is positive, as count times unit price in
     * text form; the tracking calls send "0" while it is null.
     */
    private var selectedPrice: String? = null

    /**
     * Preset selection given through setSelectedPackage; it is read only once, by initViewModel
     * during onCreateView.
     */
    private var selectedPackageData: SelectedPackageData? = null
    private var packageSelectListener: PackageSelectListener? = null
    /**
     * Index of the preset package in the commodity's package list, handed to the adapter; it stays
     * 0 when there is no preset or no package id matches.
     */
    private var initPackagePosition = 0
    /**
     * Filled by initViewModel from the first of these that is present: the tracking id, then the
     * contract id in Buy123 mode or the display id otherwise, then "".
     */
    private var commodityTrackingId = ""
    private val tagBuyTogether = "tagBuyTogether"
    private var commodity : Commodity? = null

    private var check = 0
    /**
     * Source SKU and attribution reach the tracking call only on the plain add-to-cart path, and
     * reach Firebase only when the source SKU equals this commodity's display id.
     */
    private var mSourceSkuId: String? = null
    private var mAttribution: String? = null
    /**
     * Label for the button on the last page: the update-cart text when the "status" argument is
     * "modify", otherwise the add-to-cart text.
     */
    private val finalNextBtnText
        get() = if (arguments?.getString("status") == "modify") "修改購物車" else "加入購物車"

    interface PackageSelectListener {
        //點選加入購物車、關閉選購方案清單時所需要更新頁面上的資料
        fun onSubmitBtnClick(data: SubmitBtnAction)
        fun onPackageDialogDismiss(data: SelectedPackageData?)
    }

    /**
     * Both variants carry the same add-to-cart parameter; the next button picks UpDateCart only
     * for status "modify" and AddToCart for every other status, "buyMore" included.
     */
    sealed class SubmitBtnAction {
        data class AddToCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter) :
            SubmitBtnAction()

        data class UpDateCart(val addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter) :
            SubmitBtnAction()
    }

    /**
     * Throws if read while _binding is null, so it can only be used from onCreateView onward.
     */
    private val binding: BottomSheetPackagesSelectBinding
        get() = _binding!! as BottomSheetPackagesSelectBinding

    /**
     * ViewModelProvider returns the same instance on each read for this fragment, so the repeated
     * lookups all share one view model.
     */
    override val fViewModel: PackageSelectBottomSheetViewModel
        get() = ViewModelProvider(this).get(PackageSelectBottomSheetViewModel::class.java)

    /**
     * Builds a snapshot of the current choice for the listener. Each option group of the selected
     * package is copied with its selectedOptions map turned into a list; for example, a group g1
     * with {a=2, b=1} becomes SelectedPackageOptionGroup(g1, [a×2, b×1]), and the list order
     * follows the map's iteration order. With no selected package, the group list is empty and the
     * package id is null.
     */
    private fun getSelectedPackageData(): SelectedPackageData {
        val optionGroups = ArrayList<SelectedPackageOptionGroup>()
        XLog.d(TAG, "fViewModel.selectedCommodityPackage.value?.optionGroups: ${fViewModel.selectedCommodityPackage.value?.optionGroups}")
        fViewModel.selectedCommodityPackage.value?.optionGroups?.forEach { optionGroup ->
            val selectedOptions = ArrayList<SelectedOption>()
            optionGroup.selectedOptions.forEach { optionQuantity ->
                selectedOptions.add(SelectedOption(optionQuantity.key, optionQuantity.value))
            }
            optionGroups.add(
                SelectedPackageOptionGroup(
                    optionGroup.id,
                    selectedOptions
                )
            )
        }
        return SelectedPackageData(
            packageId = fViewModel.selectedCommodityPackage.value?.id,
            packageQuantity = fViewModel.selectedCommodityPackageNum.value,
            optionGroups = optionGroups,
            commodityData = fViewModel.itemInfo.value
        )
    }

    /**
     * For every group of every package, appends the image URL and the name of each option that has
     * them, after creating the lists if they are null. URLs and names are added independently, so
     * the two lists line up by index only when every option has both.
     */
    private fun initOptionImages() {
        fViewModel.itemInfo.value?.commodity?.packages?.forEach { commodityPackage ->
            commodityPackage.optionGroups?.forEachIndexed { index, commodityOptionGroup ->
                if (commodityOptionGroup.optionImageUrls == null) {
                    commodityOptionGroup.optionImageUrls = ArrayList()
                }
                if (commodityOptionGroup.optionImageNames == null) {
                    commodityOptionGroup.optionImageNames = ArrayList()
                }
                commodityOptionGroup.optionIds?.forEach { optionId ->
                    fViewModel.itemInfo.value?.commodity?.options?.get(optionId)?.image?.let {
                        commodityOptionGroup.optionImageUrls!!.add(it)
                    }
                    fViewModel.itemInfo.value?.commodity?.options?.get(optionId)?.name?.let {
                        commodityOptionGroup.optionImageNames!!.add(it)
                    }
                }
            }
        }
    }

    /**
     * Seeds the view model from the preset, if any. The package whose id matches gets its groups'
     * selectedOptions rebuilt and becomes the selected package, and the preset count becomes the
     * selected count.
     */
    private fun initViewModel() {
        selectedPackageData?.let {
            fViewModel.itemInfo.value = it.commodityData
            it.commodityData?.commodity?.packages?.forEachIndexed { index, commodityPackage ->
                if (commodityPackage.id == it.packageId) {
                    // Records which page the adapter should start from.
                    initPackagePosition = index

                    //存放原資料到 selectedOptions
                    commodityPackage.optionGroups?.forEach { optionGroup ->
                        optionGroup.selectedOptions = HashMap()
                        // A group with at most one option needs no user choice, so its single
                        // option is pre-filled with group quantity times package count; for
                        // example, quantity 2 and count 3 give 6.
                        if (optionGroup.optionIds?.size ?: 0 <= 1) {
                            optionGroup.optionIds?.forEach { optionId ->
                                XLog.e(TAG, "optionId : $optionId")
                                optionGroup.selectedOptions[optionId] =
                                    (optionGroup.quantity ?: 0) * it.packageQuantity
                            }
                        }

                        // Saved choices are laid over the pre-fill when their group id matches; an
                        // option with a null id is stored under the key "".
                        it.optionGroups?.forEach { selectedGroup ->
                            selectedGroup?.let { group ->
                                if (group.id == optionGroup.id) {
                                    group.selectedOptions?.forEach { selectedOption ->
                                        optionGroup.selectedOptions[selectedOption?.id ?: ""] =
                                            selectedOption?.quantity ?: 0
                                    }
                                }
                            }
                        }
                    }

                    fViewModel.selectedCommodityPackage.setValue(commodityPackage, false)
                }
            }

            fViewModel.selectedCommodityPackageNum.setValue(it.packageQuantity, false)
        }

        // The tracking id falls back in order: tracking.trackingId, then contractId in Buy123 mode
        // or displayId otherwise, and finally "".
        if (fViewModel.itemInfo.value?.commodity?.tracking?.trackingId != null) {
            commodityTrackingId = fViewModel.itemInfo.value?.commodity?.tracking?.trackingId!!
        } else {
            if (isFromBuy123) {
                commodityTrackingId = fViewModel.itemInfo.value?.commodity?.contractId ?: ""
            } else {
                commodityTrackingId = fViewModel.itemInfo.value?.commodity?.displayId ?: ""
            }
        }
        commodity = fViewModel.itemInfo.value?.commodity
    }

    /**
     * Posting queues the text change on the button's view message queue, so it is applied after
     * the current pass and not in the middle of it.
     */
    private fun setNextBtnText(text: String) {
        binding.nextBtn.post {
            binding.nextBtn.text = text
        }
    }

    private fun setPreBtnText(text: String) {
        binding.preBtn.post {
            binding.preBtn.text = text
        }
    }

    /**
     * Page 0 shows the first detail image, and a click opens ImageActivity with all detail images.
     * Page n shows the first image of option group n-1 and also passes "package_index" = n. An
     * empty list leaves the image as it is, but the click handler is still bound.
     */
    fun showCommodityImage(position: Int = 0) {
        when (position) {
            0 -> {
                fViewModel.itemInfo.value?.commodity?.images?.details?.let { imageList ->
                    if (imageList.isNotEmpty()) {
                        binding.commodityImg.setPath(imageList.getOrNull(0), mContext)
                    }

                    binding.commodityImgLayout.onSingleClick(lifecycleScope)
                    {
                        val imageIntent = Intent(activity, ImageActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putStringArrayList(
                                    "images", ArrayList(imageList)
                                )
                            })
                        }
                        activity?.startActivity(imageIntent)
                    }
                }
            }
            else -> {
                getSelectedPackage()?.optionGroups?.getOrNull(position - 1)?.optionImageUrls?.let { imageUrls ->
                    if (imageUrls.isNotEmpty()) {
                        binding.commodityImg.setPath(imageUrls.getOrNull(0), mContext)
                    }

                    binding.commodityImgLayout.onSingleClick(lifecycleScope) {
                        val imageIntent = Intent(activity, ImageActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putStringArrayList("images", ArrayList(imageUrls))
                                putInt("package_index", position)
                            })
                        }
                        startActivity(imageIntent)
                    }
                }
            }
        }
    }

    /**
     * Checks stock for the given package count group by group. For each group, the remaining
     * counts of its options are added up, with a missing count taken as 0, and compared with group
     * quantity times count. For example, quantity 2 at count 3 needs 6, and remaining counts 4 and
     * 1 give 5, so the check fails. The first failing group shows the shortage notice, disables
     * add and next, and returns false. With no selected package or no groups, the result is true.
     */
    fun checkOptionsRemainingEnough(quantity: Int): Boolean {
        getSelectedPackage()?.optionGroups?.forEach { group ->
            var remainingSum = 0
            group.optionIds?.forEach { optionId ->
                val value =
                    commodity?.options?.get(optionId)?.remaining ?: 0
                remainingSum += value
            }
            if ((group.quantity ?: 0) * quantity > remainingSum) {
                binding.packageCountHint.visibility = View.GONE
                binding.optionsNotEnough.visibility = View.VISIBLE
                binding.add.isEnabled = false
                binding.add.setImageResource(R.drawable.ic_package_num_add_disable)
                setNextBtnBackground(false)
                // At a count of 1 or less, decrease and the count field are shown disabled as
                // well.
                if (quantity <= 1) {
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_disable)
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_e3
                        )
                    )
                    binding.packageNum.isEnabled = false
                } else {
                    binding.delete.setImageResource(R.drawable.ic_package_num_delete_enable)
                    binding.packageNum.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (isFromBuy123)
                                R.color.color_orange_f6b
                            else R.color.color_red_f7422f
                        )
                    )
                    binding.packageNum.isEnabled = true
                }
                return false
            }
        }

        // Reached only when every group has enough stock; it undoes the disabled state set above.
        binding.add.isEnabled = true
        binding.add.setImageResource(R.drawable.ic_package_num_add_enable)
        binding.optionsNotEnough.visibility = View.GONE
        setNextBtnBackground(true)
        return true
    }

    /**
     * Forgets the highlighted option and gives every group of the given package an empty
     * selectedOptions map. Only the option pages are then refreshed; with 4 items, items 1 to 3
     * change and page 0 is left alone.
     */
    fun clearAndInitOptions(commodityPackage: CommodityPackage?) {
        XLog.e(TAG, "clearAndInitOptions")
        //Clear
        fViewModel.selectedCommodityOption.value = null

        commodityPackage?.optionGroups?.indices?.forEach { index ->
            commodityPackage.optionGroups?.get(index)?.selectedOptions = HashMap()
        }

        XLog.e(TAG, "clearAndInitOptions itemCount : ${packageListAdapter?.itemCount ?: 0}")
        if ((packageListAdapter?.itemCount ?: 0) > 1) {
            packageListAdapter?.notifyItemRangeChanged(1,
                (packageListAdapter?.itemCount ?: 1) - 1)
        }
    }

    /**
     * The listener gets the current selection only while the fragment is added; setUpView can call
     * this during onCreateView when there are no packages.
     */
    override fun dismiss() {
        if (isAdded) {
            packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
        }
        super.dismiss()
    }

    /**
     * Total quantity chosen across all options of the group; a null group gives 0.
     */
    override fun getOptionsSum(optionGroup: CommodityOptionGroup?): Int {
        var sum = 0
        optionGroup?.let { group ->
            group.selectedOptions.values.forEach {
                sum += it
            }
            XLog.e(TAG, "getOptionsSum sum : $sum")
            return sum
        } ?: run {
            return 0
        }
    }

    /**
     * Total chosen in the group, leaving out the given option. Keys and values are copied from the
     * same unchanged map and paired by index. A null specificOption is compared as a null id, so
     * no key is skipped.
     */
    override fun getOptionsSumExceptSpecificOption(
        optionGroup: CommodityOptionGroup?,
        specificOption: CommodityOption?
    ): Int {
        var sum = 0
        optionGroup?.let { group ->
            val key = ArrayList(group.selectedOptions.keys)
            val values = ArrayList(group.selectedOptions.values)
            for (i in values.indices) {
                if (key[i] != specificOption?.id) {
                    sum += values[i]
                }
            }
            XLog.e(TAG, "getOptionsSumExceptSpecificOption sum : $sum")
            return sum
        } ?: run {
            return 0
        }
    }

    override fun getSelectedOption(): CommodityOption? {
        return fViewModel.selectedCommodityOption.value
    }

    /**
     * Gives 0 if the group, the option or the option id is null, or if the option has not been
     * chosen.
     */
    override fun getSelectedOptionNum(group: CommodityOptionGroup?, option: CommodityOption?): Int {
        var num = 0
        if (group != null && option != null) {
            option.id?.let {
                num = group.selectedOptions[it] ?: 0
            }
        }
        return num
    }

    override fun getSelectedPackage(): CommodityPackage? {
        return fViewModel.selectedCommodityPackage.value
    }

    override fun getSelectedPackageNum(): Int {
        return fViewModel.selectedCommodityPackageNum.value
    }

    override fun getTrackingId(): String {
        return commodityTrackingId
    }

    /**
     * Swiping away or tapping outside reports the current selection as well, after the base
     * handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        packageSelectListener?.onPackageDialogDismiss(getSelectedPackageData())
    }

    /**
     * The order below matters: the observers are registered before the preset is loaded, and the
     * adapter is only built in setUpView, after initViewModel and initOptionImages have filled the
     * data it shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate<BottomSheetPackagesSelectBinding>(
            inflater, R.layout.bottom_sheet_packages_select, container, false
        )
        binding.viewmodel = fViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        check = arguments?.getInt("check", 0) ?: 0
        // When the package changes, all option choices are cleared, the count text goes back to
        // "1" (which recalculates the price but does not change the view model's count) and the
        // back button is hidden. The next button gets the final label only when the adapter has a
        // single page.
        fViewModel.selectedCommodityPackage.observe(viewLifecycleOwner) { selectedPackage ->
            selectedPackage?.let { commodityPackage ->
                XLog.e(TAG, "selectedCommodityPackage observe")
                clearAndInitOptions(commodityPackage)
                binding.packageName.text = commodityPackage.name
                updateText(binding.packageNum, "1")
                setPreBtnView(false)
                if ((packageListAdapter?.itemCount ?: 1) == 1) {
                    setNextBtnText(finalNextBtnText)
                } else {
                    setNextBtnText("下一步")
                }
            }
        }

        // A new count makes the old option quantities invalid, so everything is cleared and groups
        // with at most one option are filled again with quantity times count; a count below 1
        // leaves every group empty.
        fViewModel.selectedCommodityPackageNum.observe(viewLifecycleOwner) { selectedPackageNum ->
            XLog.e(TAG, "selectedCommodityPackageNum observe")
            clearAndInitOptions(getSelectedPackage())

            if (selectedPackageNum >= 1) {
                getSelectedPackage()?.optionGroups?.forEach { optionGroup ->
                    if ((optionGroup.optionIds?.size ?: 0) <= 1) {
                        optionGroup.optionIds?.forEach { optionId ->
                            XLog.e(TAG, "optionId : $optionId")
                            optionGroup.selectedOptions[optionId] =
                                (optionGroup.quantity ?: 0) * selectedPackageNum
                        }
                    }
                }
            }
        }

        // Shows the picked option's image; showOptionImg ignores it outside Buy123 mode or when
        // the URL is blank.
        fViewModel.selectedCommodityOption.observe(viewLifecycleOwner) { nullableOption ->
            nullableOption?.let {
                showOptionImg(it.image ?: "")
            }
        }

        initViewModel()
        initOptionImages()
        setUpView()
        return binding.root
    }

    /**
     * Highlights the option and refreshes the page of its group. The page index is the group index
     * plus 1 because page 0 is the package page.
     */
    override fun optionClick(option: CommodityOption?, optionGroup: CommodityOptionGroup?) {
        showOptionImg(option?.image ?: "")
        if (optionGroup != null && option != null) {
            fViewModel.selectedCommodityOption.value = option

            option.id?.let { optionId ->
                packageListAdapter?.optionGroups?.forEachIndexed { index, group ->
                    if (group.id == optionGroup.id) {
                        packageListAdapter?.notifyPackageList(index + 1)
                    }
                }
            }
        }
    }

    /**
     * A positive quantity is stored for the option. Zero or less removes it and clears the
     * highlight if this option was highlighted. After that, the "chosen / needed" text and the
     * next button are recalculated and the group's page is refreshed.
     */
    override fun optionUpdate(
        option: CommodityOption?,
        optionGroup: CommodityOptionGroup?,
        quantity: Int
    ) {
        if (optionGroup != null && option != null) {
            fViewModel.selectedCommodityOption.value = option

            option.id?.let { optionId ->
                packageListAdapter?.optionGroups?.forEachIndexed { index, group ->
                    if (group.id == optionGroup.id) {
                        XLog.e(TAG, "quantity : $quantity")
                        XLog.e(TAG, "optionGroups : $group")
                        XLog.e(TAG, "selectedOptions : ${group.selectedOptions}")
                        if (quantity > 0) {
                            group.selectedOptions[optionId] = quantity
                        } else {
                            if (getSelectedOption()?.id == optionId) {
                                fViewModel.selectedCommodityOption.value = null
                            }
                            group.selectedOptions.remove(optionId)
                        }

                        updateNecessaryQuantityBySelectedPackage(group)

                        XLog.e(TAG, "after optionUpdate : ${group.selectedOptions[optionId]}")

                        packageListAdapter?.notifyPackageList(index + 1)
                    }
                }
            }
        }
    }

    /**
     * A null package is ignored; otherwise the choice goes to the view model, whose
     * selected-package observer then resets the options.
     */
    override fun packageSelect(commodityPackage: CommodityPackage?) {
        commodityPackage?.let {
            XLog.e(TAG, "commodityPackage id : ${commodityPackage.id}")
            fViewModel.packageItemSelect(commodityPackage)
            XLog.e(TAG, "fViewModel.selectedCommodityPackage : ${fViewModel.selectedCommodityPackage.value}")
        }
    }

    fun setAttribution(attribution: String? = null) {
        mAttribution = attribution
    }

    /**
     * Enables or disables the next button and sets its matching background; the enabled color
     * depends on Buy123 mode.
     */
    fun setNextBtnBackground(isEnabled: Boolean) {
        binding.nextBtn.isEnabled = isEnabled
        binding.nextBtn.background =
            if (isEnabled) ContextCompat.getDrawable(
                mContext,
                if (isFromBuy123)
                    R.drawable.bg_radius_4_color_ff6b00 else R.drawable.bg_radius_4_color_f7422f
            )
            else ContextCompat.getDrawable(mContext, R.drawable.bg_radius_4_color_e3e3e3)
    }

    fun setPackageSelectListener(listener: PackageSelectListener) {
        packageSelectListener = listener
    }

    fun setSelectedPackage(selectedPackage: SelectedPackageData?) {
        selectedPackageData = selectedPackage
    }

    fun setSourceSkuId(sourceSkuId: String? = null) {
        mSourceSkuId = sourceSkuId
    }

    /**
     * Wires up all pages and buttons. When the commodity has no packages, dismiss is called but
     * the method continues: the main image is still shown and the rest of the setup below is
     * skipped.
     */
    fun setUpView() {
        XLog.e(TAG, "setUpView")
        /* PackageDialog setup */
        if (fViewModel.itemInfo.value?.commodity?.packages == null) {
            XLog.e(TAG, "setUpView dismiss")
            dismiss()
        }

        showCommodityImage()

        fViewModel.itemInfo.value?.commodity?.packages?.let { packages ->
            binding.close.setOnClickListener {
                dismiss()
            }

            // Sets the COD text for the package page; option pages reuse the same view for their
            // progress text.
            updateCvsInfo(packages)

            packageListAdapter =
                PackageListAdapter(
                    fViewModel.itemInfo.value?.commodity,
                    initPackagePosition,
                    lifecycleScope,
                    this
                )
            // Swiping is turned off, so pages change only through the back and next buttons, which
            // run the checks below.
            binding.packageListViewPager.adapter = packageListAdapter
            // 避免使用者用滑動換頁
            binding.packageListViewPager.isUserInputEnabled = false
            binding.packageListViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page change resets the back button and the image. The label, the visible
                // panels and the next button state are then set for either an option page or the
                // package page.
                override fun onPageSelected(position: Int) {
                    XLog.e(TAG, "onPageSelected position : $position")
                    setPreBtnView(position > 0)
                    showCommodityImage(position)

                    // Option pages send a view event typed "forward" for page 1 and "next" for
                    // later pages, hide the count panel and show the group's progress. Only the
                    // last page gets the submit label.
                    if (position > 0) {
                        val buttonType =
                            if (position == 1) "a_itemPackage_forward" else "a_options_next"
                        val trackingId = commodityTrackingId
                        val commodityId = commodity?.displayId ?: ""
                        val sourceSite = fViewModel.itemInfo.value?.commodity?.source_site ?: ""

                        PreSelectTrackingManager.sendViewOptions(
                            trackingId, commodityId, buttonType, sourceSite
                        )
                        binding.packageCountLayout.visibility = View.GONE
                        val group = packageListAdapter?.optionGroups?.get(position - 1)
                        updateNecessaryQuantityBySelectedPackage(group)
                        binding.optionGroupName.text =
                            packageListAdapter?.optionGroups?.get(position - 1)?.name
                        XLog.d(TAG, "onPageSelected packageListAdapter?.itemCount: ${packageListAdapter?.itemCount}, position: $position")
                        if (position == (packageListAdapter?.itemCount ?: 1) - 1) {
                            setNextBtnText(finalNextBtnText)
                        } else {
                            setNextBtnText("下一步")
                        }
                    } else {
                        binding.packageCountLayout.visibility = View.VISIBLE
                        binding.optionGroupName.text = "選擇方案"
                        var nextBtnText = "下一步"
                        if (arguments?.getString("status") == "modify") {
                            if (getSelectedPackage()?.optionGroups?.size == 1 && getSelectedPackage()?.optionGroups?.get(
                                    0
                                )?.optionIds?.size == 1
                            ) nextBtnText = "修改購物車"
                        }
                        setNextBtnText(nextBtnText)
                        // Next is enabled on page 0 only when the count is above 0 and the stock
                        // shortage notice is hidden.
                        setNextBtnBackground(fViewModel.selectedCommodityPackageNum.value > 0
                            && binding.optionsNotEnough.visibility == View.GONE)

                        // Restores the COD text that updateNecessaryQuantityBySelectedPackage
                        // replaced with option progress.
                        updateCvsInfo(fViewModel.itemInfo.value?.commodity?.packages)
                    }
                    super.onPageSelected(position)
                }
            })

            XLog.e(TAG, "selectedCommodityPackageNum : ${fViewModel.selectedCommodityPackageNum.value}")
            updateText(binding.packageNum, fViewModel.selectedCommodityPackageNum.value.toString())

            // Increments the count and shows it first, then stores it in the view model, which
            // triggers the count observer and clears the option choices. The tracking event is
            // sent even when no package is selected.
            binding.add.setOnClickListener {
                if (fViewModel.selectedCommodityPackage.value != null) {
                    var num = fViewModel.selectedCommodityPackageNum.value
                    num++
                    updateText(binding.packageNum, num.toString())
                    fViewModel.selectedCommodityPackageNum.value = num
                }

                val commodityId = commodity?.displayId ?: ""

                PreSelectTrackingManager.sendAddItemPackageAmount(
                    commodityTrackingId, commodityId, "a_itemPackage_amountAdd"
                )
            }

            // The count never goes below 1 through this button; at 1 the click returns before the
            // tracking event.
            binding.delete.setOnClickListener {
                if (fViewModel.selectedCommodityPackage.value != null) {
                    var num = fViewModel.selectedCommodityPackageNum.value
                    if (num > 1) {
                        num--
                        updateText(binding.packageNum, num.toString())
                        fViewModel.selectedCommodityPackageNum.value = num
                    } else {
                        return@setOnClickListener
                    }
                }

                val commodityId = commodity?.displayId ?: ""

                PreSelectTrackingManager.sendMinusItemPackageAmount(
                    commodityTrackingId, commodityId, "a_itemPackage_amountMinus"
                )
            }

            binding.packageNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Typed counts are only stored in the view model when the keyboard hides, after being
            // parsed and written back to the field.
            binding.packageNum.setOnKeyboardHidden(object : XClearFocusEditText.OnKeyboardHidden {
                override fun onKeyboardHidden() {
                    val number = Utils.parseInt(binding.packageNum.text.toString())
                    updateText(binding.packageNum, number.toString())
                    fViewModel.selectedCommodityPackageNum.value = number
                }
            })

            binding.preBtn.setOnClickListener {
                if (binding.packageListViewPager.currentItem - 1 >= 0) {
                    binding.packageListViewPager.currentItem =
                        binding.packageListViewPager.currentItem - 1
                }
            }

            // On the last page (adapter item count minus 1, or 0 without an adapter), the click
            // sends tracking and submits. On any other page it moves forward one page.
            binding.nextBtn.setOnClickListener {
                XLog.e(TAG, "nextBtn onSingleClick : ${packageListAdapter?.itemCount ?: 1}")
                when (binding.packageListViewPager.currentItem) {
                    (packageListAdapter?.itemCount ?: 1) - 1 -> {
                        XLog.e(TAG, "加入購物車")
                        // Items with a single page are submitted from page 0 and tracked as
                        // "itemPackage"; all others are tracked as "options".
                        val commodityType =
                            if (binding.packageListViewPager.currentItem == 0) {
                                "itemPackage"
                            } else {
                                "options"
                            }
                        val buttonType: String

                        //Add to cart tracking
                        if (arguments?.getString("status") == "modify") {
                            buttonType =
                                if (binding.packageListViewPager.currentItem == 0) {
                                    "a_itemPackage_updateCart"
                                } else {
                                    "a_options_updateCart"
                                }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                commodityType,
                                buttonType
                            )
                        } else if (arguments?.getString("status") == "buyMore") {
                            buttonType =
                                if (binding.packageListViewPager.currentItem == 0) {
                                    "a_itemPackage_upsell"
                                } else {
                                    "a_options_upsell"
                                }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                commodityType,
                                buttonType
                            )
                        } else {
                            buttonType =
                                if (binding.packageListViewPager.currentItem == 0) {
                                    "a_itemPackage_addToCart"
                                } else {
                                    "a_options_addToCart"
                                }
                            PreSelectTrackingManager.sendAddToCart(
                                commodity,
                                selectedPrice ?: "0",
                                commodityType,
                                buttonType, mAttribution, mSourceSkuId
                            )
                        }

                        // For the Firebase event, the commodity name goes in as the id and the
                        // display id goes in as the SKU.
                        val commodityId = commodity?.name ?: ""
                        val commoditySkuId = commodity?.displayId ?: ""
                        val commodityBrand = commodity?.productLine ?: ""
                        val commodityCategory = commodity?.tracking?.productCategory ?: ""
                        val commodityPrice = selectedPrice ?: "0"
                        val paymentPossibility =
                            commodity?.tracking?.paymentPossibility?.toDouble() ?: 0.0

                        // The buy-together mark and source SKU go to Firebase only when a source
                        // SKU was given and it matches this commodity's display id; otherwise both
                        // are null.
                        val isFromBuyTogetherPage = mSourceSkuId.isNullOrBlank().not()
                        val trackingMark = if (isFromBuyTogetherPage && commodity?.displayId == mSourceSkuId)
                            mAttribution else null

                        val actionParam =
                            if (isFromBuyTogetherPage && commodity?.displayId == mSourceSkuId)
                                mSourceSkuId else null

                        FirebaseEventManager.sendFirebaseAddToCart(
                            commodityId,
                            commoditySkuId,
                            commodityBrand,
                            commodityCategory,
                            commodityPrice,
                            paymentPossibility,
                            trackingMark,
                            actionParam
                        )

                        //狀態為修改
                        if (arguments?.getString("status") == "modify") {
                            packageSelectListener?.onSubmitBtnClick(
                                SubmitBtnAction.UpDateCart(
                                    fViewModel.addToCart(
                                        buttonType
                                    )
                                )
                            )
                        } else {
                            packageSelectListener?.onSubmitBtnClick(
                                SubmitBtnAction.AddToCart(
                                    fViewModel.addToCart(
                                        buttonType
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        // Advances only if a page follows the current one.
                        if ((packageListAdapter?.itemCount
                                ?: 1) > binding.packageListViewPager.currentItem + 1
                        ) {
                            binding.packageListViewPager.currentItem =
                                binding.packageListViewPager.currentItem + 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Option images replace the main image only in Buy123 mode and only when the URL is not blank.
     */
    fun showOptionImg(imgUrl: String) {
        // Option
        if (isFromBuy123 && imgUrl.isNotBlank()) {
            binding.commodityImg.setPath(imgUrl, mContext)
        }
    }

    /**
     * Resets the back button's enabled state, tag and text on every page change. INVISIBLE, unlike
     * GONE, keeps the button's space so the layout does not shift.
     */
    private fun setPreBtnView(visibility: Boolean) {
        binding.preBtn.isEnabled = true
        binding.preBtn.tag = ""
        setPreBtnText("上一步")
        binding.preBtn.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
    }

    override fun showToast(msg: String) {
        toast(msg)
    }

    /**
     * Sums up how COD works across packages, with a null limit counted as 0 for the first test. If
     * every limit is above 0, or the list is empty, it shows the all-CVS text and returns. If
     * every limit is exactly 0, the text is cleared. Any other mix, including a null next to a 0
     * such as [null, 0] or [3, 0], shows the partial text.
     */
    fun updateCvsInfo(packages: List<CommodityPackage>?) {
        packages?.let {
            val codLimits = arrayListOf<Int?>()
            packages.indices.forEach { index ->
                codLimits.add(packages[index].codLimit)
            }

            // Check if all limits are more than 0
            val allMoreThanZero = codLimits.all { it ?: 0 > 0 }
            if (allMoreThanZero) {
                binding.canCvsCod.text = "全部可超取"
                return
            }

            // Check if all limits are 0
            val allEqualZero = codLimits.all { it == 0 }

            if (allEqualZero.not()) {
                binding.canCvsCod.text = "部分可超取"
            } else {
                binding.canCvsCod.text = ""
            }
        }
    }

    /**
     * Shows "chosen / needed" for the group, where needed is group quantity times package count.
     * Next is enabled only on an exact, positive match; for example, quantity 2 at count 3 needs
     * 6, and 5 or 7 chosen keeps it disabled.
     */
    fun updateNecessaryQuantityBySelectedPackage(group: CommodityOptionGroup?) {
        getSelectedPackage()?.let { commodityPackage ->
            group?.let {
                val selectedOptionSum = getOptionsSum(group)
                val selectedPackageNum = fViewModel.selectedCommodityPackageNum.value

                binding.canCvsCod.text =
                    "已選擇 ${selectedOptionSum} / ${it.quantity?.times(selectedPackageNum)}"

                if (selectedOptionSum <= 0 || it.quantity == null ||
                    selectedOptionSum != selectedPackageNum * it.quantity!!
                ) {
                    setNextBtnBackground(false)
                } else {
                    setNextBtnBackground(true)
                }
            }
        }
    }

    /**
     * Writes the count text and drops focus during setText when the field had it, giving focus
     * back afterwards. It then updates the price and the hints from the parsed count. It does not
     * store the count in the view model; callers do that when needed.
     */
    fun updateText(editText: EditText, text: String) {
        val state = editText.hasFocus()
        if (state) editText.clearFocus()
        editText.setText(text)
        if (state) editText.requestFocus()
        val packageNumValue = Utils.parseInt(text)
        // The count field is enabled only for a count above 0.
        binding.packageNum.isEnabled = packageNumValue > 0
        //更新方案數量、價格
        fViewModel.selectedCommodityPackage.value?.let {
            if (packageNumValue > 0) {
                // Price is count times unit price, with a missing price taken as 0; for example, 3
                // × 199 shows "$597" and sets selectedPrice to "597".
                binding.selectedPackagePrice.text = "$${packageNumValue * (it.price ?: 0)}"
                selectedPrice = (packageNumValue * (it.price ?: 0)).toString()
            } else {
                binding.selectedPackagePrice.text = "尚未選擇"
            }

            //增加購買上限提醒
            //若選購方案存在 count，並且 count < 方案數量，提醒須購買 count個
            //若選購方案的整個項目 > $20000，提醒需要購買項目最多 20000元
            if (checkOptionsRemainingEnough(packageNumValue)) {
                binding.add.setImageResource(R.drawable.ic_package_num_add_enable)
                when (packageNumValue > 0) {
                    true -> {
                        binding.packageNum.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (isFromBuy123)
                                    R.color.color_orange_f6b
                                else R.color.color_red_f7422f
                            )
                        )
                        binding.delete.setImageResource(R.drawable.ic_package_num_delete_enable)
                        setNextBtnBackground(true)
                    }
                    false -> {
                        binding.packageNum.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_gray_e3
                            )
                        )
                        binding.delete.setImageResource(R.drawable.ic_package_num_delete_disable)
                        setNextBtnBackground(false)
                    }
                }

                // The hint shows when the package has a positive COD limit and the count is above
                // it; for example, limit 3 and count 4. In Buy123 mode it also shows when the
                // total is above 20000.
                if (it.codLimit ?: 0 > 0 && packageNumValue > it.codLimit ?: 0) {
                    binding.packageCountHint.visibility = View.VISIBLE
                    return
                } else if (isFromBuy123) {
                    if ((it.price ?: 0) * packageNumValue > 20000) {
                        binding.packageCountHint.visibility = View.VISIBLE
                        return
                    }
                }

                // Outside Buy123 mode the hint shows only when the total is above 5000; for
                // example, 1200 × 5 = 6000 shows it, and 1200 × 4 = 4800 hides it.
                if (isFromBuy123) {
                    binding.packageCountHint.visibility = View.GONE
                } else {
                    if ((it.price ?: 0) * packageNumValue > 5000) {
                        binding.packageCountHint.visibility = View.VISIBLE
                    } else {
                        binding.packageCountHint.visibility = View.GONE
                    }
                }
            }
        }
    }

}

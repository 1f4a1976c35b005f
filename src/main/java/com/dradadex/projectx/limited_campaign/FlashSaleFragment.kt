/*
 * Drives a flash-sale screen: a sticky row of time-slot tabs, an optional separate header for a
 * "limited" tab, a product list fed through FlashSaleAdapter, and count-down and schedule headers
 * animated by a MotionLayout. onCreateView reads the launch arguments and requests the tabs. The
 * tabs observer builds the tab row, picks a starting tab and requests that tab's groups. The
 * groups observer merges the groups with the locally stored remind ids into the adapter list and
 * refreshes the header. Adapter callbacks then switch tabs, move the background, animate the
 * headers and set or cancel reminders. The view-model flags isRowTabClick and isStickyTabClick,
 * plus the login stash, carry state between those paths.
 */
package com.dradadex.projectx.limited_campaign

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentFlashSaleXprojBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroup
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleTab
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.tracking.LimitCampaignTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.statusBarHeight
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.setBackgroundResource
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setTextColor
import com.dradadex.projectx.utils.setTextColorResource
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Receives every adapter event through FlashSaleAdapterActionListener, so it holds no list logic
 * itself and only routes events to the view model, the tab row and the header views.
 */
class FlashSaleFragment :
    BaseFragment<FlashSaleActivity, FlashSaleFragmentViewModel, FragmentFlashSaleXprojBinding>(),
    FlashSaleAdapterActionListener {
    /**
     * Restores the grey, regular-weight look of one sticky tab. A null position finds no tab, so
     * every safe call below is skipped and nothing changes.
     */
    private fun setFlashSaleUnselectView(tabPosition: Int?) {
        val tabAt = tabPosition?.let { binding.tabScheduleHeader.getTabAt(it) }
        val tvTime = tabAt?.view?.findViewById<TextView>(R.id.tv_time)
        tvTime?.textSize = 16f
        tvTime?.typeface = Typeface.DEFAULT
        tvTime?.setTextColorResource(R.color.color_gray_9b9b9b)
        val tvWording = tabAt?.view?.findViewById<TextView>(R.id.tv_wording)
        tvWording?.setTextColorResource(R.color.color_gray_9b9b9b)
        tvWording?.typeface = Typeface.DEFAULT
        val tabIndicator = tabAt?.view?.findViewById<View>(R.id.tab_indicator)
        tabIndicator?.setBackgroundResource(R.color.white)
    }

    /**
     * Sets or cancels a sale reminder for one product row. The request body carries item_id only
     * for source "buy123" and contract_id only for "pcone"; any other source sends JSON null for
     * both.
     */
    private fun onRemindOrCancelRemindCtaClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        commodityPosition: Int?
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND -> {
                val body = fViewModel.getFlashSaleRemindBody(
                    flashSaleCommodity.tabDisplayId,
                    flashSaleCommodity.displayId,
                    flashSaleCommodity.groupDisplayId,
                    false,
                    flashSaleCommodity.sourceSite,
                    if (flashSaleCommodity.sourceSite == "buy123") flashSaleCommodity.item_id else JSONObject.NULL,
                    if (flashSaleCommodity.sourceSite == "pcone") flashSaleCommodity.contract_id else JSONObject.NULL
                )
                // A logged-out user's request is stashed in the view model with its row position
                // and the login page is opened; setRemindDbAfterLogin later completes the stashed
                // request.
                if (!isLogin) {
                    fViewModel.tempFlashSaleRemindDb.postValue(body)
                    fViewModel.tempFlashSaleRemindPosition.postValue(commodityPosition)
                    DeeplinkHandler.openLoginPage(requireContext(), 665)
                } else {
                    // The local record is keyed by the same tab, commodity and group display ids
                    // used when it is removed. It is stamped with the current epoch milliseconds
                    // as a string.
                    val remind = XProjFlashSaleRemind(
                        fViewModel.createRemindId(
                            flashSaleCommodity.tabDisplayId,
                            flashSaleCommodity.displayId,
                            flashSaleCommodity.groupDisplayId
                        ),
                        getUserId(),
                        System.currentTimeMillis().toString()
                    )
                    // The request runs on the IO dispatcher and the UI is touched back on the main
                    // thread. The row wording, the toast and the local record change only when the
                    // call returns non-null. A null position updates row 0.
                    lifecycleScope.launch {
                        val data = withContext(Dispatchers.IO) { body.flashSaleRemindMessage() }
                        data?.let {
                            notifyRemindItem(it.message ?: "", commodityPosition ?: 0)
                            fViewModel.showToast("已設定開賣提醒！")
                            fViewModel.addFlashSaleRemind(remind)
                        }
                    }
                    // The tracking event is sent straight away and does not wait for the request
                    // result. For example, tabType "normal" with trackingIndex 3 gives
                    // "a_flashsale_productNormal_3"; a null tabType puts the text "null" into the
                    // name.
                    LimitCampaignTrackingManager.sendClickSubscribed(
                        "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                        flashSaleCommodity.tracking?.trackingId ?: "",
                        flashSaleCommodity.displayId ?: "",
                        flashSaleCommodity.sourceSite ?: ""
                    )
                }
            }
            // Builds the same body as REMIND, with the cancel flag set to true. The local record
            // is removed only after the request returns non-null.
            FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                val body = fViewModel.getFlashSaleRemindBody(
                    flashSaleCommodity.tabDisplayId,
                    flashSaleCommodity.displayId,
                    flashSaleCommodity.groupDisplayId,
                    true,
                    flashSaleCommodity.sourceSite,
                    if (flashSaleCommodity.sourceSite == "buy123") flashSaleCommodity.item_id else JSONObject.NULL,
                    if (flashSaleCommodity.sourceSite == "pcone") flashSaleCommodity.contract_id else JSONObject.NULL
                )

                lifecycleScope.launch {

                    val data = withContext(Dispatchers.IO) { body.flashSaleRemindMessage() }
                    data?.let {
                        notifyRemindItem(it.message ?: "", commodityPosition ?: 0)
                        fViewModel.showToast("提醒已取消，你可能會錯過限時優惠喔！")
                        fViewModel.removeFlashSaleRemind(
                            getUserId(),
                            fViewModel.createRemindId(
                                flashSaleCommodity.tabDisplayId,
                                flashSaleCommodity.displayId,
                                flashSaleCommodity.groupDisplayId
                            )
                        )
                    }
                }

                LimitCampaignTrackingManager.sendClickUnsubscribed(
                    "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                    flashSaleCommodity.tracking?.trackingId ?: "",
                    flashSaleCommodity.displayId ?: "",
                    flashSaleCommodity.sourceSite ?: ""
                )
            }
            else -> {

            }
        }
    }

    /**
     * Completes a reminder that was stashed while logged out. It returns at once when nothing is
     * stashed. Unlike the logged-in path, the local record and the toast are applied before the
     * request finishes.
     */
    fun setRemindDbAfterLogin() {
        val body = fViewModel.tempFlashSaleRemindDb.value ?: return
        // The ids are read back from the stashed body by key. A missing or non-string value
        // becomes null through the as? cast.
        val remind = XProjFlashSaleRemind(
            fViewModel.createRemindId(
                body["tab_display_id"] as? String,
                body["commodity_display_id"] as? String,
                body["group_display_id"] as? String
            ),
            getUserId(),
            System.currentTimeMillis().toString()
        )
        fViewModel.addFlashSaleRemind(remind)
        fViewModel.showToast("已設定開賣提醒！")
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) { body.flashSaleRemindMessage() }
            // The remind list is re-read after the new record was queued, so the rebuilt adapter
            // list can show the row as reminded.
            val list = withContext(Dispatchers.IO) { fViewModel.getFlashSaleRemindList() }
            val viewPosition = fViewModel.tempFlashSaleRemindPosition.value
            // Both stash values are cleared only when a row position was stashed. Otherwise the
            // body stays in the view model.
            viewPosition?.let {
                fViewModel.getFlashList(
                    flashSaleAdapter.flashSaleList,
                    list,
                    it,
                    data
                )?.let { newList ->
                    flashSaleAdapter.setFlashSaleList(newList)
                }

                fViewModel.tempFlashSaleRemindDb.postValue(null)
                fViewModel.tempFlashSaleRemindPosition.postValue(null)
            }

        }
    }

    /**
     * Lets the first onTabSelected skip the group request, because the tabs observer has already
     * asked for the groups of the starting tab.
     */
    private var isFirstInPage = true
    /**
     * The API tabs followed by one placeholder tab. This list, not the raw API list, sets the tab
     * count and each tab's width.
     */
    private var withoutLimitTabList: MutableList<FlashSaleTab> = mutableListOf()
    /**
     * These launch arguments are normalised to empty strings. argTabDisplayId is also rewritten by
     * the tabs observer to the tab whose groups were requested.
     */
    private var argSneakpeek = ""
    private var argTabDisplayId = ""
    private var argCommodityId = ""
    private var argTabType = ""
    private var flashSaleRef = ""

    /**
     * Picks the intent extra key for the product id once, when the fragment is constructed,
     * depending on which host app initialised the module.
     */
    private val KEY_INTENT_TO_ITEM = if (ProjectXInitializedManager.isFromBuy123()) {
        "skuid"
    } else {
        "product_id"
    }

    private var args: FlashSaleFragmentArgs? = null

    /**
     * Built on first access and kept for the fragment's lifetime. The click handler and this
     * fragment, as action listener, are attached to it.
     */
    val flashSaleAdapter: FlashSaleAdapter by lazy {
        FlashSaleAdapter(
            lifecycleScope,
            fViewModel,
            viewLifecycleOwner
        ).apply { setCallback(FlashSaleAdapterClickHandler()) }
    }

    val TAG: String = FlashSaleFragment::class.java.simpleName

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    val binding: FragmentFlashSaleXprojBinding
        get() = _binding!!

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * These two flags mirror the MotionLayout state so that each show or hide transition runs only
     * once per change. The time-section header can only be showing while the count-down header is
     * showing.
     */
    var isCountDownHeaderShowing: Boolean = false
    var isTimeSectionHeaderShowing: Boolean = false

    /**
     * Index of the tab to start on, or FlashSaleAdapter.LIMITED_TAB, worked out in the tabs
     * observer. The else branch there keeps the previous value, 0 at first.
     */
    override var tabInitPosition = 0
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the padding is applied after the action bar is attached. Top padding is 10 dp
        // plus the status bar height, which lets the bar sit under a translucent status bar;
        // bottom padding is 10 dp.
        binding.actionBar.actionbar.post {
            binding.actionBar.actionbar.setPadding(
                0, Utils.dpToPx(10) +
                requireContext().statusBarHeight, 0, Utils.dpToPx(10)
            )

            XLog.i(TAG, " requireContext().getStatusBarHeight(): " + requireContext().statusBarHeight +
                    ",utils " + Utils.dpToPx(requireContext().statusBarHeight))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentFlashSaleXprojBinding.inflate(inflater, container, false)
        // smoothScrollToPosition first lets super start the default scroller and then starts
        // FlashSaleSmoothScroller at the same target. startSmoothScroll stops a scroller that is
        // still running, so the custom one takes over.
        layoutManager = object : LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView,
                    state: RecyclerView.State,
                    position: Int
                ) {
                    super.smoothScrollToPosition(recyclerView, state, position)
                    val smoothScroller = FlashSaleSmoothScroller(this@FlashSaleFragment, requireContext())
                    smoothScroller.targetPosition = position
                    startSmoothScroll(smoothScroller)
                }
            }
        // Arguments come from the hosting activity's intent, not from the fragment arguments. A
        // missing extras bundle is parsed as an empty one, and null fields become "".
        args = FlashSaleFragmentArgs.fromBundle(requireActivity().intent?.extras ?: Bundle())

        args?.let {
            flashSaleRef = it.ref ?: ""
            argTabType = it.tabType ?: ""
            argTabDisplayId = it.tabDisplayId ?: ""
            argCommodityId = it.displayId ?: ""
            argSneakpeek = it.sneakpeek ?: ""
        }

        XLog.i("LimitCampaignFragment",  "onCreateView TAB_TYPE: $argTabType, TAB_DISPLAY_ID: $argTabDisplayId, " +
                "COMMODITY_DISPLAY_ID: $argCommodityId, SNEAK_PEEK: $argSneakpeek")

        // The tabs result is read by the observer registered in initObserver below. LiveData hands
        // the latest value to an observer registered later, so a result that arrives first is
        // still delivered.
        lifecycleScope.launchWhenCreated {
            fViewModel.getFlashSaleTabs()
        }

        binding.apply {
            projectXInitManager = ProjectXInitializedManager
            rvFlashSale.layoutManager= layoutManager

            // The listener must be set before the adapter is attached so that early scroll and
            // header actions reach this fragment.
            flashSaleAdapter.setFlashSaleAdapterActionListener(this@FlashSaleFragment)

            rvFlashSale.adapter = flashSaleAdapter
            actionBar.tvTitle.text = "限時秒殺"
        }

        // Click handlers and observers rely on binding and layoutManager, so they are registered
        // only after both exist.
        initClick()
        initObserver()
        return binding.root
    }

    /**
     * Highlights the separate limited-tab header in the theme colour; setLimitedTabUnSelectView
     * reverts it to grey.
     */
    private fun setSelectLimitedTabView() {
        binding.tabIndicator.setBackgroundColor(requireContext().getThemeColor())
        binding.tvTime.setTextColor(requireContext().getThemeColor())
        binding.tvTime.typeface = Typeface.DEFAULT_BOLD
        binding.tvSubtitle.setTextColor(requireContext().getThemeColor())
        binding.tvSubtitle.typeface = Typeface.DEFAULT_BOLD
    }

    private fun setLimitedTabUnSelectView() {
        binding.tabIndicator.setBackgroundResource(R.color.white)
        binding.tvTime.setTextColorResource(R.color.color_gray_9b9b9b)
        binding.tvTime.typeface = Typeface.DEFAULT
        binding.tvSubtitle.setTextColorResource(R.color.color_gray_9b9b9b)
        binding.tvSubtitle.typeface = Typeface.DEFAULT
    }



    /**
     * Finds the first tab whose type equals argTabType and whose sneakpeek flag, as "true" or
     * "false", equals argSneakpeek. Both sides default to "false", so a null flag matches an empty
     * argument. A match also rewrites argTabDisplayId to that tab's id; no match returns 0 and
     * leaves it as it was.
     */
    private fun getTabPositionAndSetDisplayId(it: List<FlashSaleTab>): Int {
        it.forEachIndexed { index, tab ->
            if (tab.type == argTabType && (tab.sneakpeek ?: false).toString() == argSneakpeek.ifEmpty { "false" }) {
                argTabDisplayId = tab.displayId.orEmpty()
                return index
            }
        }
        return 0
    }

    /**
     * Returns the index of a non-limited tab with that display id, or the LIMITED_TAB sentinel
     * when the matching tab is the limited one. It returns 0 when nothing matches.
     */
    private fun getTabPositionFromTabDisplayId(
        flashSaleTabList: List<FlashSaleTab>,
        displayId: String
    ): Int {
        XLog.i(TAG, "flashSaleTabList:$flashSaleTabList")
        flashSaleTabList.forEachIndexed { index, tab ->
            if (tab.displayId == displayId && tab.type != "limited")
                return index
            else if (tab.displayId == displayId && tab.type == "limited")
                return FlashSaleAdapter.LIMITED_TAB
        }
        return 0
    }

    private fun isContainsTabDisplayId(
        tabsList: List<FlashSaleTab>,
        tabDisplayId: String
    ): Boolean = tabsList.any { it.displayId == tabDisplayId }

    /**
     * Divides the screen width by the number of visible tabs and gives that width to the tab view
     * and to the limited-tab header. For example, 1080 px over 3 tabs gives 360 px. Nothing
     * changes if the size map has no "Width" entry.
     */
    private fun setTabViewWidth(view: View, size: Int) {
        val widthMap = requireContext().getScreenPixelsSize()
        val width = widthMap["Width"]
        width?.let {
            val tabWidth = width.div(size)
            binding.llLimitedTab.layoutParams = LinearLayoutCompat.LayoutParams(
                tabWidth, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            binding.clLimitedTab.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = ConstraintLayout.LayoutParams(tabWidth, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The tab count includes the placeholder. More than three entries make the row scrollable with
     * three tab widths on screen; otherwise the row is fixed and each tab takes an equal share.
     * For example, two API tabs plus the placeholder give three fixed tabs.
     */
    private fun getTabView(
        flashSaleTab: FlashSaleTab,
        isLimitedTab: Boolean
    ): View {
        val tabView = LayoutInflater.from(requireContext()).run {
            inflate(R.layout.row_limit_time, null)
        }

        if (withoutLimitTabList.size > 3) {
            binding.tabScheduleHeader.tabMode = TabLayout.MODE_SCROLLABLE
            tabView.findViewById<View>(R.id.tab_indicator).layoutParams.width = 0
            setTabViewWidth(tabView, 3)
        } else {
            binding.tabScheduleHeader.tabMode = TabLayout.MODE_FIXED
            setTabViewWidth(tabView, withoutLimitTabList.size)
        }
        setTabView(tabView, flashSaleTab, isLimitedTab)
        return tabView
    }

    /**
     * Every tab starts grey; selection styling is applied later by the tab listener.
     */
    private fun setTabView(
        tabView: View,
        flashSaleTab: FlashSaleTab,
        isLimitedTab: Boolean,
    ) {
        val tvTime = tabView.findViewById<TextView>(R.id.tv_time)
        tvTime.text = flashSaleTab.title
        tvTime.setTextColorResource(R.color.color_gray_9b9b9b)
        val tvWording = tabView.findViewById<TextView>(R.id.tv_wording)
        tvWording.setTextColorResource(R.color.color_gray_9b9b9b)
        tvWording.text = flashSaleTab.subtitle
        // For the placeholder tab the subtitle is hidden and tvTime gets fresh wrap-content params
        // with zero margins. This drops the margins and constraints it had from the layout.
        if (isLimitedTab) {
            tvWording.visibility = View.GONE
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 0, 0, 0)
            tvTime.layoutParams = lp
        }
    }

    /**
     * Central handler for adapter events. A bare return inside a branch exits the whole method.
     */
    override fun onFlashSaleAction(flashSaleAction: FlashSaleAction) {
        when (flashSaleAction) {
            is FlashSaleAction.OnRowScheduleViewTabClick -> {
                XLog.i(TAG, "TabFlow: onScheduleViewClick position: ${flashSaleAction.tabPosition}")
                // Updates the background at once. Tab selection is posted so it runs after pending
                // work on the tab row, and the selection fires onTabSelected, which skips the
                // group request while isRowTabClick is true.
                setBackgroundView(flashSaleAction.tabPosition)

                binding.tabScheduleHeader.post {
                    // The sentinel has no slot of its own in the tab row, so tab 0 is selected and
                    // the separate limited header is highlighted as well.
                    if (flashSaleAction.tabPosition == FlashSaleAdapter.LIMITED_TAB) {
                        val tabRow = binding.tabScheduleHeader.getTabAt(0)
                        tabRow?.select()
                        setSelectLimitedTabView()
                    } else {
                        val tabRow =
                            binding.tabScheduleHeader.getTabAt(flashSaleAction.tabPosition)
                        tabRow?.select()
                        XLog.e(
                            TAG,
                            "TabFlow: onTabSelected position SyncTabPosition: ${binding.tabScheduleHeader.selectedTabPosition}, " +
                                    "flashSaleAction.tabPosition${flashSaleAction.tabPosition}"
                        )
                    }
                }
            }

            FlashSaleAction.ScrollToTop -> {
            }

            is FlashSaleAction.SetHeaderView -> {
                val flashSaleGroupsModel = fViewModel.flashSaleGroupModel.value
                    ?.data
                val tabType = flashSaleGroupsModel?.tabType
                setHeaderViewText(
                    tabType,
                    flashSaleAction.text,
                    flashSaleAction.time
                )
            }

            is FlashSaleAction.SetBackgroundImageOffset -> {
                XLog.i(TAG, "recyclerViewScrollY: ${flashSaleAction.dy}, ")
                // A negative offset resets the adapter's scroll counter without moving the image.
                // Otherwise the background is shifted up by the offset, so it scrolls with the
                // list.
                if (flashSaleAction.dy < 0) {
                    flashSaleAdapter.recyclerViewScrollY = 0
                } else {
                    binding.ivFlashSaleBackground.translationY = -flashSaleAction.dy
                }
            }

            is FlashSaleAction.SetToolBarTransparentPercentage -> {
                // From 0.9 upward the title and bar become fully opaque and the count-down header
                // is shown once. Below that, alpha follows the percentage, and hiding the
                // count-down header also clears the time-section flag. For example, 0.95 gives
                // alpha 1 and 0.5 gives alpha 0.5.
                val ratio =
                    if (flashSaleAction.percent >= 0.9f) {
                        if (isCountDownHeaderShowing.not()) {

                            binding.motionLayout.setTransition(R.id.trans_show_count_down_header)
                            binding.motionLayout.transitionToEnd()
                            isCountDownHeaderShowing = true
                        }
                        1f
                    } else {
                        if (isCountDownHeaderShowing) {
                            binding.motionLayout.setTransition(R.id.trans_hide_count_down_header)
                            binding.motionLayout.transitionToEnd()
                            isCountDownHeaderShowing = false
                            isTimeSectionHeaderShowing = false
                        }
                        flashSaleAction.percent
                    }
                binding.actionBar.tvTitle.alpha = ratio
                binding.bgActionBar.alpha = ratio
            }

            is FlashSaleAction.CallGroupsApi -> {
                fViewModel.getFlashSaleGroupList(getTabsId(flashSaleAction.tabPosition))
            }

            is FlashSaleAction.OnScroll -> {
                // Scroll deltas between -15 and 15 do nothing, which keeps small movements from
                // toggling the header. An upward delta shows the schedule header and a downward
                // one hides it, and either works only while the count-down header is showing.
                if (flashSaleAction.dy < -15) {
                    if (!isCountDownHeaderShowing) return
                    if (isCountDownHeaderShowing && isTimeSectionHeaderShowing) return
                    binding.motionLayout.setTransition(R.id.show_schedule_header)
                    binding.motionLayout.transitionToEnd()
                    isTimeSectionHeaderShowing = true
                } else if (flashSaleAction.dy > 15) {
                    if (!isCountDownHeaderShowing) return
                    if (isCountDownHeaderShowing && !isTimeSectionHeaderShowing) return
                    binding.motionLayout.setTransition(R.id.hide_schedule_header)
                    binding.motionLayout.transitionToEnd()
                    isTimeSectionHeaderShowing = false
                }
            }
        }
    }


    /**
     * withoutLimitTabList is filled by the tabs observer before this runs and always holds at
     * least the placeholder, so first() has an element.
     */
    private fun createTabsView(it: FlashSaleTabsModel) {
        if (it.tabs.isNullOrEmpty().not()) {
            flashSaleAdapter.setApitabs(it.tabs)
            val limitTab = withoutLimitTabList.first()
            // When the first API tab is of type "limited", it is also shown in the separate header
            // above the tab row. It still gets the first slot in the row.
            if (withoutLimitTabList.first().type == "limited") {
                binding.llLimitedTab.visibility = View.VISIBLE
                binding.tvTime.text = limitTab.title
                binding.tvSubtitle.text = limitTab.subtitle
            } else {
                binding.llLimitedTab.visibility = View.GONE
            }
            withoutLimitTabList.forEachIndexed { index, tab ->
                val isLimitedTab = withoutLimitTabList.size == index + 1
                binding.tabScheduleHeader.newTab().let {
                    it.customView = getTabView(tab, isLimitedTab)
                    if (isLimitedTab) it.view.isEnabled = false
                    binding.tabScheduleHeader.addTab(it, false)
                }
            }
        }
    }

    /**
     * For "limited" groups the header shows title and subtitle joined by a space, with no
     * countdown; a null part prints as "null". Other groups show the count-down title and start
     * the countdown from countDownTime.
     */
    private fun setHeaderView(flashSaleGroup: FlashSaleGroup?) {
        if (flashSaleGroup?.tabType == "limited") {
            val text = "${flashSaleGroup.title} ${flashSaleGroup.subtitle}"
            XLog.i(TAG, "setHeaderView: $text")
            setHeaderViewText("limited",text,null)
        } else {
            XLog.i(TAG, "setHeaderView: ${flashSaleGroup?.starttime}")
            val timeZone = flashSaleGroup?.countDownTime
            val title = flashSaleGroup?.countDownTitle
            setHeaderViewText(flashSaleGroup?.tabType,title,timeZone)
        }
    }

    /**
     * Outside "limited", a blank or null time returns before the text is touched, so the header
     * keeps its previous content.
     */
    private fun setHeaderViewText(tabType: String?, title: String?, timeZone: String?) {
        if (tabType == "limited") {
            binding.tvCountDownText.text = "$title"
            binding.countDownView.visibility = View.GONE
        }else{
            if (timeZone.isNullOrBlank()) return
            binding.tvCountDownText.text = "$title"
            binding.countDownView.run {
                visibility = View.VISIBLE
                start(timeZone,lifecycleScope)
            }
        }

    }

    /**
     * Both helpers use List.get, so a position past the end of the tab list throws. A null model
     * or a null tab list gives "".
     */
    private fun getTabsId(position: Int = 0) = (fViewModel.flashSaleTabs.value?.tabs?.get(position)?.displayId).orEmpty()

    private fun getFlashSaleTabType(position: Int) = (fViewModel.flashSaleTabs.value?.tabs?.get(position)?.type).orEmpty()

    /**
     * The LIMITED_TAB sentinel is read as tab 0. The background colour is changed only for a
     * non-blank value, which Color.parseColor must be able to read, for example "#RRGGBB".
     */
    private fun setBackgroundView(tabPosition: Int) {
        val tabPositionCheck = if (tabPosition == FlashSaleAdapter.LIMITED_TAB) {0 } else { tabPosition }
        val flashSaleTab = fViewModel.flashSaleTabs.value?.tabs?.get(tabPositionCheck)
        binding.ivFlashSaleBackground.setPath(flashSaleTab?.backgroundImageUrl.orEmpty(), requireContext())
        XLog.i(TAG,"onScheduleViewClick  setPath: ${flashSaleTab?.backgroundImageUrl}")
        flashSaleTab?.backgroundColor?.let {
            if (it.isNotBlank()) {
                binding.clMain.setBackgroundColor(Color.parseColor(it))
            }
        }
    }

    // 選中 tab 的樣式：時間、副標與指示線
    private fun setFlashSaleTabSelectView(tab: TabLayout.Tab?) {
        tab?.view?.findViewById<TextView>(R.id.tv_time)?.also {
            it.typeface = Typeface.DEFAULT_BOLD
            it.setTextColor(requireContext().getThemeColor())
        }

        tab?.view?.findViewById<TextView>(R.id.tv_wording)?.also {
            it.setTextColor(requireContext().getThemeColor())
            it.typeface = Typeface.DEFAULT_BOLD
        }

        tab?.view?.findViewById<View>(R.id.tab_indicator)?.also {
            it.setBackgroundColor(requireContext().getThemeColor())
        }
    }

    /**
     * All click listeners receive lifecycleScope, so their work is tied to the fragment's
     * lifecycle.
     */
    private fun initClick() {
        binding.actionBar.ivShare.setOnClickListener(ShareClickListener(lifecycleScope, this))
        binding.actionBar.ivBack.setOnClickListener(GoBackClickListener(lifecycleScope, this))
        binding.llLimitedTab.setOnClickListener(LimitedTabClickListener(lifecycleScope, this))
        binding.viewErrorFlashSale.tvToHome.setOnClickListener(ToHomeClickListener(lifecycleScope))
        binding.viewErrorFlashSale.tvGoBack.setOnClickListener(GoBackClickListener(lifecycleScope, this))
        binding.viewErrorFlashSale.tvToService.setOnClickListener(ToServiceClickListener(lifecycleScope))

        binding.tabScheduleHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "TabFlow: onTabSelected")
                // 點時間 tab，「敬請期待」的 tab 不處理
                if (tab?.customView?.findViewById<TextView>(R.id.tv_time)?.text == "敬請期待") return
                val tabPosition = tab?.position ?: return
                // The source name sent with later view tracking follows the selected tab. For
                // example, type "normal" at position 2 gives "a_flashsale_normal_2".
                flashSaleRef = "a_flashsale_${getFlashSaleTabType(tabPosition)}_${tabPosition}"

                setBackgroundView(tabPosition)

                setLimitedTabUnSelectView()

                val tabIndex =
                    tab.position.let { binding.tabScheduleHeader.getTabAt(it) }

                setFlashSaleTabSelectView(tabIndex)

                if (isFirstInPage) { // 第一次進入
                    isFirstInPage = false
                    XLog.e(TAG, "TabFlow: isFirstInPage ")
                } else if (fViewModel.isRowTabClick.value == true) { // 列表區切換 不call Api
                    XLog.e(TAG, "TabFlow: fViewModel isRowTabClick true don't call api ")
                    fViewModel.isRowTabClick.value = false
                } else { // 固定區切換 call api
                    XLog.e(TAG, "TabFlow: fViewModel isStickyTabClick true call api ")
                    fViewModel.isStickyTabClick.value = true
                    getFlashGroupsWhenClickTab(getTabsId(tabPosition))
                }
                fViewModel.selectTabPosition.value = tabPosition
            }

            // Only the unselected sticky tab is turned grey here; the limited header is greyed in
            // onTabSelected instead.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "onTabUnselected")
                setFlashSaleUnselectView(tab?.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                XLog.i(TAG, "onTabReselected")
                tab?.position?.let {
                    setFlashSaleTabSelectView(binding.tabScheduleHeader.getTabAt(it))
                }
            }
        })
    }

    private fun initObserver() {
        fViewModel.showErrorView.observe(viewLifecycleOwner) {
            XLog.e(TAG, "observer api exception")
            showErrorView(it!!)
        }

        // A null model or an empty tab list stops here and shows the error view instead of tabs.
        fViewModel.flashSaleTabs.observe(viewLifecycleOwner) {model ->
            if (model == null || model.tabs.isNullOrEmpty()) {
                fViewModel.hideLoading()
                fViewModel.showErrorView.value = "empty tabs"
                return@observe
            }
            if (model.tabs.isNullOrEmpty().not()) {
                // Clearing the list and removing the tabs first keeps a repeated emission from
                // duplicating tabs. The placeholder is always appended last.
                withoutLimitTabList.clear()
                binding.tabScheduleHeader.removeAllTabs()
                withoutLimitTabList.addAll(model.tabs)
                withoutLimitTabList.add(FlashSaleTab(title = "敬請期待"))
            }
            createTabsView(model)
            // The order of the conditions matters. A leading limited tab with no targeted tab
            // starts at position 1, and asking for "limited" gives the sentinel. A display id
            // starts at the matching tab, and only without one does the type and sneakpeek match
            // apply, which can also set argTabDisplayId.
            tabInitPosition = when {
                model.tabs.first().type == "limited"
                        && argTabType != "limited"
                        && argTabDisplayId.isBlank() -> 1

                argTabType == "limited"
                        && argTabDisplayId.isBlank() -> FlashSaleAdapter.LIMITED_TAB

                argTabDisplayId.isNotBlank()
                        && model.tabs.isNullOrEmpty().not() ->
                    getTabPositionFromTabDisplayId(
                        model.tabs,
                        argTabDisplayId
                    )

                argTabType.isNotBlank()
                        && argSneakpeek.isNotBlank() ->
                    getTabPositionAndSetDisplayId(model.tabs)

                else -> tabInitPosition
            }
            // A display id that exists in the tabs, whether from the arguments or set by the match
            // above, loads that tab's groups together with the target commodity. Otherwise the id
            // of the starting tab (sentinel read as 0) is used and stored, and an out-of-range
            // position gives "".
            if ( argTabDisplayId.isNotBlank() && isContainsTabDisplayId(model.tabs, argTabDisplayId)) {
                XLog.e(
                    TAG,
                    "flashSaleTabs observe tabDisplayId ${argTabDisplayId}, commodityId $argCommodityId"
                )
                fViewModel.getFlashSaleGroupList(argTabDisplayId, argCommodityId)
                return@observe
            } else {
                val tabDisplayId =
                    model.tabs
                        .getOrNull(
                            if (tabInitPosition == FlashSaleAdapter.LIMITED_TAB) {
                                0
                            } else {
                                tabInitPosition
                            }
                        )?.displayId.orEmpty()
                argTabDisplayId = tabDisplayId
                XLog.e(
                    TAG,
                    "flashSaleTabs observe default tabDisplayId ${argTabDisplayId}, $tabInitPosition"
                )
                fViewModel.getFlashSaleGroupList(tabDisplayId, argCommodityId)
            }
        }

        fViewModel.flashSaleGroupModel.observe(viewLifecycleOwner) {
            when (it.status) {
                ApiStatus.SUCCESS -> {
                    // The adapter list is built only when tabs are loaded. It is set
                    // asynchronously after the remind ids are read on IO, so reFreshProductList
                    // and its header update run before the new list arrives.
                    fViewModel.flashSaleTabs.value?.let { tabs ->
                        lifecycleScope.launch {
                            val remindIdList = withContext(Dispatchers.IO) { fViewModel.getFlashSaleRemindList() }
                            flashSaleAdapter.setFlashSaleList(
                                fViewModel.getFlashSaleList(tabs, it.data, remindIdList)
                            )
                        }
                        it.data?.let { model ->
                            reFreshProductList(model)
                        }
                    }
                    addTrackingModel(it.data?.flashSaleGroups)
                }

                // On error the list is rebuilt from the tabs with no groups and no reminds, and
                // the scroll counter and the background offset go back to 0.
                ApiStatus.ERROR -> {
                    fViewModel.flashSaleTabs.value?.let { tabs ->
                        flashSaleAdapter.setFlashSaleList(fViewModel.getFlashSaleList(tabs, null, null))
                    }
                    flashSaleAdapter.recyclerViewScrollY = 0
                    binding.ivFlashSaleBackground.translationY = 0f
                    XLog.i(TAG, "recyclerViewScrollY:  ApiStatus.ERROR" + flashSaleAdapter.recyclerViewScrollY)
                }
            }
        }
        // Uses flashSaleRef as it is when the event arrives, so it reflects the most recently
        // selected tab.
        fViewModel.trackIngFlashSaleModel.observe(viewLifecycleOwner) {
            LimitCampaignTrackingManager.sendViewFlashSale(it, flashSaleRef)
            FirebaseEventManager.sendViewFlashSale(it)
        }
    }

    /**
     * The scroll counter is reset before the empty check, so even an empty result starts from 0.
     * The list jumps to the top only when it is not already there, and the header comes from the
     * first group.
     */
    private fun reFreshProductList(model: FlashSaleGroupsModel) {
        flashSaleAdapter.recyclerViewScrollY = 0
        if (model.flashSaleGroups.isNullOrEmpty()) return
        val group = model.flashSaleGroups.first()
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            scrollProductListToTop()
        }
        setHeaderView(group)
    }

    private fun scrollProductListToTop() {
        layoutManager.scrollToPosition(0)
    }

    private fun getFlashGroupsWhenClickTab(tabsId: String) {
        fViewModel.getFlashSaleGroupList(tabsId)
    }

    /**
     * Appends the reason in brackets to the wording that is already shown, so repeated errors pile
     * up. For example, "...(empty tabs)". The action bar is made fully opaque so it stays readable
     * over the error view.
     */
    private fun showErrorView(it: String) {
        binding.viewErrorFlashSale.root.setVisibleOrGone(true)

        with(binding.viewErrorFlashSale.tvWording) {
            text = "${text}($it)"
        }

        binding.actionBar.tvTitle.alpha = 1f
        binding.bgActionBar.alpha = 1f
    }



    /**
     * Flattens every group's commodities into one list for view tracking. Null groups or null
     * commodities add nothing, so an empty list is posted.
     */
    private fun addTrackingModel(flashSaleModelList: List<FlashSaleGroup>?) {
        val commodityList = mutableListOf<FlashSaleCommodity>()
        flashSaleModelList?.forEach {
            it.commodities?.forEach { model ->
                commodityList.add(model)
            }
        }
        fViewModel.trackIngFlashSaleModel.postValue(commodityList)
    }

    private fun nextToItem(model: FlashSaleCommodity) {
        if (ProjectXInitializedManager.isFromBuy123()) {
            IntentUtils.intentToItemForResult(
                requireActivity(),
                Intent().apply {
                    putExtra(KEY_INTENT_TO_ITEM, model.displayId)
                    putExtra("commodity_id", model.commodityId)
                },
                "a_flashsale_product${model.tabType?.capitalize()}_${model.trackingIndex}"
            )
        } else {
            XLog.d("nextToItem999", "displayId=${model.displayId}")
            DeeplinkHandler.goHandleDeeplink(
                requireContext(),
                "pcone://product/info/${model.displayId}",
                "a_flashsale_product${model.tabType?.capitalize()}_${model.trackingIndex}"
            )
        }
    }

    /**
     * Uses List.get, so a position outside the adapter list throws, while a null list skips the
     * update. The wording is changed in place, and notifyItemChanged rebinds only that row.
     */
    private fun notifyRemindItem(remindText: String, position: Int) {
        flashSaleAdapter.flashSaleList?.get(position)?.flashSaleCommodity?.wordings?.reminder =
            remindText
        flashSaleAdapter.notifyItemChanged(position)
    }

    /**
     * Products on sale or sold out under a limit open the product page. A normally sold-out
     * product opens search pre-filled with its name. Any other type is ignored.
     */
    private fun onCommodityClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.SALE, FlashSaleCommodity.CtaType.SOLD_OUT_LIMIT -> {
                nextToItem(flashSaleCommodity)
            }

            FlashSaleCommodity.CtaType.SOLD_OUT_NORMAL -> {
                val flashSaleKeyword = flashSaleCommodity.name
                IntentUtils.intentToSearchAutoSuggestForResult(
                    requireActivity(),
                    Intent(),
                    "a_flashsale_product${flashSaleCommodity.tabType?.capitalize()}_${flashSaleCommodity.trackingIndex}",
                    flashSaleKeyword
                )
            }
            else -> {

            }
        }
    }

    /**
     * On the CTA button, remind types toggle the reminder and other types behave like a product
     * tap.
     */
    override fun onCommodityCtaClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        commodityPosition: Int?
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND, FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                onRemindOrCancelRemindCtaClick(ctaType, flashSaleCommodity, commodityPosition)
            }
            else -> {
                onCommodityClick(ctaType, flashSaleCommodity)
            }
        }
    }

    /**
     * Tapping the row itself opens the product even when the button is a remind or cancel-remind
     * CTA.
     */
    override fun onCommodityItemClick(
        ctaType: FlashSaleCommodity.CtaType,
        flashSaleCommodity: FlashSaleCommodity,
        commodityPosition: Int?
    ) {
        when (ctaType) {
            FlashSaleCommodity.CtaType.REMIND, FlashSaleCommodity.CtaType.CANCEL_REMIND -> {
                nextToItem(flashSaleCommodity)
            }
            else -> {
                onCommodityClick(ctaType, flashSaleCommodity)
            }
        }
    }

    /**
     * Returns 0 when there is no cookie manager, auth token or user id; that value is then used in
     * the reminder records.
     */
    private fun getUserId(): Int {
        return ProjectXInitializedManager.xCookieManager?.authToken?.userId ?: 0
    }

    /**
     * Clears the stored tab selection when state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fViewModel.selectTabPosition.value = null
    }

    override val fViewModel: FlashSaleFragmentViewModel
        // ViewModelProvider scoped to this fragment returns the same instance on every read, so
        // repeated reads share one view model.
        get() = ViewModelProvider(this).get(FlashSaleFragmentViewModel::class.java)
}

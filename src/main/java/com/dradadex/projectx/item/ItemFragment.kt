/*
 * Shows one commodity's detail page in a RecyclerView whose ConcatAdapter puts ItemMainAdapter's
 * module rows above a two-column recommendation grid, with an anchor TabLayout, a buy bar and a
 * search action bar around it. onCreateView reads displayId, attribution and source_sku_id from
 * the arguments, sets up the views, then asks ItemFragmentViewModel for item info, cart count and
 * favour state. The itemInfo observer drives the rest: recommendations, coupon status, promotions,
 * buy-button state, browse history and which bottom sheet to show. Row clicks come back through
 * onItemViewAction and either navigate, open a bottom sheet or pass on a deeplink that carries
 * attribution and sourceSkuId. Scroll callbacks keep the anchor tab in step with the first visible
 * module and send recommendation view tracking. Favour and review-like taps made before login are
 * kept in the view model and replayed when isLoginLiveData becomes true.
 */
package com.dradadex.projectx.item

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.R.color
import com.dradadex.projectx.R.drawable
import com.dradadex.projectx.R.string
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentItemProjxBinding
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.home.HomeGridItemDecoration
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.CommodityBreadcrumb
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getMsgDialog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.isNumeric
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.replaceWithAnotherList
import com.dradadex.projectx.utils.setBackgroundDrawable
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Implements the row, tab, package-sheet and grid-favour listener interfaces itself, so the
 * adapters and dialogs it creates call straight back into this instance.
 */
class ItemFragment :
    BaseFragment<ItemActivity, ItemFragmentViewModel, FragmentItemProjxBinding>(),
    ItemViewActionListener,
    TabLayout.OnTabSelectedListener,
    PackagesSelectBottomSheetDialog.PackageSelectListener,
    BaseGridCommodityRowView.FavorClickListener {

    /**
     * Log tag passed to every XLog call in this class.
     */
    val TAG: String = ItemFragment::class.java.simpleName

    /**
     * Assigned in onCreateView before init() calls startShimmer, so init() must stay after that
     * assignment or the lateinit access throws. Hidden again in the itemInfo observer once data
     * arrives.
     */
    private lateinit var loadingSkeleton: ShimmerFrameLayout

    /**
     * Receives this fragment as its listener, so row clicks reach onItemViewAction. Its itemCount
     * is also the boundary between full-width rows and grid cells in setSpanSizeLookUp.
     */
    private val mainAdapter: ItemMainAdapter by lazy {
        ItemMainAdapter(this)
    }

    /**
     * Added to the ConcatAdapter after mainAdapter, so its items take adapter positions after all
     * of mainAdapter's rows.
     */
    private val itemRecommendGridAdapter: ItemRecommendGridAdapter by lazy {
        ItemRecommendGridAdapter(lifecycleScope, this)
    }

    /**
     * Set from the "displayId" argument, or empty when that is missing or blank. Used for the item
     * request, the favour database calls and the browse history.
     */
    private var displayId = ""
    private var commodityId: String? = null
    /**
     * Both lateinit values are assigned in onCreateView before any click listener is registered.
     * They are appended to outgoing deeplinks and handed to the cart page and package sheet, and
     * are empty strings when the arguments lack them.
     */
    private lateinit var sourceSkuId: String
    private lateinit var attribution: String

    /**
     * Latest item from the itemInfo observer, null until the first response. Click handlers read
     * it with empty-string fallbacks, so taps before loading send empty ids.
     */
    var commodityData: CommodityData? = null
    /**
     * Latest coupon status. Its packagesHighlight cta apiParam is forwarded when the coupon list
     * bottom sheet is opened.
     */
    private var loginCouponStatus: LoginCouponStatusModel? = null

    /**
     * Non-null access to _binding, which throws if used before inflation in onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Two spans. Kept as a field so anchor taps can call scrollToPositionWithOffset on it.
     */
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Captured from the anchors before any scroll handling changes them, so onRvMainScrolled can
     * restore the normal selected and unselected colours.
     */
    private var tabIndicatorDefaultTextColor: ColorStateList? = null

    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Held after opening so the cartAddedCompleteInfo observer can dismiss the sheet once the cart
     * call completes.
     */
    private var packagesSelectBottomSheetDialog: PackagesSelectBottomSheetDialog? = null

    /**
     * From the IS_CAMPAIGN argument. When true, init() loads the item with getItemInfoByUrl
     * instead of getItemInfo.
     */
    private var isCampaign = false
    /**
     * Set true only when the user is logged in at creation. The next isFavour emission then only
     * paints the icon and clears the flag, instead of going through the add/remove toggle.
     */
    private var checkDefaultBtnFavourStatus = false

    /**
     * The factory injects the favour repository from PersistentDbRepository.
     */
    override val fViewModel: ItemFragmentViewModel by viewModels {
        ItemFragmentViewModel.ItemFragmentViewModelFactory(PersistentDbRepository.favourRepo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Both binding variables feed the layout's data binding, which switches appearance by the
        // isFromBuy123 side.
        _binding = FragmentItemProjxBinding.inflate(inflater, container, false).apply {
            this@apply.projectXInitManager = ProjectXInitializedManager
            this.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        }
        binding.rvMain.apply {
            setHasFixedSize(true)
        }
        mainAdapter.setLifecycleScope(lifecycleScope)
        // The layout manager gets its span lookup before it is attached, and mainAdapter is added
        // first. ItemMainAdapter.modulePosition values therefore equal adapter positions in
        // rvMain, which the scroll and anchor code depends on.
        concatAdapter = ConcatAdapter()
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        setSpanSizeLookUp(gridLayoutManager)
        binding.rvMain.layoutManager = gridLayoutManager
        concatAdapter.addAdapter(mainAdapter)
        concatAdapter.addAdapter(itemRecommendGridAdapter)
        binding.rvMain.adapter = concatAdapter
        // Search hint text is orange when isFromBuy123 is true and red otherwise.
        binding.actionbar.searchTitle.setTextColor(ContextCompat.getColor(
                binding.root.context,
                if (ProjectXInitializedManager.isFromBuy123()) {
                    color.color_orange_ff8933
                } else {
                    color.color_red_f96859
                }
            )
        )
        // Uses plain let rather than ?.let, so a null placeholder also reaches isNullOrBlank.
        // Null, "" or "  " all fall back to the default search string resource.
        binding.actionbar.searchTitle.text = GeneralInfoManager.getGeneralInfo()?.keywords?.placeHolder.let {
            if (it.isNullOrBlank()) {
                getString(string.xproj_search_input_page_search_it)
            } else {
                it
            }
        }
        loadingSkeleton = binding.itemLoadingSkeleton
        binding.projectXInitManager = ProjectXInitializedManager
        // Action bar is green on test builds (RetrofitManager.isTest()) and uses the theme colour
        // otherwise.
        binding.actionbar.root.setBackgroundColor(if (RetrofitManager.isTest()) {
                ContextCompat.getColor(
                    mContext,
                    color.color_green_test_53d06a
                )
            } else {
                mContext.getThemeColor()
            }
        )
        tabIndicatorDefaultTextColor = binding.anchors.tabTextColors
        // The arguments must be read before init(), because init() sends displayId to the item
        // request.
        displayId = getDisplayId()
        commodityId = getCommodityId()
        attribution = getAttribution()
        sourceSkuId = getSourceSkuId()
        isCampaign = arguments?.getBoolean(Constants.IS_CAMPAIGN) ?: false
        XLog.i(TAG, "onCreateView: displayId=$displayId, attribution=$attribution, source_sku_id=$sourceSkuId")
        // Queries the favour database for this item right away. The flag marks the answer as the
        // initial icon state.
        if (isLogin) {
            checkDefaultBtnFavourStatus = true
            isFavourCommodity()
        }
        // init() starts the network calls before initObserver() registers observers. Values that
        // arrive first are kept by the LiveData and delivered when the observer attaches.
        init()
        initSearchBarIconsLayout()
        initClick()
        initObserver()
        initFavourListLiveDataIfNecessary()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // initMethod
    private fun init() {
        // Unselected tabs are gray and the selected tab uses the theme colour. onRvMainScrolled
        // later switches between these colours and a transparent indicator.
        binding.anchors.setSelectedTabIndicatorColor(mContext.getThemeColor())
        binding.anchors.setTabTextColors(
            ContextCompat.getColor(
                mContext,
                color.color_gray_9b9b9b
            ),
            mContext.getThemeColor()
        )
        binding.actionbar.searchTitleLayout.setBackgroundDrawable(ContextCompat.getDrawable(
                binding.root.context,
                drawable.bg_radius_8_color_fffaf5
            )
        )
        loadingSkeleton.startShimmer()
        loadingSkeleton.visibility = VISIBLE
        loadPageEvent()
        // Both branches pass the optional "gmc" argument. isFromGmc reads the same key.
        if (isCampaign) {
            fViewModel.getItemInfoByUrl(displayId, arguments?.getString("gmc"))
        } else {
            fViewModel.getItemInfo(displayId, commodityId ?: "", arguments?.getString("gmc"))
        }
        // Fetches the cart badge count. The result is delivered through the cartItemsCount
        // observer.
        fViewModel.getItemsCount()
    }

    // 依來源站台調整搜尋列旁圖示的位置與排列方向
    private fun initSearchBarIconsLayout() {
        // Clones the action bar's current constraints, reconnects search_bar_icons between the
        // search box and pointLayout, then applies them back. Without applyTo the clone would
        // change nothing. When isFromBuy123 is true the row reads pointLayout, icons, search box
        // with the icons laid out right to left. Otherwise it reads search box, icons,
        // pointLayout, left to right.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.actionbar.actionbar)
        if (isFromBuy123) {
            binding.actionbar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_RTL
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.search_title_layout, ConstraintSet.START, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.pointLayout, ConstraintSet.END, 0)
        } else {
            binding.actionbar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_LTR
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.search_title_layout, ConstraintSet.END, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.pointLayout, ConstraintSet.START, 0)
        }
        constraintSet.applyTo(binding.actionbar.actionbar)
    }

    /**
     * Fetches page-level event data through loadPageEventData. The init-page callback passes the
     * data to both the event view and mainAdapter, then refreshes the commodity row so it reflects
     * the data.
     */
    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getInitPage(initPageData: InitializationPageData) {
                binding.pageEventView.setEventView(initPageData, lifecycle)
                mainAdapter.setInitializationPageData(initPageData)
                mainAdapter.updateCommodity()
            }

            override fun getGrayBar(grayBarData: GrayBarModel) {
                XLog.d(TAG, "grayBar, $grayBarData")
                // The gray bar's status string is the key into loginCoupon.ui of the already
                // loaded initialization page data, with "" when status is null. The bar is drawn
                // only when that entry exists and has a graybar.
                val uiData = fViewModel.initializationPageLiveData.value?.loginCoupon?.ui
                    ?.get(grayBarData.graybar?.status ?: "")
                if (uiData != null) {
                    val graybar = uiData.graybar
                    graybar?.let {
                        binding.pageEventView.setGrayBarView(it, lifecycleScope)
                    }
                }
            }
        })
    }

    // initObserver
    private fun initObserver() {
        // Runs on every item response. It caches the data, resets the package selection to just
        // this commodity, starts recommendations, coupon status and (when logged in) promotion
        // requests keyed by the response's displayId, fills the main adapter, hides the loading
        // states, sends view tracking and then updates the buy bar, floating buttons and browse
        // history.
        fViewModel.itemInfo.observe(viewLifecycleOwner) { commodityData ->
            this@ItemFragment.commodityData = commodityData
            fViewModel.selectedPackageData.value = SelectedPackageData(commodityData = this@ItemFragment.commodityData)
            getRecommends(this@ItemFragment.commodityData?.commodity?.displayId ?: "")
            fViewModel.initializationPageLiveData.value?.loginCoupon
            fViewModel.getLoginCouponStatus(this@ItemFragment.commodityData?.commodity?.displayId ?: "")
            if (isLogin) {
                fViewModel.getItemPromotions(this@ItemFragment.commodityData?.commodity?.displayId ?: "")
            }
            mainAdapter.setCommodityData(this@ItemFragment.commodityData)
            fViewModel.hideLoading()
            loadingSkeleton.stopShimmer()
            loadingSkeleton.visibility = GONE
            val ref = arguments?.getString("ref", "") ?: ""
            sendViewItem(ref)
            initAnchorTab(commodityData)
            setBtnBuyStatus()
            scrollToTopBtn()
            addEventFAB()
            showNoRebateWordingIfNeeded()
            addBrowseHistory(commodityData)
            // Adult items seen by a user not yet confirmed as adult open AdultWarningActivity with
            // request code 0. determineBottomSheet is then deferred until onActivityResult gets
            // result code 301.
            var isAdult = this@ItemFragment.commodityData?.commodity?.adult == true
            if (isAdult && !ProjectXInitializedManager.isAdult) {
                startActivityForResult(Intent(requireContext(), AdultWarningActivity::class.java), 0)
            } else {
                determineBottomSheet(this@ItemFragment.commodityData)
            }
        }
        // Shows the failure message in a dialog with a "確認" button. Dismissing it presses back,
        // which leaves the page.
        fViewModel.itemInfoFail.observe(viewLifecycleOwner) {
            fViewModel.hideLoading()
            rootActivity?.let { activity ->
                activity.getMsgDialog(it!!, "確認")?.let {
                    it.setOnDismissListener { rootActivity?.onBackPressed() }
                    it.show()
                }
            }
        }

        fViewModel.cartItemsCount.observe(viewLifecycleOwner) {
            setCartNum(it!!)
        }
        // Fills the three horizontal recommendation rows, sends the grid list off to be collected,
        // then rebuilds the item decoration because mainAdapter's itemCount may have changed.
        fViewModel.recommendCommodity.observe(viewLifecycleOwner) { recommendCommodity ->
            mainAdapter.setMerchantRecommend(recommendCommodity.merchant_recommends)
            mainAdapter.setRecommends(recommendCommodity.recommends)
            mainAdapter.setBestSellersRank(recommendCommodity.bestSellersRanks)
            updateGridRecommends(recommendCommodity.recommendsGrid)
            setItemDecoration()
        }

        fViewModel.itemPromotions.observe(viewLifecycleOwner) {
            // Only the first promotion drives the countdown row. It is null when the list is null
            // or empty.
            binding.rowGuaguacardCountdown.setContent(it.promotions?.getOrNull(0), lifecycleScope)
            mainAdapter.setItemPromotions(it)
        }

        // The add and remove success events go through setBtnFavourStatus, which repaints the icon
        // and also writes the local favour table and sends tracking.
        fViewModel.successAddFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(true)
        }

        fViewModel.successRemoveFavourCommodity.observe(viewLifecycleOwner) {
            setBtnFavourStatus(false)
        }
        // With the initial-check flag set, a null result leaves the icon alone, because
        // setClickFavourView ignores null. After that, a non-null result paints the favoured state
        // and a null result calls setClickFavourViewAndUpdateDb, which toggles according to the
        // icon's tag.
        fViewModel.isFavour.observe(viewLifecycleOwner) {
            XLog.i(TAG, "isFavour $it")
            if (checkDefaultBtnFavourStatus) {
                setClickFavourView(it)
                checkDefaultBtnFavourStatus = false
            } else {
                if (null != it) {
                    setClickFavourView(it)
                } else {
                    setClickFavourViewAndUpdateDb()
                }
            }
        }

        // Opens the cart once per trigger. goToCart is then cleared on the stored value itself, so
        // a later redelivery of the same object does not open the cart again.
        fViewModel.cartTrigger.observe(viewLifecycleOwner) {
            if (it?.goToCart == true) {
                goToCart(true, it.ref)
                (fViewModel.cartTrigger.value)?.goToCart = false
            }
        }

        fViewModel.isLoginLiveData.observe(viewLifecycleOwner) { isLoginEvent ->
            XLog.d(TAG, "getIsLoginLiveData, isLogin=$isLoginEvent")
            // Runs after a login that started from this page. It re-attaches the favour list,
            // replays a grid favour tap made while logged out, and applies any pending review like
            // before refreshing the like button.
            if (isLoginEvent) {
                initFavourListLiveDataIfNecessary()
                checkListCommodityFavor()

                fViewModel.reviewLikeAction?.let{ action ->
                    fViewModel.setLikeOrUnlikeReview(action)
                    mainAdapter.updateReviewLikeButtonStatus()
                }
            }
        }

        // Rows are refreshed only for the parts present: the package view when packagesHighlight
        // is set, and the commodity row when highlight is set.
        fViewModel.loginCouponStatus.observe(viewLifecycleOwner) { loginCouponStatus ->
            mainAdapter.setLoginCouponStatusModel(loginCouponStatus)
            if (null != loginCouponStatus.packagesHighlight) {
                mainAdapter.updatePackageView()
            }
            if (null != loginCouponStatus.highlight) {
                mainAdapter.updateCommodity()
            }
            this.loginCouponStatus = loginCouponStatus
        }

        fViewModel.cartAddedCompleteInfo.observe(viewLifecycleOwner) {
            packagesSelectBottomSheetDialog?.dismiss()
            // The badge count comes from the add response, or 0 when missing. Only check == 1, set
            // by the package-row paths, jumps to the cart afterwards. The add-to-cart (2) and buy
            // (3) buttons stay on the page.
            fViewModel.cartItemsCount.postValue(ShopCartItemsCountInfo(it?.shopCartAddOrRemoveCartInfo?.validItemsCount ?: 0))
            if (check == 1) {
                fViewModel.cartTrigger.postValue(CartTrigger(goToCart = true, ref = it?.ref))
            }
        }
        fViewModel.userPoints.observe(viewLifecycleOwner) { userPoints ->
            binding.actionbar.pointLayout.pointHeaderView.setPointValue(userPoints?.points)
        }
    }

    private fun initClick() {
        // All three tracking callbacks report the same "a_item_graybar" event. Only the arrow
        // toggles expand or collapse.
        binding.pageEventView.addGrayBarClickListener(object :
            GrayBarLayout.GrayBarCtaListener {
            override fun onCtaTextClick(view: View, sendTracking: (String) -> Unit) {
                sendTracking("a_item_graybar")
            }

            override fun onArrowClick(view: View) {
                binding.pageEventView.setGrayBarExpandCollapse()
            }

            override fun expand(sendTracking: (String) -> Unit) {
                sendTracking("a_item_graybar")
            }

            override fun collapse(sendTracking: (String) -> Unit) {
                sendTracking("a_item_graybar")
            }
        })

        binding.actionbar.ivShare.apply {
            onSingleClick(lifecycleScope) {
                // The share text is the commodity name. When isFromBuy123 is true, share.appLink
                // is appended directly after it with no separator.
                var shareText = commodityData?.commodity?.name ?: ""
                if (ProjectXInitializedManager.isFromBuy123()) {
                    shareText += commodityData?.commodity?.share?.appLink ?: ""
                }
                DeeplinkHandler.openShareTextPage(
                    mContext,
                    shareText,
                    commodityData?.commodity?.name ?: ""
                )
                PreSelectTrackingManager.sendClickGoShare(
                    trackingId = commodityData?.commodity?.tracking?.trackingId ?: "",
                    skuId = commodityData?.commodity?.displayId ?: "",
                    ref = "item"
                )
            }
        }
        binding.actionbar.pointLayout.pointHeaderView.apply {
            onSingleClick(lifecycleScope) {
                // The points header acts only when isFromBuy123 is true. Logged-out users go to
                // login with XPROJ_TO_WALLET_LOGIN, and onActivityResult answers that code by
                // refreshing points. Logged-in users get the rewards deeplink, or an empty link
                // when uniformUrls has no entry. Tracking is sent in both cases.
                if (ProjectXInitializedManager.isFromBuy123()) {
                    if (!isLogin) {
                        nextToLogin(PointsWalletFragment.XPROJ_TO_WALLET_LOGIN)
                    } else {
                        var uniformUrl = ""
                        GeneralInfoManager.getGeneralInfo()?.uniformUrls?.rakutenPoints?.let {
                            uniformUrl = DeeplinkHandler.getMemberRewardsUrlStartWithPcOneProtocol(it)
                        }
                        DeeplinkHandler.goHandleDeeplink(
                            mContext, uniformUrl,
                            "a_item_wallet"
                        )
                    }
                    PreSelectTrackingManager.sendClickToPointCate(
                        trackingId = commodityData?.commodity?.tracking?.trackingId ?: "",
                        skuId = commodityData?.commodity?.displayId ?: "",
                        ref = "item"
                    )
                }
            }
        }
        binding.actionbar.searchTitleLayout.apply {
            onSingleClick(lifecycleScope) {
                // When isFromBuy123 is true the tap opens the autocomplete input. Otherwise it
                // opens the search result page with an empty keyword.
                if (ProjectXInitializedManager.isFromBuy123()) {
                    goToSearchInputPage("a_item_searchBar")
                } else {
                    goToSearchResultPage("", "a_item_searchBar")
                }
            }
        }
        binding.actionbar.iconCartLayout.apply {
            iconCartLayout.onSingleClick(lifecycleScope) {
                goToCart(false, "a_item_cart")
            }
        }
        // onRvMainScrolled removes and re-adds this listener around its own tab selection, so
        // scroll-driven selection does not trigger anchor scrolling.
        binding.anchors.addOnTabSelectedListener(this)
        binding.ivFavour.apply {
            onSingleClick(lifecycleScope) {
                setClickFavourViewAndUpdateDb()
            }
        }
        binding.ivAddToCart.apply {
            onSingleClick(lifecycleScope) {
                // Checks run in this order: login (request code 101), then sold out or expired,
                // then a countdown sale not yet open. Only after all three does the package sheet
                // open, with check and uncheckOthers both set to 2.
                if (!isLogin) {
                    nextToLogin(101)
                } else {
                    if ((commodityData?.commodity?.soldout == true) || (commodityData?.commodity?.isExpired() == true)) {
                        fViewModel.showToast("抱歉！所有方案已售完！")
                    } else if (commodityData?.commodity?.soldout == false && commodityData?.commodity?.isCountDownSale() == true) {
                        fViewModel.showToast("再等一下！此商品尚未開賣！")
                    } else {
                        openPreSelectBottomSheet(2, 2, "a_buybar_add")
                    }
                }
            }
        }
        binding.clBtnBuy.apply {
            onSingleClick(lifecycleScope) {
                // Logged-out users get request code 104 when the commodity has a meghaParameter
                // and 102 otherwise. This handler does not check stock, because setBtnBuyStatus
                // disables clBtnBuy for sold-out and not-yet-on-sale items.
                if (!isLogin) {
                    if (commodityData?.commodity?.priceDiscountParameter?.meghaParameter != null) {
                        nextToLogin(104)
                    } else {
                        nextToLogin(102)
                    }
                } else {
                    openPreSelectBottomSheet(3, 3, "a_buybar_buy")
                }
            }
        }
    }

    /**
     * Requires login, else request code 116. checkAll true passes the commodity's source_site to
     * the cart page, false passes null. The cart page is opened with 501 along with the ref,
     * attribution and sourceSkuId.
     */
    private fun goToCart(checkAll: Boolean, ref: String?) {
        if (!isLogin) {
            nextToLogin(116)
        } else {
            DeeplinkHandler.openCartPage(
                mContext, if (checkAll) commodityData?.commodity?.source_site else null, 501, ref,
                attribution, sourceSkuId
            )
        }
    }

    private fun initAnchorTab(commodityData: CommodityData?) {
        // Keeps the tab at index 2 only when the commodity has a non-blank specification.
        // Otherwise that tab is removed and the tabs after it move down one index.
        val specification = commodityData?.commodity?.specification
        if (!specification.isNullOrBlank()) {
            return
        }
        binding.anchors.removeTabAt(2)
    }

    private fun setItemDecoration() {
        // Only the decoration at index 0 is replaced, so this method keeps at most one decoration
        // of its own on rvMain.
        if (binding.rvMain.itemDecorationCount > 0) binding.rvMain.removeItemDecorationAt(0)
        val topOffsetVp2 = HomeGridItemDecoration(mainAdapter.itemCount)
        binding.rvMain.addItemDecoration(topOffsetVp2)
    }

    private fun setSpanSizeLookUp(gridLayoutManager: GridLayoutManager?) {
        // Positions up to and including mainAdapter.itemCount take both spans, and later positions
        // take one. With 20 main rows, positions 0 through 20 are full width and position 21
        // onward share a row two at a time.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position <= mainAdapter.itemCount) 2 else 1
            }
        }
    }

    private fun getRecommends(displayId: String) {
        // Runs both recommendation requests at the same time on the IO dispatcher and waits for
        // both. If either returns null, nothing is posted. Otherwise each non-empty customised
        // list replaces the contents of the matching default list, when that list exists. The
        // merged result is posted with postValue because this runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val recommendCommodityDeferred = async {
                recommends(this@ItemFragment, displayId)
            }
            val recommendCustomizationDeferred = async {
                recommendCustomization(this@ItemFragment, displayId)
            }

            val recommendCommodity = recommendCommodityDeferred.await()
            val recommendCustomization = recommendCustomizationDeferred.await()
            if (null != recommendCommodity && null != recommendCustomization) {
                if (recommendCustomization.recommends?.isNotEmpty() == true) {
                    recommendCommodity.recommends?.let {
                        it.replaceWithAnotherList(recommendCustomization.recommends)
                    }
                }
                if (recommendCustomization.merchant_recommends?.isNotEmpty() == true) {
                    recommendCommodity.merchant_recommends?.let {
                        it.replaceWithAnotherList(recommendCustomization.merchant_recommends)
                    }
                }
                if (recommendCustomization.bestSellersRanks?.isNotEmpty() == true) {
                    recommendCommodity.bestSellersRanks?.let {
                        it.replaceWithAnotherList(recommendCustomization.bestSellersRanks)
                    }
                }
                if (recommendCustomization.recommendsGrid?.isNotEmpty() == true) {
                    recommendCommodity.recommendsGrid?.let {
                        it.replaceWithAnotherList(recommendCustomization.recommendsGrid)
                    }
                }
                fViewModel.recommendCommodity.postValue(recommendCommodity)
            }
        }
    }

    private fun setBtnBuyStatus() {
        // Sold out or expired gives a disabled "sold out" button. Otherwise, a countdown sale that
        // is not sold out gives a disabled "not yet on sale" button. Otherwise only the label
        // changes, and only for "click_discount" items. The countdown listener re-enables the
        // button when its timer finishes.
        if (commodityData?.commodity?.soldout == true || commodityData?.commodity?.isExpired() == true) {
            setBottomBtnStatusView(false, string.sold_out, drawable.bg_viewcartgocheckout_gocheckouttxt_disable)
        } else if (commodityData?.commodity?.soldout == false && commodityData?.commodity?.isCountDownSale() == true) {
            setBottomBtnStatusView(false, string.not_yet_on_sale, drawable.bg_viewcartgocheckout_gocheckouttxt_disable)
        } else {
            if (commodityData?.commodity?.priceDiscountType == "click_discount") {
                binding.btnBuy.text = getString(string.click_discount)
            }
        }
    }

    private fun setBottomBtnStatusView(enable: Boolean, resId: Int, background: Int) {
        binding.clBtnBuy.isEnabled = enable
        // A resource id of 0 clears the end drawable, so disabled buttons show no finger icon. The
        // add-to-cart icon is disabled and hidden together with the buy button.
        val ivFinger = if (enable) {
            drawable.ic_finger
        } else {
            0
        }
        binding.btnBuy.setCompoundDrawablesWithIntrinsicBounds(0, 0, ivFinger, 0)
        binding.btnBuy.text = getString(resId)
        binding.clBtnBuy.background =
            ContextCompat.getDrawable(requireContext(), background)
        binding.ivAddToCart.isEnabled = enable
        binding.ivAddToCart.setVisibleOrGone(enable)
    }

    override fun imageViewerInvisiblePercentage(percentage: Float) {
        // Passes the image viewer's hidden percentage to imageViewerPercentage on the main
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            imageViewerPercentage(percentage, this@ItemFragment)
        }
    }

    override fun onRvMainScrolled(firstVisiblePosition: Int, firstCompletelyVisibleItemPosition: Int) {
        // The tab order here (image, package, description, rating) gives the index that each
        // module's tab is selected by below.
        val tabLayoutItems = arrayListOf(
            ItemMainAdapter.Companion.Module.IMAGE_VIEWER,
            ItemMainAdapter.Companion.Module.PACKAGE,
            ItemMainAdapter.Companion.Module.COMMODITY_DESCRIPTION,
            ItemMainAdapter.Companion.Module.RATING
        )
        // The adapter position is treated as a Module ordinal. Positions beyond the enum fall back
        // to ANNOUNCEMENT. The tab listener is detached during the work so that select() does not
        // scroll the list again.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.anchors.removeOnTabSelectedListener(this@ItemFragment)
            with(ItemMainAdapter.Companion.Module.values().getOrNull(firstVisiblePosition)) {
                // Between IMAGE_VIEWER and CORP_NAME the indicator and colours are normal. Outside
                // that range the indicator is transparent and both text colours are the default
                // colour, so no tab looks selected.
                if (ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT) < (ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.CORP_NAME)) &&
                    (ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.IMAGE_VIEWER)) <= ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT)
                ) {
                    binding.anchors.setSelectedTabIndicatorColor(mContext.getThemeColor())
                    binding.anchors.setTabTextColors(tabIndicatorDefaultTextColor)
                } else {
                    binding.anchors.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            mContext,
                            color.transparent
                        )
                    )
                    tabIndicatorDefaultTextColor?.let {
                        binding.anchors.setTabTextColors(
                            it.defaultColor,
                            it.defaultColor
                        )
                    }
                }
            }

            with(ItemMainAdapter.Companion.Module.values().getOrNull(firstVisiblePosition)) {
                // Selects the tab for the range the first visible module falls in. The ranges are
                // [IMAGE_VIEWER, PACKAGE), [PACKAGE, COMMODITY_DESCRIPTION),
                // [COMMODITY_DESCRIPTION, RATING) and [RATING, CORP_NAME). Outside all of them no
                // tab is selected.
                when {
                    ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT) < ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE) && ItemMainAdapter.modulePosition(
                        ItemMainAdapter.Companion.Module.IMAGE_VIEWER
                    ) <= ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT)
                    -> {
                        binding.anchors.getTabAt(tabLayoutItems.indexOf(ItemMainAdapter.Companion.Module.IMAGE_VIEWER))
                            ?.select()
                    }

                    ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE) <= ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT)
                    && ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT) < ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.COMMODITY_DESCRIPTION)
                    -> {
                        binding.anchors.getTabAt(tabLayoutItems.indexOf(ItemMainAdapter.Companion.Module.PACKAGE))
                            ?.select()
                    }

                    ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.COMMODITY_DESCRIPTION) <= ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT)
                    && ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT) < ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RATING)
                    -> {
                        binding.anchors.getTabAt(tabLayoutItems.indexOf(ItemMainAdapter.Companion.Module.COMMODITY_DESCRIPTION))
                            ?.select()
                    }

                    ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RATING) <= ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT)
                    && ItemMainAdapter.modulePosition(this@with ?: ItemMainAdapter.Companion.Module.ANNOUNCEMENT) < ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.CORP_NAME)
                    -> {
                        binding.anchors.getTabAt(tabLayoutItems.indexOf(ItemMainAdapter.Companion.Module.RATING))
                            ?.select()
                    }
                }
            }
            // 回到頂部
            binding.pageEventView.setEventScrollToTopBtnVisibility(if (firstVisiblePosition > 1) VISIBLE else GONE)
            // Reattached last, so user taps on tabs scroll the list again.
            binding.anchors.addOnTabSelectedListener(this@ItemFragment)
        }
    }

    override fun onRvMainScrollStateChanged(scrollState: Int, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // Sends tracking only once scrolling stops. Because of that, the scrollState passed as
        // sectionIndex below is always SCROLL_STATE_IDLE.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 推薦資料
            var position = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.MERCHANT_RECOMMEND)
            // Each recommendation row counts as viewed when its adapter position lies within the
            // inclusive first-to-last visible range.
            if (firstVisiblePosition <= position && position <= lastVisiblePosition) {
                sendViewRecommend(modulePosition = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.MERCHANT_RECOMMEND), sectionIndex = scrollState, ref = "recommendSameStore")
            }
            position = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.BEST_SELLERS_RANK)
            if (firstVisiblePosition <= position && position <= lastVisiblePosition) {
                sendViewRecommend(modulePosition = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.BEST_SELLERS_RANK), sectionIndex = scrollState, ref = "recommendTopSales")
            }
            position = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RECOMMEND)
            if (firstVisiblePosition <= position && position <= lastVisiblePosition) {
                sendViewRecommend(modulePosition = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RECOMMEND), sectionIndex = scrollState, ref = "recommendSimilarity")
            }

            // 此推薦商品
            position = ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.BREADCRUMB)
            // Grid view tracking is sent once the last visible position is past the BREADCRUMB
            // row. The grid adapter receives mainAdapter.itemCount and the layout manager so it
            // can work out which grid cells are on screen.
            if (lastVisiblePosition > position) {
                itemRecommendGridAdapter.sendViewRecommend(
                    false,
                    null,
                    "item",
                    commodityData?.commodity?.share?.appLink,
                    scrollState,
                    mainAdapter.itemCount,
                    gridLayoutManager
                )
            }
        }
    }

    private fun addEventFAB() {
        // The event FAB shows only when the commodity's source_site matches the app side. "buy123"
        // goes with isFromBuy123 true and "pcone" with it false. Every other combination hides
        // it.
        binding.pageEventView.setEventItemFabLinearVisibility(if (ProjectXInitializedManager.isFromBuy123() && commodityData?.commodity?.source_site == "buy123") (View.VISIBLE) else (if (!ProjectXInitializedManager.isFromBuy123()) {
            if (commodityData?.commodity?.source_site == "pcone") {
                VISIBLE
            } else {
                GONE
            }
        } else {
            GONE
        }))
        // Floating event links get attribution and sourceSkuId added before dispatch. The tracking
        // ref ends with the link type.
        binding.pageEventView.addEventClickListener(lifecycle, object : EventFloatingLayout.EventClickListener {
            override fun onEventClick(view: View, link: String?, linkType: String?) {
                val deeplink = DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(link, attribution, sourceSkuId)
                DeeplinkHandler.goHandleDeeplink(context, deeplink, "a_item_floatingButton_$linkType")
            }
        })
    }

    private fun scrollToTopBtn() {
        // Scrolls back to position 0 and records the back-to-top click.
        binding.pageEventView.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                binding.rvMain.smoothScrollToPosition(0)
                ItemTrackingManager.sendClickToBackToTop()
            }
        })
    }

    private fun sendViewRecommend(modulePosition: Int, sectionIndex: Int, ref: String) {
        // Returns quietly when the row at modulePosition is not laid out. Otherwise it reaches the
        // row's nested horizontal list through data binding, and only a RecommendProductAdapter
        // there sends the view event.
        val layoutManager = binding.rvMain.layoutManager
        val view = layoutManager?.findViewByPosition(modulePosition) ?: return
        val rowBinding = DataBindingUtil.getBinding<RowRowRecyRecommendProductBinding>(view)
        val itemRecommendProductRecy =
            rowBinding?.rowRecyRecommendProduct?.rowRecyRecommendProductBinding?.rowRecommendProductSectionRecyclerview
        val recommendLayoutManager = itemRecommendProductRecy?.layoutManager as? LinearLayoutManager
        when (val it = itemRecommendProductRecy?.adapter) {
            is RecommendProductAdapter -> {
                val appLink = commodityData?.commodity?.share?.appLink
                it.sendViewRecommend("item", ref, appLink, sectionIndex, recommendLayoutManager)
            }

            else -> {}
        }
    }

    private fun determineBottomSheet(commodityData: CommodityData?) {
        // Priority order: a non-blank "number" argument shows the incentive popup. Otherwise, a
        // reward condition from the placards shows the feedback sheet, provided no affiliate
        // cookie is set and that sheet was last shown over a day ago. In every other case the
        // incentive popup is requested with whatever "popup" and "number" arguments exist.
        XLog.e(TAG, "number : ${arguments?.getString("number")}")
        val rewardCondition = findRewardConditionByPlacard(commodityData?.commodity?.placards)
        if (!arguments?.getString("number").isNullOrBlank()) {
            getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
        } else if (rewardCondition.isNotBlank() &&
            ProjectXInitializedManager.xCookieManager?.checkHasAffiliate() != true &&
            PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay(rewardCondition)) {
            openFeedbackBottomSheet(rewardCondition)
        } else {
            getIncentivePopupInfo(arguments?.getString("popup"), arguments?.getString("number"), "item", null)
        }
    }

    private fun findRewardConditionByPlacard(placards: List<Placard>?): String {
        // Scans every placard and the last non-blank match wins. For placards giving "a", null and
        // "b" the result is "b". The result is "" when there are no placards or no matches.
        var result = ""
        placards?.forEach { placard ->
            findRewardCondition(placard)?.let { rewardCondition ->
                if (rewardCondition.isNotBlank()) {
                    result = rewardCondition
                }
            }
        }
        return result
    }

    override fun isFromGmc(): Boolean {
        // True when the "gmc" argument is present and not blank.
        return !arguments?.getString("gmc").isNullOrBlank()
    }

    override fun findRewardCondition(placard: Placard?): String? {
        // Returns the placard's own rewardCondition key only when general info has an entry for
        // that key and the entry's value prefix matches the cookie. Otherwise it returns null.
        var result: String? = null
        val rewardCondition = placard?.rewardCondition?.let { GeneralInfoManager.getGeneralInfo()?.findRewardCondition(it) }
        if (null != rewardCondition && rewardCondition.isValuePrefixMatchCookie()) {
            placard?.rewardCondition?.let {
                result = it
            }
        }
        return result
    }

    private fun setBtnFavourStatus(isFavour: Boolean) {
        // The "click" / "un_click" tag is the state that setClickFavourViewAndUpdateDb reads to
        // decide between add and remove. The local table is written only when a user id exists,
        // keyed by the argument displayId, with the current epoch milliseconds as a string for the
        // add time.
        if (isFavour) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background =
                ContextCompat.getDrawable(requireContext(), drawable.ic_click_favour)
            binding.ivFavour.tag = "click"

            // 將商品添加至資料庫
            ProjectXInitializedManager.xCookieManager?.uId?.let {
                XLog.i(TAG, "dbAddFavourCommodity")
                fViewModel.dbAddFavourCommodity(
                    XProjFavour(
                        userId = it,
                        commodityId = displayId,
                        addTime = System.currentTimeMillis().toString()
                    ),
                    commodityData?.commodity?.tracking?.trackingId ?: ""
                )
            }
            commodityData?.let {
                ItemTrackingManager.sendClickToFavorite(it)
            }
            commodityData?.let { FirebaseEventManager.sendFirebaseClickToFavorite(it) }
        } else {
            binding.ivFavour.background =
                ContextCompat.getDrawable(requireContext(), drawable.ic_unclick_favour)
            binding.ivFavour.tag = "un_click"
            if (ProjectXInitializedManager.xCookieManager?.uId != null) {
                fViewModel.dbRemoveFavourCommodity(
                    ProjectXInitializedManager.xCookieManager?.uId,
                    displayId,
                    commodityData?.commodity?.tracking?.trackingId ?: ""
                )
            }
            commodityData?.let {
                ItemTrackingManager.sendClickToDisfavor(it)
            }
        }
    }

    private fun setCartNum(shopCartItemsCountInfo: ShopCartItemsCountInfo) {
        // A count of 0 hides the badge. Any other value is shown as a number.
        if (shopCartItemsCountInfo.validItemsCount == 0) {
            binding.actionbar.iconCartLayout.cartItemAmountTxt.visibility = View.GONE
        } else {
            binding.actionbar.iconCartLayout.cartItemAmountTxt.visibility = View.VISIBLE
            binding.actionbar.iconCartLayout.cartItemAmountTxt.text =
                shopCartItemsCountInfo.validItemsCount.toString()
        }
    }

    override fun getCountDownListener(): CountDownView.CountDownViewListener? {
        // Only onTimeFinish acts. It turns the disabled "not yet on sale" bar back into an enabled
        // buy button.
        return object : CountDownView.CountDownViewListener {
            override fun onTimeIn10Minutes() {
            }

            override fun onTimeFinish() { // 倒數完畢後開放購買按鈕
                setBottomBtnStatusView(true, string.item_buy, getBottomBtnBackgroundResId())
                XLog.i(TAG, "onTimeFinish: ")
            }

            override fun onTimeIn1Hour() {
            }
        }
    }

    private fun getBottomBtnBackgroundResId(): Int {
        // Background used when onTimeFinish re-enables the buy button.
        return drawable.bg_viewcartgocheckout_gocheckouttxt
    }

    fun getItemCoupons() {
        // Finds the activity's NavHostFragment and asks every CouponListBottomSheet among its
        // child fragments to reload coupons. It does nothing if that container does not hold a
        // NavHostFragment.
        activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment_container)
            ?.let { hostFragment ->
                (hostFragment as? NavHostFragment)?.childFragmentManager?.fragments?.forEach {
                    when (it) {
                        is CouponListBottomSheet -> { it.getCoupons() }
                    }
                }
            }
    }

    fun isFavourCommodity() {
        // The answer arrives through the isFavour observer. The user id is passed through even
        // when null.
        fViewModel.dbIsFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, displayId)
    }

    override fun openFeedbackBottomSheet(rewardCondition: String) {
        // Shows the sheet only when general info defines one for this reward condition, using the
        // condition as the fragment tag. mContext must be an AppCompatActivity, or the cast
        // throws.
        val bottomSheet = GeneralInfoManager.getGeneralInfo()?.bottomSheets?.get(rewardCondition)
        if (bottomSheet != null) {
            val bottomSheetFeedback = ItemPageFeedbackBottomSheetDialog().apply {
                arguments = bundleOf(
                    Pair("rewardCondition", rewardCondition),
                )
            }

            bottomSheetFeedback.showNow(
                (mContext as AppCompatActivity).supportFragmentManager,
                rewardCondition
            )
        }
    }

    private fun getCommodityId(): String {
        return ""
    }

    /**
     * Values used: 1 from the package row and "see more packages", 2 from the add-to-cart icon, 3
     * from the buy button. onSubmitBtnClick and the cartAddedCompleteInfo observer read them.
     */
    private var check = 0 // 商品是否勾選
    private var uncheckOthers = 0 // 其他商品是否要取消勾選
    /**
     * Builds a new sheet on each call at 85 percent screen height and passes it the current
     * package selection, this listener, attribution and sourceSkuId. showNow adds the sheet
     * synchronously under the packagesSelect string as its tag.
     */
    override fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String) {
        this.check = check
        this.uncheckOthers = uncheckOthers
        packagesSelectBottomSheetDialog = PackagesSelectBottomSheetDialog().apply {
            screenHeightScale = 0.85f
            arguments =
                bundleOf(Pair("check", check))
        }
        packagesSelectBottomSheetDialog?.setSelectedPackage(fViewModel.selectedPackageData.value)
        packagesSelectBottomSheetDialog?.setPackageSelectListener(this)
        packagesSelectBottomSheetDialog?.setAttribution(attribution)
        packagesSelectBottomSheetDialog?.setSourceSkuId(sourceSkuId)
        PreSelectTrackingManager.sendViewItemPackage(
            id = commodityData?.commodity?.tracking?.trackingId ?: "",
            sku = commodityData?.commodity?.displayId ?: "", ref = ref, source_site = commodityData?.commodity?.source_site ?: ""
        )
        packagesSelectBottomSheetDialog?.showNow((mContext as AppCompatActivity).supportFragmentManager, getString(string.packagesSelect))
    }

    override fun onSubmitBtnClick(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) {
        // Only AddToCart submissions are handled. The cart check flags stored when the sheet
        // opened are applied before the add call. Its result comes back through
        // cartAddedCompleteInfo.
        when (submitBtnAction) {
            is PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart -> {
                submitBtnAction.addToCartParameter.setCartCheckStatus(check, uncheckOthers)
                lifecycleScope.launch {
                    fViewModel.addToCart(submitBtnAction.addToCartParameter)
                }
            }

            else -> {}
        }
    }

    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData?) {
        // Keeps the sheet's last selection, so the next openPreSelectBottomSheet starts from it.
        fViewModel.selectedPackageData.value = selectedPackageData
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This switches on resultCode, not requestCode. 301 resumes the bottom-sheet flow that the
        // adult warning deferred, and 616 refreshes points only when isFromBuy123 is true.
        when (resultCode) {
            301 -> {
                determineBottomSheet(commodityData)
            }
            PointsWalletFragment.XPROJ_TO_WALLET_LOGIN -> {
                if (isFromBuy123) {
                    fViewModel.getUserPoints()
                }
            }
        }
    }

    override fun onResume() {
        // When isFromBuy123 is true, points are reloaded on every resume while logged in.
        // Logged-out users see the "看錢包" label instead of a number.
        super.onResume()
        if (isFromBuy123) {
            if (isLogin) {
                fViewModel.getUserPoints()
            } else {
                binding.actionbar.pointLayout.pointHeaderView.setPointValue("看錢包")
            }
        }
    }

    /**
     * Reselecting the current tab scrolls again, so tapping an active anchor jumps back to its
     * section.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelectScroll(tab)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabSelectScroll(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private fun onTabSelectScroll(tab: TabLayout.Tab?) {
        // Tab 1 jumps to PACKAGE, tab 2 to COMMODITY_SPECIFICATION, tab 3 to RATING, and any other
        // position, including null, smooth-scrolls to the top. The offset equals the anchor bar's
        // measured height, so the module's top lands just below that bar.
        when (tab?.position) {
            1 -> {
                gridLayoutManager?.scrollToPositionWithOffset(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE), binding.anchorsLayout.measuredHeight)
                ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Package")
            }
            2 -> {
                gridLayoutManager?.scrollToPositionWithOffset(
                    ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.COMMODITY_SPECIFICATION),
                    binding.anchorsLayout.measuredHeight
                )
                ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Specification")
            }
            3 -> {
                gridLayoutManager?.scrollToPositionWithOffset(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RATING), binding.anchorsLayout.measuredHeight)
                ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
            }
            else -> {
                binding.rvMain.smoothScrollToPosition(0)
                ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Item")
            }
        }
    }

    /**
     * 依收藏按鈕目前狀態新增或移除收藏
     */
    private fun setClickFavourViewAndUpdateDb() {
        // A tag of "un_click" means add. Any other tag, including an unset null one, means remove.
        // The icon itself changes later, in the success observers.
        if (binding.ivFavour.tag == "un_click") {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.addFavourCommodity(displayId)
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.removeFavourCommodity(displayId)
            }
        }
    }

    private fun setClickFavourView(xProjFavour: XProjFavour?) {
        // Only paints the favoured state. A null record leaves the icon and tag as they are.
        if (xProjFavour != null) {
            XLog.i(TAG, "click dbAddFavourCommodity")
            binding.ivFavour.background = ContextCompat.getDrawable(requireContext(), drawable.ic_click_favour)
            binding.ivFavour.tag = "click"
        }
    }

    private fun initFavourListLiveDataIfNecessary() {
        XLog.i(TAG, "initFavourListLiveDataIfNecessary, isLogin=${isLogin}")
        // Needs a logged-in, non-blank user id. Each favour-list response is processed on the main
        // dispatcher.
        if (isLogin) {
            ProjectXInitializedManager.xCookieManager?.uId?.let { userId ->
                if (userId.isNotBlank()) {
                    fViewModel.getFavourListLiveData(userId).observe(viewLifecycleOwner, { response ->
                        lifecycleScope.launch(Dispatchers.Main) {
                            response.processFavourList(this@ItemFragment)
                        }
                    })
                }
            }
        }
    }

    // 登入後補送登入前點擊的收藏動作
    private fun checkListCommodityFavor() {
        // Replays a grid favour tap made before login. The stored userId is overwritten with the
        // current uid, because the one recorded before login may be empty.
        fViewModel.pendingAddToFavourAction?.let { action: PendingActionDoAddToFavour ->
            ProjectXInitializedManager.xCookieManager?.uId?.also { uid ->
                if (uid.isNotBlank()) {
                    action.userId = uid
                    fViewModel.addListCommodityToFavour(
                        XProjFavour(
                        userId = action.userId,
                        commodityId = action.commodityId,
                        addTime = action.addTime),
                        action.doAddFavor
                    )
                    ItemTrackingManager.sendClickGridItemToFavorite(
                        action.commodityItem,
                        action.position
                    )
                }
            }
        }
    }

    override fun onLikeReviewClickedButNotLoginYet(action: PendingActionsDoReviewLike) {
        // Stored in the view model so the isLoginLiveData observer can replay it after login.
        fViewModel.reviewLikeAction = action
    }

    override fun onLikeReviewButtonClicked(action: PendingActionsDoReviewLike) {
        fViewModel.setLikeOrUnlikeReview(action)
    }

    override fun onFavorClicked(recommendCommodity: BaseListCommodityData?, isAdd: Boolean, position: Int) {
        // Grid items without a displayId are ignored. Logged-in taps send add or remove tracking
        // and then write through addListCommodityToFavour with isAdd. Logged-out taps are saved as
        // a pending action and the login page opens with request code 520.
        val displayId = recommendCommodity?.displayId
        if (null != displayId) {
            if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                if (isAdd) {
                    ItemTrackingManager.sendClickGridItemToFavorite(
                        recommendCommodity,
                        position
                    )
                    FirebaseEventManager.sendFirebaseClickToFavoriteForListCommodity(recommendCommodity)
                } else {
                    ItemTrackingManager.sendClickGridItemToDisfavor(
                        recommendCommodity,
                        position
                    )
                }
                fViewModel.addListCommodityToFavour(
                    XProjFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                        commodityId = displayId,
                        addTime = System.currentTimeMillis().toString()
                    ),
                    isAdd
                )
            } else {
                // 登入前紀錄收藏或取消收藏的動作
                fViewModel.onAddToFavourClickedButNotLoginYet(
                    PendingActionDoAddToFavour(
                        userId = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                        commodityId = displayId,
                        addTime = System.currentTimeMillis().toString(),
                        doAddFavor = isAdd,
                        commodityItem = recommendCommodity,
                        position = position
                    )
                )
                DeeplinkHandler.openLoginPage(context, 520)
            }
        }
    }

    fun onLoginSuccessAfterLikeReviewClicked(isLoginSuccess: Boolean) {
        // Forwards the login result to isLoginLiveData, whose observer replays the pending favour
        // and review-like actions.
        XLog.d(TAG, "onLoginSuccessAfterLikeReviewClicked, isLogin=${isLoginSuccess}")
        fViewModel.setIsLoginLiveData(isLoginSuccess)
    }

    override fun onItemViewAction(itemViewAction: ItemViewAction) {
        // The comparison-report action is handled before the when block. Every other action type
        // is dispatched below, and unknown types do nothing.
        XLog.i("NextToQuestionPage", "onItemViewAction itemViewAction=${itemViewAction}")
        if (itemViewAction is ItemViewAction.OpenComparisonCheapReportWebView) {
            // The comparison-report link format differs by app side: "site/url/" when
            // isFromBuy123 is true, a "web/link/?url=" query otherwise.
            var deeplinkPrefix = if (isFromBuy123) {
                Utils.getDeeplinkPrefix(requireContext()) + "site/url/" + itemViewAction.url
            } else {
                Utils.getDeeplinkPrefix(requireContext()) + "web/link/?url=" + itemViewAction.url
            }
            // Report links get attribution and sourceSkuId like every other outgoing deeplink.
            val deeplink =
                DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(deeplinkPrefix, attribution, sourceSkuId)
            DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_comparisonReport_feedback")
        } else {
            when (itemViewAction) {
                is ItemViewAction.DiscountItemClick -> {
                    // Opens the coupon list at page 0 for this commodity, forwarding the
                    // packagesHighlight apiParam. PackagePointDiscountItemClick opens the same
                    // destination with the same arguments.
                    XLog.i(TAG, "DiscountItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
                    findNavController().navigate(
                        R.id.action_global_couponListBottomSheet,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId),
                            Pair("page", 0),
                            Pair("apiParam", loginCouponStatus?.packagesHighlight?.cta?.apiParam)
                        )
                    )
                    XLog.i(TAG, "DiscountItemClick")
                }
                is ItemViewAction.ShipmentItemClick -> {
                    XLog.i(TAG, "ShipmentItemClick")
                    // Shipment and shipping info sheets are hosted by childFragmentManager at 60
                    // percent height, unlike the nav-graph sheets opened through
                    // findNavController.
                    val sheet = ItemShipmentAndDistributionBottomSheetDialog().apply {
                        screenHeightScale = 0.6f
                        arguments = bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId),
                            Pair("source_site", commodityData?.commodity?.source_site),
                            Pair("dataSource", commodityData?.commodity?.dataSource)
                        )
                    }
                    childFragmentManager.let {
                        sheet.showNow(it, "ItemShippingAndDistributionBottomSheetDialog")
                    }
                    ItemTrackingManager.sendClickShipmentInfo()
                }
                is ItemViewAction.ShippingItemClick -> {
                    XLog.i(TAG, "ShippingItemClick")
                    val sheet = ItemShipppingInfoBottomSheetDialog().apply {
                        screenHeightScale = 0.6f
                        arguments = bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId)
                        )
                    }
                    childFragmentManager.let {
                        sheet.showNow(it, "ItemShipmentInfoBottomSheetDialog")
                    }
                    ItemTrackingManager.sendClickShipmentFee()
                }
                is ItemViewAction.PaymentItemClick -> {
                    XLog.i(TAG, "PaymentItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
                    findNavController().navigate(
                        R.id.action_global_paymentBottomSheetDialog,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId)
                        )
                    )
                    ItemTrackingManager.sendClickPaymentInfo()
                }
                is ItemViewAction.GuaranteeItemClick -> {
                    XLog.i(TAG, "GuaranteeItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
                    findNavController().navigate(
                        R.id.action_global_relatedGuaranteeBottomSheetDialog,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId)
                        )
                    )
                    ItemTrackingManager.sendClickGuarantee()
                }
                is ItemViewAction.ExtraBannerItemClick -> {
                    XLog.i(TAG, "ExtraBannerItemClick findNavController().currentDestination: ${findNavController().currentDestination}")
                    findNavController().navigate(
                        R.id.action_global_extraBannerBottomSheetDialog,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId)
                        )
                    )
                    ItemTrackingManager.sendClickExtraBanner()
                }
                is ItemViewAction.RewardItemClick -> {
                    // Rewards and events share one destination. Only the "type" argument,
                    // "rewards" or "events", tells them apart.
                    findNavController().navigate(
                        R.id.action_global_relatedEventBottomSheetDialog,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId),
                            Pair("type", "rewards")
                        )
                    )
                    ItemTrackingManager.sendClickRewards()
                    XLog.i(TAG, "RewardItemClick")
                }
                is ItemViewAction.ReviewItemClick -> { // 點完直接跳到評價
                    // Same jump as tab 3: the rating module scrolled to just below the anchor bar.
                    gridLayoutManager?.scrollToPositionWithOffset(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RATING), binding.anchorsLayout.measuredHeight)
                    ItemTrackingManager.sendClickItemAnchor("a_item_anchor_Rating")
                }
                is ItemViewAction.EventItemClick -> {
                    findNavController().navigate(
                        R.id.action_global_relatedEventBottomSheetDialog,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId),
                            Pair("type", "events")
                        )
                    )
                    ItemTrackingManager.sendClickEvents()
                    XLog.i(TAG, "EventItemClick")
                }
                is ItemViewAction.PackagePointDiscountItemClick -> { // 點完優惠項目則開啟優惠券列表 BottomSheet
                    ItemTrackingManager.sendClickPackagePriceHighlight()
                    findNavController().navigate(
                        R.id.action_global_couponListBottomSheet,
                        bundleOf(
                            Pair("displayId", commodityData?.commodity?.displayId),
                            Pair("page", 0),
                            Pair("apiParam", loginCouponStatus?.packagesHighlight?.cta?.apiParam)
                        )
                    )
                }

                is ItemViewAction.BreadcrumbClick -> {
                    // breadcrumbPositions holds "section,item". For "1,2", section 1 of the
                    // breadcrumbs is taken, and then category 2 within it. Missing parts become
                    // "", and the early return fires only when both parts are blank.
                    val sectionIndex = itemViewAction.breadcrumbPositions.split(",")
                    val breadcrumbSectionIndex = sectionIndex.getOrNull(0) ?: ""
                    val breadcrumbItemIndex = sectionIndex.getOrNull(1) ?: ""
                    if (breadcrumbSectionIndex.isBlank() && !isNumeric(breadcrumbSectionIndex) && breadcrumbItemIndex.isBlank() && !isNumeric(breadcrumbItemIndex)) return

                    val breadcrumbs =
                        commodityData?.commodity?.categories?.breadcrumbs?.getOrNull(breadcrumbSectionIndex.toInt())
                    val category = breadcrumbs?.getOrNull(breadcrumbItemIndex.toInt())
                    val pconeCategoryId = category?.id
                    // getBreadcrumbId receives the item index, not an id. For "1,0" it returns
                    // "1". For "1,2" it returns the id of the last breadcrumb in section 1. The
                    // tracking ref for "1,2" is "a_item_breadCrumb_1_2".
                    val breadcrumbId = getBreadcrumbId(breadcrumbItemIndex, breadcrumbs)
                    // The category id comes from getBreadcrumbId when isFromBuy123 is true.
                    // Otherwise it is the clicked category's own id, and empty when that id is
                    // missing.
                    val id = if (ProjectXInitializedManager.isFromBuy123()) {
                        breadcrumbId
                    } else {
                        pconeCategoryId ?: ""
                    }

                    ProjectXInitializedManager.projectXActionListener?.nextToCategory(
                        requireContext(), id, "a_item_breadCrumb_${breadcrumbSectionIndex}_$breadcrumbItemIndex"
                    )
                }
                is ItemViewAction.TagClick -> {
                    // An index outside tags, or a null tagPosition, searches with an empty
                    // keyword.
                    val tag = itemViewAction.tagPosition?.let {
                        commodityData?.commodity?.tags?.getOrNull(it)
                    } ?: ""
                    XLog.i(TAG, "TagClick: ${itemViewAction.tagPosition}, tag: $tag")
                    goToSearchResultPage(keyword = tag, dejavuRef = "a_item_tag")
                }
                is ItemViewAction.NewProductTagClick -> {
                    XLog.i(TAG, "NewProductTagClick, displayId=${itemViewAction.displayId}, newProductTagKey=${itemViewAction.newProductTagKey}, sectionIndex=${itemViewAction.sectionIndex}, index=${itemViewAction.index}, newProductTagOptionText=${itemViewAction.newProductTagOptionText}")
                    // Both the key and the option text are required. The same pair goes into the
                    // tracking key-value list and into the search deeplink's query as key=value.
                    if (itemViewAction.newProductTagKey.isNullOrBlank()) return
                    if (itemViewAction.newProductTagOptionText.isNullOrBlank()) return

                    val keyValues = arrayListOf(
                        arrayMapOf<String, String?>(
                            Pair("key", itemViewAction.newProductTagKey),
                            Pair("value", itemViewAction.newProductTagOptionText)
                        )
                    )

                    val ref = "a_item_newProductTag_${itemViewAction.sectionIndex}_${itemViewAction.index}"
                    ItemTrackingManager.sendClickNewProductTag(itemViewAction.displayId, ref, keyValues)

                    val link = "pcone://search?${itemViewAction.newProductTagKey}=${itemViewAction.newProductTagOptionText}"
                    val deeplink =
                        DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(link, attribution, sourceSkuId)
                    DeeplinkHandler.goHandleDeeplink(mContext, deeplink, ref)
                }

                is ItemViewAction.MerchantClick -> {
                    if (!ProjectXInitializedManager.isFromBuy123()) {
                        // Store and Q&A links open only when isFromBuy123 is false and the
                        // merchant displayId is present.
                        if (!commodityData?.commodity?.merchant?.displayId.isNullOrBlank()) {
                            val link = "pcone://store/${commodityData?.commodity?.merchant?.displayId}"
                            val deeplink =
                                DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(link, attribution, sourceSkuId)
                            DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_store")
                        }
                    }
                }
                is ItemViewAction.ScrollToPackageInfo -> {
                    gridLayoutManager?.scrollToPositionWithOffset(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE), binding.anchorsLayout.measuredHeight)
                }
                is ItemViewAction.NextToQuestionPage -> {
                    if (!ProjectXInitializedManager.isFromBuy123()) {
                        // Uses the same merchant displayId check as MerchantClick, but the link
                        // carries the commodity's displayId.
                        if (!commodityData?.commodity?.merchant?.displayId.isNullOrBlank()) {
                            val link =
                                "pcone://product/qalist/${commodityData?.commodity?.displayId}"
                            XLog.i(TAG, "NextToQuestionPage deeplink: $link")
                            val deeplink =
                                DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(link, attribution, sourceSkuId)
                            DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_QAList")
                        }
                    }
                }
                is ItemViewAction.ActivityBannerClick -> {
                    val deeplink =
                        DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(itemViewAction.link, attribution, sourceSkuId)
                    // The tracking ref ends with the banner's position.
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_camapignBanner_" + itemViewAction.position)
                }
                is ItemViewAction.StoreBannerClick -> {
                    val deeplink =
                        DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(itemViewAction.link, attribution, sourceSkuId)
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, "a_item_campaignBannerStore")
                }
                is ItemViewAction.PackageClick -> {
                    // Uses the same stock checks as the add-to-cart icon. A sold-out package
                    // clears the selection, so the sheet opens with nothing chosen. Otherwise the
                    // tapped package id is preselected, and the sheet opens with check set to 1.
                    if (commodityData?.commodity?.soldout == true || commodityData?.commodity?.isExpired() == true) {
                        fViewModel.showToast("抱歉！所有方案已售完！")
                    } else if (commodityData?.commodity?.soldout == false && commodityData?.commodity?.isCountDownSale() == true) {
                        fViewModel.showToast("再等一下！此商品尚未開賣！")
                    } else {
                        if (itemViewAction.commodityPackage.soldout == true || commodityData?.commodity?.isExpired() == true) {
                            fViewModel.selectedPackageData.value = null
                        } else {
                            fViewModel.selectedPackageData.value =
                                SelectedPackageData(
                                    itemViewAction.commodityPackage.id,
                                    1,
                                    null,
                                    commodityData
                                )
                        }
                        openPreSelectBottomSheet(1, 1, "a_item_packageBuy")
                    }
                }
                is ItemViewAction.CommodityCampaignDiscountClick -> {
                    // Opens the package sheet with the current selection left as it is.
                    openPreSelectBottomSheet(1, 1, "a_item_SeeMorePackage")
                }
                is ItemViewAction.RecommendItemClick -> {
                    val deeplink =
                        DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(itemViewAction.url, attribution, sourceSkuId)
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, itemViewAction.dejavuRef)
                }
                is ItemViewAction.StoreClick -> {
                    val deeplink =
                        DeeplinkHandler.addAttributionAndSourceSkuIdToActionLink(itemViewAction.link, attribution, sourceSkuId)
                    DeeplinkHandler.goHandleDeeplink(requireContext(), deeplink, itemViewAction.dejavuRef)
                }
                else -> {
                }
            }
        }
    }

    private fun goToSearchInputPage(dejavuRef: String = "") {
        startActivity(
            Intent(
                context,
                XAutoCompleteActivity::class.java
            ).apply {
                // Passes the tracking ref as the "dejavu_ref" extra.
                putExtra("dejavu_ref", dejavuRef)
            }
        )
    }

    private fun getAttribution(): String {
        // A missing or blank "attribution" argument gives "". getSourceSkuId and getDisplayId
        // follow the same rule for their keys.
        arguments?.getString("attribution")?.let {
            if (it.isNotBlank()) {
                return it
            }
        }
        return ""
    }

    private fun getSourceSkuId(): String {
        arguments?.getString("source_sku_id")?.let {
            if (it.isNotBlank()) {
                return it
            }
        }
        return ""
    }

    private fun getDisplayId(): String {
        arguments?.getString("displayId")?.let {
            if (it.isNotBlank()) {
                return it
            }
        }
        return ""
    }

    /**
     * breadcrumbId 為 "0" 或沒有分類時回傳 "1"，否則取分類最後一項的 id
     */
    private fun getBreadcrumbId(breadcrumbId: String?, category: List<CommodityBreadcrumb>?) = when {
        breadcrumbId == "0" -> "1"
        // An empty list gives getOrNull(-1), which is null, so the result is "1" as well.
        category != null -> category.getOrNull(category.size - 1)?.id ?: "1"
        else -> "1"
    }

    private fun showNoRebateWording(content: String) {
        // Plain alert titled "回饋說明" with a single button that only dismisses it.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("回饋說明")
            .setMessage(content)
            .setPositiveButton("我知道了") { dialog, which ->
                dialog.dismiss()
            }
            .create()
        alertDialog.show()
    }

    private fun showNoRebateWordingIfNeeded() {
        val projectX = ProjectXInitializedManager
        // The affiliate cookie is "affiliateid" when isFromBuy123 is true and "aid" otherwise. A
        // no-rebate dialog appears when the cookie's value equals a key of
        // affiliatesNoRebateWordings. Map keys are unique, so at most one dialog opens per call.
        val aid = if (projectX.isFromBuy123()) {
            projectX.xCookieManager?.getSpecificCookie("affiliateid")
        } else {
            projectX.xCookieManager?.getSpecificCookie("aid")
        }
        val noRebateAids = commodityData?.commodity?.affiliatesNoRebateWordings?.keys ?: setOf<String>()
        if (aid != null && noRebateAids.isNotEmpty()) {
            noRebateAids.forEach {
                if (aid.value == it) {
                    val content = commodityData?.commodity?.affiliatesNoRebateWordings?.get(it) ?: ""
                    showNoRebateWording(content)
                }
            }
        }
    }

    private fun goToSearchResultPage(keyword: String = "", dejavuRef: String = "") {
        // Both extras are always sent, and an empty keyword opens the result page without a search
        // term.
        startActivity(
            Intent(
                context,
                XProjSearchActivity::class.java
            ).apply {
                putExtra("dejavu_ref", dejavuRef)
                putExtra("keyword_for_search", keyword)
            }
        )
    }

    private fun nextToLogin(requestCode: Int) {
        // The request code is passed through to the login page unchanged.
        DeeplinkHandler.openLoginPage(requireContext(), requestCode)
    }

    // View Tracking
    fun sendViewItem(ref: String) {
        // Reads the item from the view model rather than the field, and sends nothing if no item
        // has loaded. Attribution and sourceSkuId go with both view events.
        fViewModel.itemInfo.value?.let {
            ItemTrackingManager.sendViewItem(it, ref, attribution, sourceSkuId)
            FirebaseEventManager.sendFirebaseViewItem(it, attribution, sourceSkuId)
        }
    }

    private fun updateGridRecommends(recommendsGrid: List<RecommendsGrid>?) {
        // Grid recommendations are collected in a lifecycle-bound coroutine. A null list is
        // skipped.
        lifecycleScope.launch {
            recommendsGrid?.let { collectGridRecommends(it, this@ItemFragment) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads promotions each time the page becomes visible again, only while logged in and
        // after an item has loaded.
        if (isLogin) {
            fViewModel.itemInfo.value?.let {
                var displayId = it.commodity?.displayId ?: ""
                fViewModel.getItemPromotions(displayId)
            }
        }
    }

    // 成人商品與 discount_campaign 商品不加入瀏覽紀錄
    private fun addBrowseHistory(data: CommodityData?) {
        // The history entry is keyed by the argument displayId, not by the commodity's own
        // displayId.
        if (data != null && data.commodity?.adult != true && data.commodity?.campaign?.type != "discount_campaign")
            fViewModel.dbAddBrowseHistory(displayId, data)
    }
}

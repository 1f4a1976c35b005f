/*
 * Runs the app's home screen: a pull-to-refresh RecyclerView that stacks MainAdapter's homepage
 * modules above PersonalizedItemAdapter's recommendation grid inside one ConcatAdapter, with a
 * search bar holding cart, notification and point shortcuts, and a floating event layer on top.
 * onCreateView builds the UI, registers observers on XMainViewModel LiveData and then asks the
 * view model to fetch the modules, and most observers just copy their result into an adapter
 * property or a header view. Clicks from the adapters come back through onHomepageViewAction and
 * mostly end in DeeplinkHandler with a tracking ref string. Once the view exists, a chain of
 * prompts runs in order: app version check, new-member dialog, then a throttled request to enable
 * notifications. Login-dependent state (recently viewed, points, favourites, a favourite tap made
 * while logged out) is reconciled in onResume and through the public after-login methods, which
 * the host calls.
 */
package com.dradadex.projectx.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitApiHelper
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.AppVersionListener
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.CheckAppVersionListener
import com.dradadex.projectx.base.CheckNewMemberListener
import com.dradadex.projectx.base.NewMemberListener
import com.dradadex.projectx.databinding.FragmentXMainBinding
import com.dradadex.projectx.model.ActionModel
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.tracking.EnablePushAlertTrackingManager
import com.dradadex.projectx.tracking.HomepageTrackingManager
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.ProjectXInitializedManager.isFromBuy123
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.init
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.EventFloatingLayout
import com.dradadex.projectx.widget.GrayBarLayout
import com.dradadex.projectx.widget.PageEventView
import com.simform.refresh.SSPullToRefreshLayout
import java.util.Date
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home fragment; it is also the HomeViewActionListener handed to both adapters, so every module
 * click is routed back here.
 */
class XMainFragment : BaseFragment<BaseActivity<*>, XMainViewModel, FragmentXMainBinding>(),
    HomeViewActionListener {

    /**
     * The view model is built by its own factory so it can be given the favourites repository from
     * PersistentDbRepository.
     */
    override val fViewModel: XMainViewModel by viewModels {
        XMainViewModel.XMainViewModelFactory(PersistentDbRepository.favourRepo)
    }


    private val TAG = XMainFragment::class.java.simpleName
    /**
     * Set in onCreateView before any init call; observers and click handlers read it, so nothing
     * here may run before the view is inflated.
     */
    lateinit var binding: FragmentXMainBinding
    /**
     * Homepage module adapter; created in initUI, which must run before initObserver because every
     * module observer writes into it.
     */
    private lateinit var adapter: MainAdapter
    /**
     * Recommendation grid appended after the homepage modules in the same ConcatAdapter, so its
     * global positions begin at adapter.itemCount.
     */
    lateinit var personalizedItemAdapter: PersonalizedItemAdapter
    /**
     * Two-column grid shared by the span-size lookup, the scroll listener and the recommendation
     * tracking call.
     */
    lateinit var layoutManager: GridLayoutManager
    /**
     * Both listeners come from the host activity in onAttach and stay null when it does not
     * implement them, in which case the prompt chain silently stops.
     */
    private var checkAppVersionListener: CheckAppVersionListener? = null
    private var checkNewMemberListener: CheckNewMemberListener? = null
    /**
     * Filled by the daily sale observer with at most two products and serialised by sendViewMain;
     * null until the first non-empty daily sale arrives.
     */
    private var dailySaleProductsTracking: List<Map<String, Any>>? = null
    /**
     * Remembers the favourites LiveData observed by setFavorAfterLogin so a second call can remove
     * the earlier observer before adding a new one.
     */
    private var favourLiveDataAfterLogin: LiveData<*>? = null
    /**
     * Read by the review-list observer and by showTextDialog for the text announcement; nothing in
     * this class assigns it, so it stays null unless set from outside.
     */
    var initializationPageData: InitializationPageData? = null

    /**
     * First link of the startup prompt chain: only when the activity reports no app update is
     * needed does it go on to the new-member check.
     */
    private fun checkCoverFlow() {
        checkAppVersionListener?.checkAppVersion(object : AppVersionListener {
            override fun shouldUpdateApp(shouldUpdate: Boolean) {
                XLog.i(TAG, "shouldUpdateApp: $shouldUpdate")
                // When an update is required the chain ends here, so neither the new-member dialog
                // nor the notification prompt appears in that session.
                if (shouldUpdate) return
                // Deferred until the fragment is resumed, so a result delivered while another
                // screen is on top waits instead of prompting in the background.
                lifecycleScope.launchWhenResumed {
                    checkNewMember()
                }
            }
        })
    }

    /**
     * Second link of the chain; public so the host can restart it. It asks the activity whether a
     * new-member dialog is showing and prompts for notifications only if it is not.
     */
    fun checkNewMember() {
        checkNewMemberListener?.checkNewMember(object : NewMemberListener {
            override fun shouldShowNewMemberDialog(isShow: Boolean) {
                XLog.i(TAG, "checkNewMember, shouldShowNewMemberDialog: $isShow")
                lifecycleScope.launchWhenResumed {
                    // Showing the new-member dialog and the notification prompt together is
                    // avoided: the push check runs only when no new-member dialog is shown.
                    if (!isShow) checkPushEnable()
                }
            }
        })
    }

    /**
     * Starts every homepage request on the view model; results arrive asynchronously through the
     * LiveData observed in initObserver, so observers must already be registered when this runs.
     * Swipe refresh calls it again to reload everything.
     */
    private fun initGetData() {
        fViewModel.getHomepageData()
        fViewModel.getNewProductData()   // 新上架
        fViewModel.getHotSearchData()    // 熱門搜尋
        fViewModel.getFlashSaleLimitDataBuy123Only()    // 限時殺限定
        fViewModel.getFlashSaleNormalDataBuy123Only()   // 限時殺一般
        fViewModel.getCurationThemesData()
        fViewModel.getLightWeightThemesData()
        fViewModel.getHotCategoryDataPconeOnly()  // 熱門分類
        fViewModel.getPremiumMerchantPconeOnly()  // 嚴選店家
        fViewModel.getPremiumCommodityDataPconeOnly()  // 嚴選商品
    }


    /**
     * Binds each view model stream to the UI with viewLifecycleOwner, so the observers are removed
     * when the view is destroyed and re-added on the next onCreateView.
     */
    private fun initObserver() {
        // Cart badge: a count above zero shows the number, a null or zero count hides the label
        // although its text is still updated.
        fViewModel.getCartItemsCount().observe(viewLifecycleOwner, Observer { shopCartItemsCountInfo ->
            if ((shopCartItemsCountInfo.validItemsCount ?: 0) > 0) {
                binding.rowXSearchBar.iconCartLayout.cartItemAmountTxt.visibility = View.VISIBLE
            } else {
                binding.rowXSearchBar.iconCartLayout.cartItemAmountTxt.visibility = View.GONE
            }
            binding.rowXSearchBar.iconCartLayout.cartItemAmountTxt.text = shopCartItemsCountInfo.validItemsCount.toString()
        })


        fViewModel.mainBanner.observe(viewLifecycleOwner, Observer { mainBanner ->
            adapter.topBanner = mainBanner?.items
        })

        // Points promotion: once the promotion block is known, the member's own points are
        // fetched, but only for a logged-in user.
        fViewModel.points.observe(viewLifecycleOwner, Observer { pointsPromote ->
            if (pointsPromote != null) {
                adapter.pointsPromote = pointsPromote
                XLog.e(TAG, "fViewModel.points.observe getUserPoints")
                if (isLogin) {
                    fViewModel.getUserPoints()
                }
            }
        })

        // The user's points go into the adapter only after a promotion exists to show them in,
        // while the search bar point header is updated on every emission, including null.
        fViewModel.userPoints.observe(viewLifecycleOwner, Observer { userPoints ->
            if (adapter.pointsPromote != null) {
                adapter.userPoints = userPoints
            }
            binding.rowXSearchBar.pointLayout.pointHeaderView.setPointValue(userPoints?.points)
        })

        fViewModel.smallBanner.observe(viewLifecycleOwner, Observer { smallBanner ->
            adapter.smallBanner = smallBanner?.items
        })

        fViewModel.bannerTwo.observe(viewLifecycleOwner, Observer { bannerTwo ->
            adapter.bannerTwo = bannerTwo?.items
        })

        // Besides feeding the adapter, a non-empty daily sale list triggers the home page view
        // tracking, so that event fires again whenever the list is re-emitted, for example after a
        // pull to refresh.
        fViewModel.dailySale.observe(viewLifecycleOwner, Observer { dailySale ->
            adapter.dailySale = dailySale?.items

            dailySale?.let {
                val items = dailySale.items
                if (items?.isNotEmpty() == true) {
                    val limitNum = 2
                    // Only the first two products are tracked: a list of five items gives a
                    // two-entry tracking list, a list of one gives one entry.
                    dailySaleProductsTracking = getDailySaleTracking(items.take(limitNum))
                    // The "ref" fragment argument is forwarded only when it holds non-blank text;
                    // a missing or blank value is sent as null, which sendViewMain turns into an
                    // empty ref.
                    sendViewMain(if (arguments?.getString("ref")?.isNotBlank() == true) arguments?.getString("ref") else null)
                }
            }
        })

        fViewModel.areaKiller.observe(viewLifecycleOwner, Observer { areaKiller ->
            adapter.areaKiller = areaKiller?.items
        })

        fViewModel.flashSaleLimit.observe(viewLifecycleOwner, Observer { flashSaleLimitGroupsModel ->
            adapter.flashSaleLimit = flashSaleLimitGroupsModel
        })

        fViewModel.flashSaleNormal.observe(viewLifecycleOwner, Observer { flashSaleNormalGroupsModel ->
            adapter.flashSaleNormal = flashSaleNormalGroupsModel
        })

        fViewModel.recentlyViewed.observe(viewLifecycleOwner, Observer { recentlyViewed ->
            adapter.recentlyViewed = recentlyViewed
        })

        fViewModel.curationThemes.observe(viewLifecycleOwner, Observer { curationThemes ->
            adapter.curationThemes = curationThemes
        })

        fViewModel.lightWeightThemes.observe(viewLifecycleOwner, Observer { lightWeightThemes ->
            adapter.lightWeightThemes = lightWeightThemes
        })

        fViewModel.newProducts.observe(viewLifecycleOwner, Observer { newProduct ->
            adapter.newProductsData = newProduct
        })

        fViewModel.hotEvents.observe(viewLifecycleOwner, Observer { events ->
            adapter.hotEvents = events?.items
        })

        fViewModel.hotSearch.observe(viewLifecycleOwner, Observer { hotSearch ->
            adapter.hotSearches = hotSearch?.hotSearchData
        })

        fViewModel.premiumCommodities.observe(viewLifecycleOwner, Observer { premiumCommodities ->

            adapter.premiumCommodityModuleData = premiumCommodities

        })

        fViewModel.hotCategory.observe(viewLifecycleOwner, Observer { hotCategory ->
            adapter.categoryModuleData = hotCategory
        })

        fViewModel.premiumMerchantLiveData.observe(viewLifecycleOwner, Observer { premiumMerchant ->
            adapter.premiumMerchantModuleData = premiumMerchant
        })

        // The scroll flag drives a refresh of the recommendation list; it is set by the first
        // scroll gesture and by pull to refresh.
        fViewModel.isStartScrolling.observe(viewLifecycleOwner, Observer { isStartScrolling ->
            XLog.e(TAG, "isStartScrolling")
            if (isStartScrolling == true) {
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        // The coroutine may resume after the fragment is removed, so the refresh
                        // only runs while it is still added and not detached.
                        if (isAdded && !isDetached) {
                            personalizedItemAdapter.refresh()
                        }
                    }
                }
            }
        })

        // Review list result decides the cover dialog: products waiting for a rating open the
        // rating popup, otherwise the text announcement may show instead.
        fViewModel.reviewListInfo.observe(viewLifecycleOwner, Observer { reviewListInfo ->
            if (!reviewListInfo.commodities.isNullOrEmpty()) {
                XLog.i(TAG, "showRattingDialog: ")
                showRatingDialog()
            } else {
                // The "coverTextDisplayId" key is the same one showTextDialog writes after
                // showing, which lets the view model decide whether this announcement was already
                // shown.
                if (!fViewModel.isShowCoverDialog(initializationPageData?.textAlert, "coverTextDisplayId")) return@Observer
                XLog.i(TAG, "showTextDialog: ")
                showTextDialog(requireContext())
            }
        })

        fViewModel.badgeNum.observe(viewLifecycleOwner, Observer { badgeNum ->
            if (badgeNum != null) {
                // A count of zero hides the notification badge, any other value shows it.
                binding.rowXSearchBar.notificationLayout.notificationBadgeNumTxt.visibility = if (badgeNum == 0) View.GONE else View.VISIBLE
                // Counts are capped for display: 150 shows as "99+", 99 shows as "99".
                binding.rowXSearchBar.notificationLayout.notificationBadgeNumTxt.text = if (badgeNum > 99) "99+" else badgeNum.toString()
            }
        })

        // Any homepage data callback, success or not, stops the pull-to-refresh spinner.
        fViewModel.homepageDataCallback.observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.setRefreshing(false)
        })
    }

    /**
     * Configures pull to refresh; the flag is reset first so the next scroll or refresh is seen as
     * a fresh start.
     */
    private fun setSwipeRefresh() {
        fViewModel.isStartScrolling.value = false
        binding.swipeRefreshLayout.init(true).setOnRefreshListener(object : SSPullToRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // 重新下載所有首頁相關api
                initGetData()
                // Recently viewed items are not part of initGetData, so a refresh has to request
                // them separately.
                fViewModel.getRecentlyViewedData()
                // Setting the flag to true here makes the isStartScrolling observer refresh the
                // recommendation adapter along with the homepage modules.
                fViewModel.isStartScrolling.value = true
                // The logged-in point title is rebuilt from the cached initialization page data;
                // if that data has no points the adapter gets null.
                adapter.pointsAfterLogin = pagePoint(fViewModel.initializationPageLiveData.value?.points)

                // On the test host a message naming the host is posted after each refresh so
                // testers can see which server they are on.
                if (RetrofitManager.isTest()) fViewModel.alertMessage.postValue("你正在測試站 host = ${RetrofitManager.interceptor.host}")
            }
        })
    }

    /**
     * Builds the search bar, wires its shortcuts, assembles the RecyclerView with both adapters,
     * decoration and scroll tracking, and starts favourite syncing for a logged-in user.
     */
    private fun initUI() {
        binding.rowXSearchBar.searchBarIcSearch.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_buy123))

        binding.rowXSearchBar.searchBarFrame.setBackgroundDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.bg_radius_8_color_fffaf5))
        binding.rowXSearchBar.searchBarText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_orange_ff8933))

        // The placeholder from the general info keywords is used when it has non-blank text,
        // otherwise the default search hint string.
        binding.rowXSearchBar.searchBarText.text = if (GeneralInfoManager.getGeneralInfo()?.keywords?.placeHolder?.isNotBlank() == true) GeneralInfoManager.getGeneralInfo()?.keywords?.placeHolder else getString(R.string.xproj_search_input_page_search_it)

        // onSingleClick is bound to lifecycleScope, so each shortcut below runs in the fragment's
        // scope and drops rapid repeated taps.
        binding.rowXSearchBar.searchBarFrame.onSingleClick(lifecycleScope) {
            val intent = Intent(requireContext(), XProjSearchActivity::class.java)
            IntentUtils.intentToSearchAutoSuggestForResult(requireActivity(), intent, "a_main_searchBar", "")
        }

        binding.rowXSearchBar.iconCartLayout.root.onSingleClick(lifecycleScope) {
            IntentUtils.intentToCartForResult(requireActivity(), ref = "a_main_cart")
        }

        binding.rowXSearchBar.notificationLayout.iconNotificationLayout.onSingleClick(lifecycleScope) {
            XLog.e(TAG, "notification getAlertUrl: ${RetrofitApiHelper.getAlertUrl()}")
            DeeplinkHandler.goHandleDeeplink(mContext, RetrofitApiHelper.getAlertUrl(), "a_main_notification")
        }

        binding.rowXSearchBar.pointLayout.root.onSingleClick(lifecycleScope) {
            XLog.e(TAG, "on point page click")
            IntentUtils.intentToPointDetailForResult(this@XMainFragment, "a_main_points", DeeplinkHandler.getProjectXDeeplink() + RetrofitApiHelper.apiUrl4Buy123(Constants.API_BUY123_ACCOUNT_OVERVIEW_HTML))
        }


        // Homepage modules come first and recommendations second in the ConcatAdapter; the span
        // lookup and tracking calls rely on this order when they use adapter.itemCount as the
        // boundary.
        adapter = MainAdapter(lifecycleScope, this)
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(adapter)
        personalizedItemAdapter = PersonalizedItemAdapter(lifecycleScope, this)
        concatAdapter.addAdapter(personalizedItemAdapter)

        // Two spans per row: homepage modules take both spans and recommendation cards take one,
        // as decided by setSpanSizeLookUp.
        layoutManager = GridLayoutManager(requireContext(), 2)
        setSpanSizeLookUp(layoutManager)
        binding.xMainRv.layoutManager = layoutManager
        binding.xMainRv.adapter = concatAdapter

        // The decoration is given the homepage item count at creation time, so it does not follow
        // later changes to that count.
        val decoration = HomeGridItemDecoration(adapter.itemCount)
        // Any decoration already on the list is removed first so rebuilding the view does not
        // stack a second one.
        if (binding.xMainRv.itemDecorationCount > 0) {
            binding.xMainRv.removeItemDecorationAt(0)
        }
        binding.xMainRv.addItemDecoration(decoration)

        binding.xMainRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change reports recommendation impressions, passing the
                // homepage item count so positions can be mapped into the recommendation adapter.
                personalizedItemAdapter.sendViewRecommend(true, null, "main", "", newState, adapter.itemCount, layoutManager)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // Only flag the first scroll so observers are not triggered repeatedly
                    fViewModel.isStartScrolling.takeIf { it.value != true }?.value = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // After each scroll step, every visible AbstractHomeView receives the fraction of
                // its height that is on screen.
                lifecycleScope.launch(Dispatchers.Main) {
                    val startPosition = layoutManager.findFirstVisibleItemPosition()
                    val endPosition = layoutManager.findLastVisibleItemPosition()
                    // NO_POSITION means nothing is laid out yet, so there is nothing to measure.
                    if (startPosition == RecyclerView.NO_POSITION) return@launch
                    for (position in startPosition..endPosition) {
                        val view = layoutManager.findViewByPosition(position) ?: continue
                        if (view is AbstractHomeView) {
                            val rect = Rect()
                            val isVisible = view.getLocalVisibleRect(rect)
                            // The ratio is visible height over full height: a 400 px module with
                            // 100 px showing gets 0.25; a view reported as not visible, or one
                            // with zero height, gets 0 so the division never runs on zero.
                            view.onUpdateVisibility(if (isVisible && view.height > 0) rect.height() * 1.0f / view.height else 0.0f)
                        }
                    }
                }
            }
        })

        // A logged-in user's favourites are observed so recommendation cards show their heart
        // state; logged-out users have no uId and skip this until setFavorAfterLogin runs.
        if (isLogin) {
            ProjectXInitializedManager.xCookieManager?.uId?.let { uId ->
                fViewModel.getFavourListLiveData(uId).observe(viewLifecycleOwner, Observer { list ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (isAdded && !isDetached) {
                            personalizedItemAdapter.setFavourList(list)
                        }
                    }
                })
            }
        }

        // Background theming and icon placement depend on views created above, so they run last.
        initBackgroundImage()
        initSearchBarIconsLayout()
    }

    /**
     * Re-anchors the icon group in the search bar by cloning the current constraints, changing two
     * connections and applying them back.
     */
    private fun initSearchBarIconsLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rowXSearchBar.xProjMainSearchBarLayout)
        // For the isFromBuy123 build the icons sit between the point layout and the search frame
        // with right-to-left ordering; otherwise they sit between the search frame and the point
        // layout with left-to-right ordering.
        if (isFromBuy123()) {
            binding.rowXSearchBar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_RTL
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.search_bar_frame, ConstraintSet.START, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.pointLayout, ConstraintSet.END, 0)
        } else {
            binding.rowXSearchBar.searchBarIcons.layoutDirection = View.LAYOUT_DIRECTION_LTR
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.START, R.id.search_bar_frame, ConstraintSet.END, 0)
            constraintSet.connect(R.id.search_bar_icons, ConstraintSet.END, R.id.pointLayout, ConstraintSet.START, 0)
        }
        constraintSet.applyTo(binding.rowXSearchBar.xProjMainSearchBarLayout)
    }

    /**
     * Builds the product list for home view tracking; each item becomes a map with five fixed
     * keys, and any missing field is stored as an empty string so every map has the same shape.
     */
    private fun getDailySaleTracking(dailySale: List<HomepageItem>?): List<Map<String, Any>> {
        val productsList = mutableListOf<Map<String, Any>>()
        dailySale?.forEach { dailySaleItem ->
            val product = mutableMapOf<String, Any>()
            product["sku_id"] = dailySaleItem.displayId ?: ""
            product["dejavu_contract_id"] = dailySaleItem.tracking?.trackingId ?: ""
            product["product_line"] = dailySaleItem.productLine ?: ""
            product["product_category"] = dailySaleItem.tracking?.productCategory ?: ""
            product["product_name"] = dailySaleItem.name ?: ""
            productsList.add(product)
        }
        // Returns a read-only copy so later changes to the working list cannot alter it.
        return productsList.toList()
    }

    /**
     * Loads an image synchronously through Glide, blocking the calling thread until the load
     * finishes.
     */
    private fun getDrawableFromUrl(url: String): Drawable? {
        try {
            return Glide.with(mContext).load(url).submit().get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Both a failed load and an interrupted wait end here and return null, after printing the
        // stack trace.
        return null
    }

    /**
     * Decides how many of the two grid columns each global position takes.
     */
    private fun setSpanSizeLookUp(layoutManager: GridLayoutManager?) {
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 10 homepage items and 21 recommendation items, positions 0 to 10 take two
                // spans, positions 11 to 29 take one, and the final position 30 takes two again;
                // comparing with > rather than >= is what puts position 10 in the two-span group.
                return if (position > adapter.itemCount && position != adapter.itemCount + personalizedItemAdapter.itemCount - 1) 1 else 2
            }
        }
    }

    /**
     * Applies the home theme from general info to the search bar and the background view, and
     * updates again each time that general info changes.
     */
    private fun initBackgroundImage() {
        // Clears the background view first so no stale theme shows before general info arrives.
        binding.xProjMainBackgroundImageView.setData("", "", "")
        GeneralInfoManager.getGeneralInfoDataLiveData().observe(viewLifecycleOwner, Observer {
            XLog.i("initBackgroundImage", "getGeneralInfoDataLiveData theme=${it?.theme?.toString() ?: "null"}")
            // Missing theme data falls back to an empty image URL; the colours may stay null.
            val mainBackgroundImage = it?.theme?.get("home")?.list_background_image?.url ?: ""
            // On the test host both the list and navigation colours are replaced by the test green
            // so test builds are easy to tell apart.
            val colorStr = if (RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else it?.theme?.get("home")?.list_background_color
            val navigationColorStr = if (RetrofitManager.isTest()) {
                getString(R.color.color_green_test_53d06a)
            } else it?.theme?.get("home")?.navigation_color
            adapter.themeTextColor = it?.theme?.get("home")?.text_colors?.get("small_banner") ?: ""
            // A null or malformed navigation colour makes parseColor throw, which is caught and
            // turned into null.
            val color = try {
                Color.parseColor(navigationColorStr)
            } catch (e: Exception) {
                null
            }
            // Without a usable navigation colour the search bar falls back to the context's theme
            // colour.
            if (color == null) {
                val themeColor = mContext.getThemeColor()
                binding.rowXSearchBar.xProjMainSearchBarLayout.setBackgroundColor(themeColor)
            } else {
                binding.rowXSearchBar.xProjMainSearchBarLayout.setBackgroundColor(color)
            }
            // The raw colour strings are passed on unparsed, so the background view receives the
            // same possibly invalid values.
            binding.xProjMainBackgroundImageView.setData(colorStr, navigationColorStr, mainBackgroundImage)

            XLog.e("initBackgroundImage", "1, colorStr=$colorStr, mainBackgroundImage=$mainBackgroundImage" +
                    " ,GeneralInfoManager.generalInfo?.businessIcons=${GeneralInfoManager.getGeneralInfo()?.businessIcons?.toString()}")
        })
    }

    /**
     * Wires the floating event layer: gray bar tracking and expansion, scroll to top, and floating
     * event deep links.
     */
    private fun initClick(){
        binding.pageEventView.addGrayBarClickListener(object: GrayBarLayout.GrayBarCtaListener{
            override fun onCtaTextClick(view: View, sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }

            // Only the arrow changes the gray bar's expanded state; the other callbacks just
            // report the same tracking ref.
            override fun onArrowClick(view: View) {
                //Expand or collapse GrayBarLayout
                binding.pageEventView.setGrayBarExpandCollapse()
            }

            override fun expand(sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }

            override fun collapse(sendTracking: (String) -> Unit) {
                sendTracking("a_main_graybar")
            }
        })

        // Passing lifecycle lets the floating layout tie these listeners to the fragment's
        // lifecycle.
        binding.pageEventView.addScrollToTopClickListener(lifecycle, object : EventFloatingLayout.ScrollToTopClickListener {
            override fun onScrollToTopClick() {
                binding.xMainRv.scrollToPosition(0)
                HomepageTrackingManager.sendClickScrollTop()
            }
        })

        // The floating button position becomes part of the ref, for example
        // "a_main_floatingButton_2".
        binding.pageEventView.addEventClickListener(lifecycle, object : EventFloatingLayout.EventClickListener {
            override fun onEventClick(view: View, deepLink: String?, position: String?) {
                DeeplinkHandler.goHandleDeeplink(context, deepLink, "a_main_floatingButton_$position")
            }
        })
    }


    /**
     * Requests initialization page data; both callbacks write into binding and adapter, which are
     * only assigned in onCreateView and initUI.
     */
    private fun loadPageEvent() {
        loadPageEventData(object : PageEventView.PageEventViewListener {
            // Initialization data fills the floating event view and provides the logged-in point
            // title for the points module.
            override fun getInitPage(initPage: InitializationPageData) {
                binding.pageEventView.setEventView(initPage, lifecycle)
                adapter.pointsAfterLogin = pagePoint(initPage.points)
            }

            // The gray bar status picks an entry from the login coupon UI map of the cached
            // initialization page, and that entry's gray bar is shown only when one exists for
            // that status.
            override fun getGrayBar(grayBar: GrayBarModel) {
                val loginCoupon = fViewModel.initializationPageLiveData.value?.loginCoupon?.ui?.get(grayBar.graybar?.status ?: "")
                loginCoupon?.graybar?.let { binding.pageEventView.setGrayBarView(it, lifecycleScope) }
            }
        })
    }

    /**
     * Handles a heart tap on a commodity; items without a displayId are ignored.
     */
    private fun setClickFavorStatus(item: BaseListCommodityData, doAddFavor: Boolean, position: Int?) {
        item.displayId?.let {
            // Logged in: the change is tracked and stored at once, keyed by the current uId and a
            // millisecond timestamp.
            if (isLogin) {
                HomepageTrackingManager.sendFavoriteOrDisfavor(item, doAddFavor, position)
                fViewModel.addToFavour(XProjFavour(null, ProjectXInitializedManager.xCookieManager?.uId
                        ?: "", it, System.currentTimeMillis().toString()), doAddFavor, item.tracking?.trackingId)
            } else {

                // Logged out: the tap is saved as a pending action, with a missing position stored
                // as 0, so setFavorAfterLogin can replay it once login succeeds.
                fViewModel.onAddToFavourClickedButNotLoginYet(PendingActionDoAddToFavour(ProjectXInitializedManager.xCookieManager?.uId
                        ?: "", it, System.currentTimeMillis().toString(), doAddFavor, item, position
                        ?: 0))
                // Opens the login page with request code 625.
                DeeplinkHandler.openLoginPage(context, 625)
            }
        }
    }


    /**
     * Single dispatch point for clicks from both adapters. Most branches open a deep link with a
     * ref built from the section name and position, so a new item at position 3 reports
     * "a_main_new_3"; the search bar, cart and history actions are only logged here.
     */
    override fun onHomepageViewAction(homepageClickAction: HomepageClickAction) {
        when (val action = homepageClickAction) {
            is HomepageClickAction.SearchBarClickAction -> {
                XLog.e(TAG, "SearchBarClickAction")
            }
            is HomepageClickAction.CartClickAction -> {
                XLog.e(TAG, "CartClickAction")
            }
            is HomepageClickAction.HistoryClickAction -> {
                XLog.e(TAG, "HistoryClickAction")
            }
            is HomepageClickAction.TopBannerClickAction -> {
                // Top banners act only on "overlay", which opens the coupon overlay, or "link",
                // which opens the deep link; any other action value is just logged.
                if (action.action == "overlay") {
                    IntentUtils.intentToCouponOverlay(requireContext(), Intent(), "a_main_banner_${action.position}")
                } else if (action.action == "link") {
                    DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_banner_${action.position}")
                }
                XLog.e(TAG, "TopBannerClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.HomePointTitleClickAction -> {
                // A logged-out tap on the point title opens login whatever the action is; a
                // logged-in tap follows the link only for the "link" action.
                if (!isLogin) {
                    DeeplinkHandler.openLoginPage(requireContext(), 625, "")
                } else if (action.action == "link") {
                    DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_points_num")
                }

            }
            is HomepageClickAction.PointTextBannerClickAction -> {
                if (action.action == "link") {
                    DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_points_title")
                }
            }

            is HomepageClickAction.NormalActivityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_normal_${action.position}")
                XLog.e(TAG, "NormalActivityClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.BannerTwoClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_multiBanner_${action.position}")
                XLog.e(TAG, "BannerTwoClickAction deepLink -> ${action.deepLink}, a_main_multiBanner_${action.position}")
            }
            is HomepageClickAction.HomepageTabClickAction -> {
                HomepageTrackingManager.sendClickKDTab("a_main_${action.type}")
            }
            is HomepageClickAction.HotItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_dailySale_${action.position}")
                XLog.e(TAG, "HotItemClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.BranchSaleItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_areaKiller_${action.position}")
                XLog.e(TAG, "BranchSaleItemClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.LimitedCampaignSpecialMoreAction -> {
                XLog.e(TAG, "LimitedCampaignSpecialMoreAction tabType -> ${action.tabType}")
                // Both "more" actions open the flash sale screen with only the tab type, while a
                // normal item click below also passes the tab and item display ids so that screen
                // can open at that product.
                val intent = Intent().apply {
                    putExtra("tab_type", action.tabType.toString())
                }
                IntentUtils.intentToFlashSaleForResult(requireActivity(), intent, "a_main_flashSaleLimited_more")
            }
            is HomepageClickAction.LimitedCampaignSpecialClickAction -> {
                XLog.e(TAG, "LimitedCampaignSpecialClickAction displayId -> ${action.displayId}, position -> ${action.position}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), getItemDeepLink(action.displayId), "a_main_flashSaleLimited_${action.position}")
            }
            is HomepageClickAction.LimitedCampaignNormalMoreAction -> {
                XLog.e(TAG, "LimitedCampaignNormalMoreAction deepLink -> ${action.tabType}")
                val intent = Intent().apply {
                    putExtra("tab_type", action.tabType.toString())
                }
                IntentUtils.intentToFlashSaleForResult(requireActivity(), intent, "a_main_flashSaleNormal_more")
            }
            is HomepageClickAction.LimitedCampaignNormalClickAction -> {
                XLog.e(TAG, "LimitedCampaignNormalClickAction deepLink -> ${action.displayId}, position -> ${action.position}")
                val intent = Intent().apply {
                    putExtra("tab_type", action.tabType.toString())
                    putExtra("tab_display_id", action.tabDisplayId.toString())
                    putExtra("display_id", action.displayId.toString())
                }
                IntentUtils.intentToFlashSaleForResult(requireActivity(), intent, "a_main_flashSaleNormal_${action.position}")
            }
            is HomepageClickAction.RecentlyViewedItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_recentlyViewedItems_${action.position}")
                XLog.e(TAG, "RecentlyViewedItemClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.CurationThemeBannerClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_themes${action.themePosition}_banner")
                XLog.e(TAG, "CurationThemeBannerClickAction deepLink -> ${action.deepLink}, themePosition -> ${action.themePosition}")
            }
            is HomepageClickAction.CurationThemeCommodityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.commodity?.link?.app, "a_main_themes${action.themePosition}_${action.position}")
                XLog.e(TAG, "CurationThemeCommodityClickAction deepLink -> ${action.commodity?.link?.app}, themePosition -> ${action.themePosition}, position -> ${action.position}")
            }
            is HomepageClickAction.LightweightThemeCommodityClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.commodity?.link?.app, "a_main_lightweightThemes${action.themePosition}_${action.position}")
                XLog.e(TAG, "LightweightThemeCommodityClickAction deepLink -> ${action.commodity?.link?.app}, themePosition -> ${action.themePosition}, position -> ${action.position}")
            }
            is HomepageClickAction.NewItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_new_${action.position}")
                XLog.e(TAG, "NewItemClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.PopularEventClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_hotCampaign_${action.position}")
                XLog.e(TAG, "PopularEventClickAction deepLink -> ${action.deepLink}, position -> ${action.position}")
            }
            is HomepageClickAction.HotSearchClickAction -> {
                // A hot search keyword opens the search screen prefilled with it; a null keyword
                // is sent as an empty string.
                val intent = Intent(requireContext(), XProjSearchActivity::class.java)
                IntentUtils.intentToSearchAutoSuggestForResult(requireActivity(), intent, "a_main_hotSearch_${action.position}", action.keyWord
                        ?: "")
                XLog.e(TAG, "HotSearchClickAction deepLink -> ${action.keyWord}, position -> ${action.position}")
            }
            is HomepageClickAction.PersonalizedItemClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), getItemDeepLink(action.displayId), "a_main_productRecommend_${action.position}")
                XLog.e(TAG, "PersonalizedItemClickAction displayId -> ${action.displayId}, sourceSite -> ${action.sourceSite}, position -> ${action.position}")
            }
            is HomepageClickAction.PersonalizedItemAdvancedClickAction -> {
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, "a_main_${action.type}Recommend_${action.position}")
                XLog.e(TAG, "PersonalizedItemAdvancedClickAction deepLink -> ${action.deepLink}, type -> ${action.type}, position -> ${action.position}")
            }
            is HomepageClickAction.ItemFavorClickAction -> {
                // Favourite taps go through setClickFavorStatus, which handles both the logged-in
                // and the pending-login path.
                setClickFavorStatus(action.commodity, action.doAddFavor, action.position)
                XLog.e(TAG, "ItemFavorClickAction commodity -> ${action.commodity}, doAddFavor -> ${action.doAddFavor}")
            }
            is HomepageClickAction.HotCategoryClickAction -> {
                // These modules carry a ready-made ref from the adapter, so it is passed through
                // instead of being built here.
                XLog.e(TAG, "HotCategoryClickAction deepLink -> ${action.deeplink}, position -> ${action.position}" + ", dejavuRef=${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deeplink, action.ref)
            }
            is HomepageClickAction.HotCategorySeeMoreAction -> {
                XLog.e(TAG, "HotCategorySeeMoreAction deepLink -> ${action.deeplink}, ref -> ${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deeplink, action.ref)
            }
            is HomepageClickAction.PremiumMerchantClickAction -> {
                XLog.e(TAG, "PremiumMerchantClickAction deepLink -> ${action.deeplink}, position -> ${action.position}" + ", dejavuRef=${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deeplink, action.ref)
            }
            is HomepageClickAction.PremiumMerchantGoToStoreClickAction -> {
                XLog.e(TAG, "PremiumMerchantGoToStoreClickAction deepLink -> ${action.deeplink}, ref -> ${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deeplink, action.ref)
            }
            is HomepageClickAction.PremiumCommodityClickAction -> {
                XLog.e(TAG, "PremiumCommodityClickAction deepLink -> ${action.deepLink}, ref -> ${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, action.ref)
            }
            is HomepageClickAction.PremiumCommodityShowMoreClickAction -> {
                XLog.e(TAG, "PremiumCommodityShowMoreClickAction deepLink -> ${action.deepLink}, ref -> ${action.ref}")
                DeeplinkHandler.goHandleDeeplink(requireContext(), action.deepLink, action.ref)
            }
        }
    }

    /** The page data carries the member's points as text: it is the logged-in title of the point row. */
    private fun pagePoint(points: String?) = points?.let { com.dradadex.projectx.model.PagePoint(com.dradadex.projectx.model.AfterLogin(it), null) }

    /**
     * Builds a product deep link from the prefix resource that matches the build flavour plus the
     * display id; a null id leaves only the prefix.
     */
    private fun getItemDeepLink(displayId: String?): String {
        if (isFromBuy123().not()) {
            return requireContext().getString(R.string.deeplink_pcone_prefix) + displayId.orEmpty()
        }
        return requireContext().getString(R.string.deeplink_buy123_prefix) + displayId.orEmpty()
    }

    /**
     * Captures the host activity's prompt callbacks as soon as the fragment is attached, before
     * any view work starts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkAppVersionListener = activity as? CheckAppVersionListener
        checkNewMemberListener = activity as? CheckNewMemberListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated before the init calls because every one of them uses it.
        binding = FragmentXMainBinding.inflate(inflater, container, false)
        // The layout binds ProjectXInitializedManager directly as a data-binding variable.
        binding.projectXInitializedManager = ProjectXInitializedManager

        // Order matters: initUI creates the adapters, initObserver writes into them, initGetData
        // starts the requests after observers exist, and the prompt chain starts last.
        initUI()
        initClick()
        initObserver()
        initGetData()
        // Must run after initUI because its refresh handler uses adapter.
        setSwipeRefresh()
        checkCoverFlow()
        return binding.root
    }

    /**
     * Page event data is requested from onCreate, so the request starts once per fragment instance
     * rather than on every view rebuild.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPageEvent()
    }
    /**
     * Runs on every return to the screen: refreshes the cart count, updates the point header and
     * reconciles recently viewed items with the login state.
     */
    override fun onResume() {
        super.onResume()

        // Cart count is re-read each time, so changes made on other screens show when the user
        // comes back.
        fViewModel.getItemsCount()
        if (isFromBuy123()) {
            if (isLogin) {
                fViewModel.getUserPoints()
            } else {
                // Logged-out isFromBuy123 users get a fixed label in the point header instead of a
                // number.
                binding.rowXSearchBar.pointLayout.pointHeaderView.setPointValue("看錢包")
            }
        }

        XLog.e(TAG, "fViewModel.isLogin.value : ${fViewModel.isLogin.value}")
        XLog.e(TAG, "isLogin : ${isLogin}")
        // The last seen login state is compared with the current one: null to logged in or false
        // to logged in loads recently viewed items; true to logged out or null to logged out
        // clears them; an unchanged state does nothing.
        if ((fViewModel.isLogin.value == null && isLogin) || (isLogin != fViewModel.isLogin.value && fViewModel.isLogin.value == false)) {
            // Log in
            fViewModel.getRecentlyViewedData()
        } else if (isLogin != fViewModel.isLogin.value) {
            // Log out
            fViewModel.clearRecentlyViewedData()
        }
        // postValue stores the new state asynchronously, and the next onResume compares against
        // it.
        fViewModel.isLogin.postValue(isLogin)
    }

    /**
     * Handles the return from the notification settings screen opened by the push prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e(TAG, "onActivityResult : resultCode $resultCode")
        when (requestCode) {
            402 -> {
                // Request code 402 is the one checkPushEnable uses; if notifications are now
                // enabled, the opt-in is tracked.
                val enablePushStatus = NotificationManagerCompat.from(mContext).areNotificationsEnabled()
                if (enablePushStatus) {
                    EnablePushAlertTrackingManager.enableOpenPush()
                }
            }
        }
    }
    /**
     * Final link of the startup prompt chain; it asks isFromBuy123 users with notifications turned
     * off to open the system notification settings, at most once per throttle window.
     */
    private fun checkPushEnable(){
        // Other builds, and a fragment that is no longer added, never see the prompt.
        if (isFromBuy123().not() || isAdded.not() || isDetached) return
        val enablePushStatus = NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        XLog.e(TAG, "push enable : $enablePushStatus")
        if (enablePushStatus) return
        // shouldShowEnablePushAlert enforces the twenty-day gap and may reset the timer itself.
        if(shouldShowEnablePushAlert().not()) return

        // On Android 13 or later the first eligible time only records the timestamp without
        // showing the dialog, so the custom dialog can first appear twenty days later.
        if(enablePushAlertIsShowedBefore().not() && Utils.isAboveOrEqualAndroid13()){
            XLog.e(TAG, "android 13 pass first time ask dialog")
            PersistentDbRepository.setEnablePushAlertTime()
        }else{
            // The shown event is tracked and the timestamp saved before the dialog appears, so a
            // dismissed dialog still starts a new twenty-day wait.
            EnablePushAlertTrackingManager.showAskOpenPush()
            PersistentDbRepository.setEnablePushAlertTime()

            // The settings action opens this app's notification settings; Android O and later
            // identify the app by the package extra, older versions by the package and uid extras.
            val alertDialog: AlertDialog? = mContext.let {
                val builder = AlertDialog.Builder(it)
                builder.apply {
                    setPositiveButton("前往") { dialog, id ->
                        EnablePushAlertTrackingManager.enablePushGo()

                        val intent = Intent()

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.packageName)
                        }else{
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", mContext.packageName)
                            intent.putExtra("app_uid", mContext.applicationInfo.uid)
                        }
                        // The fragment may have been removed while the dialog was open, so the
                        // settings screen is only started while it is still added.
                        if (isAdded && !isDetached) {
                            startActivityForResult(intent, 402)
                        }

                        dialog.dismiss()
                    }
                    setNegativeButton("取消") { dialog, id ->
                        EnablePushAlertTrackingManager.enablePushCancel()

                        dialog.dismiss()
                    }
                    setTitle("開啟生活幣與優惠活動通知")
                    setMessage("您的通知功能目前為關閉狀態。開啟通知不錯過個人優惠與生活幣提醒，請前往「設定」>「允許通知」。")
                }
                // Create the AlertDialog object and return it
                builder.create()
            }
            // Outside taps cannot dismiss the prompt, so the user has to choose one of the two
            // buttons.
            alertDialog?.setCanceledOnTouchOutside(false)
            alertDialog?.show()
        }
    }

    /**
     * A stored time of 0 means the push prompt timestamp was never saved.
     */
    private fun enablePushAlertIsShowedBefore(): Boolean {
        XLog.e(TAG, "enablePushAlertIsShowedBefore : ${PersistentDbRepository.enablePushAlertTime != 0L}")
        return PersistentDbRepository.enablePushAlertTime != 0L
    }

    /**
     * True once twenty days have passed since the stored prompt time; the gap is 20 × 24 × 60 × 60
     * × 1000 = 1,728,000,000 ms.
     */
    private fun shouldShowEnablePushAlert():Boolean{
        XLog.e(TAG, "PersistentDbRepository.getEnablePushAlertTime() : ${Date(PersistentDbRepository.enablePushAlertTime)}")
        XLog.e(TAG, "PersistentDbRepository.getEnablePushAlertShowCount() : ${PersistentDbRepository.enablePushAlertShowCount}")

        val now = Date()
        // If the window has passed but the stored show count is exactly 4, the timer is restarted
        // and the prompt is skipped this time.
        return if(now.after(Date(PersistentDbRepository.enablePushAlertTime + (20L * 24L * 60L * 60L * 1000L)))
                && PersistentDbRepository.enablePushAlertShowCount == 4){
            XLog.e(TAG, "EnablePushAlertTime after 20 days PersistentDbRepository.getEnablePushAlertShowCount() == 4")
            PersistentDbRepository.setEnablePushAlertTime()
            false
        }else{
            // A never-set time of 0 plus twenty days is long in the past, so a first check returns
            // true.
            now.after(Date(PersistentDbRepository.enablePushAlertTime + (20L * 24L * 60L * 60L * 1000L)))
        }
    }

    /**
     * Opens the rating popup, passing the main page constant as the "page" extra.
     */
    private fun showRatingDialog() {
        IntentUtils.intentToRatingPopup(requireContext(), Intent().apply { putExtra("page", Constants.dejavu_page_main) }, "a_main_goRating")
    }

    /**
     * Shows the text announcement from initializationPageData, with a go-to-link button when a
     * link exists and a single confirm button otherwise.
     */
    fun showTextDialog(context: Context) {
        XLog.d(TAG, "showTextDialog")
        // Blank titles and messages become null so the dialog leaves them out instead of showing
        // empty text.
        val title = if (initializationPageData?.textAlert?.devices?.app?.title.isNullOrBlank()) null else initializationPageData?.textAlert?.devices?.app?.title
        val message = if (initializationPageData?.textAlert?.devices?.app?.message.isNullOrBlank()) null else initializationPageData?.textAlert?.devices?.app?.message
        val link = initializationPageData?.textAlert?.devices?.app?.link

        // With a link, the positive button opens it with a ref built from the announcement's
        // displayId, and both the close button and cancel report the cover as closed.
        val dialog = if (!link.isNullOrBlank()) {
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("前往") { dialog, which ->
                        DeeplinkHandler.goHandleDeeplink(requireContext(), initializationPageData?.textAlert?.devices?.app?.link, "a_main_popupAnnouncement_${initializationPageData?.textAlert?.displayId}")
                        dialog.dismiss()
                    }
                    .setNegativeButton("關閉") { dialog, which ->
                        HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                        dialog.dismiss()
                    }
                    .setOnCancelListener {
                        HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                    }
                    .create()
        } else {
            // Without a link, only cancelling reports the close; the confirm button just
            // dismisses.
            AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("確認") { dialog, which ->
                        dialog.dismiss()
                    }
                    .setOnCancelListener {
                        HomepageTrackingManager.sendCloseCover(initializationPageData?.textAlert?.displayId)
                    }
                    .create()
        }
        // The show time and displayId are saved after the dialog opens; the review-list observer
        // reads the displayId key back through isShowCoverDialog to decide later showings.
        dialog.show()
        PersistentDbRepository.coversSharedPref?.edit()?.putLong("coverTextLastShowTime", System.currentTimeMillis())?.apply()
        PersistentDbRepository.coversSharedPref?.edit()?.putString("coverTextDisplayId", initializationPageData?.textAlert?.displayId ?: "")?.apply()
    }

    /**
     * Shows an image announcement in a custom dialog; it does nothing when either the model or the
     * context is null.
     */
    fun showImageDialog(context: Context?, model: ActionModel?, displayId: String? = null) {
        if (model == null || context == null) return
        val dialog = Dialog(context, R.style.selectorDialog)
        dialog.setContentView(R.layout.dialog_image_cover)
        val params = dialog.window?.attributes
        // The window behind the dialog is dimmed to half strength.
        params?.dimAmount = 0.5f
        dialog.window?.attributes = params

        // Outside taps and back both cancel the dialog, which reports the cover as closed.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener {
            HomepageTrackingManager.sendCloseCover(displayId)
        }

        val cancelText = dialog.findViewById<TextView>(R.id.cancel_txt)
        // The close label is an icon glyph drawn with the font loaded from the app's assets.
        val tf: Typeface =
                context.let { Typeface.createFromAsset(it.assets, "fontawesome-webfont.ttf") }

        with(cancelText) {
            typeface = tf
            text = context.getText(R.string.fa_times_circle)
        }

        val coverImageView = dialog.findViewById<ImageView>(R.id.dialog_image_img)

        // The image is loaded only while the fragment is attached to an activity.
        activity?.let { coverImageView.setPath(model.imageUrl, this@XMainFragment.context) }

        cancelText.setOnClickListener {
            dialog.dismiss()
            HomepageTrackingManager.sendCloseCover(displayId)
        }

        // Tapping the image always dismisses the dialog, but only the "link" action opens
        // action_value.
        coverImageView.setOnClickListener {
            dialog.dismiss()
            if (model.action == "link") {
                // The displayId is appended to the ref when present, so an id of 12 reports
                // "a_main_popupAnnouncement_12".
                if (displayId.isNullOrBlank()) {
                    DeeplinkHandler.goHandleDeeplink(context, model.action_value, "a_main_popupAnnouncement")
                } else {
                    DeeplinkHandler.goHandleDeeplink(context, model.action_value, "a_main_popupAnnouncement_$displayId")
                }
            }
        }
        dialog.show()
    }

    /**
     * Called from outside after login to reload homepage data, points and page event data that
     * depend on the user.
     */
    fun reCallAfterLogin() {
        fViewModel.getHomepageData()
        fViewModel.getUserPoints()
        loadPageEvent()
    }


    /**
     * Called after login to start observing the new user's favourites and to replay a favourite
     * tap made while logged out.
     */
    fun setFavorAfterLogin() {
        ProjectXInitializedManager.xCookieManager?.uId?.let { uId ->
            favourLiveDataAfterLogin?.removeObservers(this)
            val favourLiveData = fViewModel.getFavourListLiveData(uId)
            favourLiveDataAfterLogin = favourLiveData
            // Observes with the fragment itself as owner, so this observer outlives view rebuilds
            // until removed here or the fragment is destroyed.
            favourLiveData.observe(this, Observer { list ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isAdded && !isDetached) {
                        personalizedItemAdapter.setFavourList(list)
                    }
                }
            })

            fViewModel.pendingAddToFavourAction?.let { pendingAddToFavourAction ->
                if (uId.isNotBlank()) {
                    pendingAddToFavourAction.userId = uId
                    fViewModel.addToFavour(XProjFavour(null, ProjectXInitializedManager.xCookieManager?.uId
                            ?: "", pendingAddToFavourAction.commodityId, System.currentTimeMillis().toString()), pendingAddToFavourAction.doAddFavor, pendingAddToFavourAction.commodityItem.tracking?.trackingId)
                }
            }
        }
    }

    /**
     * Called after login to refresh the point header for isFromBuy123 users.
     */
    fun showPointHeaderActionAfterLogin() {
        if (isFromBuy123() && isLogin) {
            fViewModel.getUserPoints()
        }
    }

    /**
     * Sends the home view event with the daily sale products as JSON; before any daily sale
     * arrives the list is null and Gson writes "null".
     */
    fun sendViewMain(ref: String?) {
        val dailySale = Gson().toJson(dailySaleProductsTracking)
        HomepageTrackingManager.sendViewMain(dailySale, ref ?: "")
    }

    /**
     * Sets the badge value synchronously, so it must be called on the main thread; the badgeNum
     * observer then updates the notification badge.
     */
    fun setBadgeNum(num: Int?) {
        fViewModel.badgeNum.value = num
    }

}

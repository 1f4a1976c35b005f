/*
 * Shows a shopping cart as one scrolling two-column grid and routes the user's edits of it to the
 * view models. Cart data arrives through fViewModel.cartInfoLiveData. Each non-empty emission
 * rebinds the checkout bar and rebuilds the sections of sectionAdapter. The first non-empty
 * emission also starts two paged recommendation feeds, which sit after the cart sections in one
 * ConcatAdapter. User actions such as selecting, deleting, applying points or changing a package
 * are sent to the view model on IO coroutines, and no result is read at the call site. Edit-mode
 * selection is kept in three parallel lists on fViewModel, which this class always fills and
 * empties together.
 */
package kuo.android.app.page.cart

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.Cart
import com.dradadex.projectx.model.CartStatus
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartInfo_Coupon_Group
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.tracking.PreSelectTrackingManager
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.smoothScrollToPositionWithOffset
import com.dradadex.projectx.widget.stickyHeader.StickyGridLayoutManager
import com.dradadex.projectx.widget.stickyHeader.StickyHeaderListener
import app.databinding.FragmentCartBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as the CartView callback target, since sections and recommendation adapters receive
 * this@CartFragmentPx. It is also the listener of the package-select sheet.
 */
class CartFragmentPx : BaseFragment<CartActivity, CartFragmentViewModel, FragmentCartBinding>(), CartView,
    PackagesSelectBottomSheetDialog.PackageSelectListener {

    private val tag = CartFragmentPx::class.java.simpleName

    /**
     * A new ViewModelProvider is built on every read, but it is scoped to this fragment, so each
     * read yields the same CartFragmentViewModel instance.
     */
    override val fViewModel: CartFragmentViewModel
        get() = ViewModelProvider(this).get(CartFragmentViewModel::class.java)

    val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var binding: FragmentCartBinding

    /**
     * Declared var because updateData can swap in a fresh adapter. When it does, updateData also
     * hands the new instance to the sticky layout manager and rebuilds the ConcatAdapter around
     * it.
     */
    private var sectionAdapter = CartSectionAdapter()
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var recommendAdapter: CartRecommendCommoditiesAdapter
    private lateinit var recommendCouponAdapter: CartRecommendCommoditiesAdapter

    /**
     * Site used for every cart, validation and recommendation request. onCreate replaces it with
     * the source_site argument when one is given.
     */
    private var site: String = ProjectXInitializedManager.SITE
    /**
     * True until the cart observer sends the view-cart tracking event. Package-sheet submissions
     * set it back to true, so the reloaded cart is reported again.
     */
    private var firstLoad = true
    /**
     * Set once points are applied. From then on, bindCartSummary copies point.limit into the input
     * and skips recolouring the apply label.
     */
    private var isFromCouponEdit = false
    /**
     * Starts true. The cart observer sets it to false when it first starts the recommendation
     * feeds, and nothing here sets it back. While it is false, the activity becoming visible again
     * reloads the cart.
     */
    private var recommendsLoaded = true
    /**
     * Cart item id being edited in the package sheet. The UpDateCart path deletes this id before
     * adding the new choice, and dismissing the sheet clears it.
     */
    private var packageId = ""
    private var packageDialog: PackagesSelectBottomSheetDialog? = null
    /**
     * Copied from the tapped cart item's check and uncheckOthers values. They are passed to
     * setCartCheckStatus of the add-to-cart parameters on either submit path.
     */
    private var checkStatusFlag = 0
    private var checkStatusCode = 0
    /**
     * Kept so fetchRecommends can cancel the previous collection before it starts a new one.
     */
    private var recommendsJob: Job? = null
    /**
     * Kept because bindCartSummary runs on every cart emission. It removes the previous watcher
     * before adding a new one, so watchers do not stack up on the input.
     */
    private var pointTextWatcher: TextWatcher? = null
    /**
     * Raised while checkAllItemsSelected sets the select-all checkbox. This makes the checkbox
     * listener ignore that programmatic change instead of adding or removing every item.
     */
    private var isSyncingSelectAll = false

    private var attribution: String? = null
    private var sourceSkuId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional. A missing source_site falls back to the default site, and
        // attribution and source sku stay null.
        site = arguments?.getString("source_site") ?: ProjectXInitializedManager.SITE
        attribution = arguments?.getString("attribution")
        sourceSkuId = arguments?.getString("source_sku_id")

        // Publishes the chosen site to the view model as refKey before any cart request is made.
        fViewModel.refKey.value = site

        XLog.e(tag, "onCreate, sourceSite=$site, mAttribution=$attribution, mSourceSkuId=$sourceSkuId")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        XLog.e(tag, "onCreateView ,fViewModel.cartInfo=${fViewModel.cartInfoLiveData}")

        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCartBinding.inflate(inflater, container, false)
        _binding = binding

        // These are data-binding variables. Setting lifecycleOwner lets layout expressions observe
        // live data from both view models.
        binding.cartViewModel = cartViewModel
        binding.cartFragmentViewModel = fViewModel
        binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        binding.lifecycleOwner = this

        // Must run before the observers below, because they use the lateinit adapters that
        // initView creates.
        initView()

        fViewModel.cartInfoLiveData.observe(viewLifecycleOwner) { cartInfo ->
            XLog.e(tag, "cartInfo.observe: $cartInfo")
            // Any cart emission, including a null one, ends the loading indicator.
            fViewModel.hideLoading()

            // View-cart tracking is sent once per load cycle. Package-sheet submissions re-arm it
            // by setting firstLoad back to true.
            if (firstLoad) {
                firstLoad = false
                sendGtmViewCart(cartInfo, cartInfo?.ref)
            }

            // Each emission leaves edit mode. The isEditMode observer registered in
            // bindCartSummary empties the delete lists on false while the fragment is visible.
            cartViewModel.isEditMode.value = false
            // Because toastNotice is read with a safe call, a null cartInfo gives a null notice,
            // which isNullOrBlank filters out.
            cartInfo?.toastNotice.let { toastNotice ->
                if (!toastNotice.isNullOrBlank()) {
                    fViewModel.showToast(toastNotice)
                }
            }

            // A null cart info or an empty carts list only shows the empty layout. The previous
            // sections and checkout bar are left as they were.
            if (cartInfo?.carts.isNullOrEmpty()) {
                binding.emptyCartLayout.root.visibility = View.VISIBLE
            } else {
                // Recommendation feeds start only on the first non-empty cart. Later emissions
                // keep the running coupon flow, while updateData restarts the item feed when it
                // replaces the adapter.
                if (recommendsLoaded) {
                    recommendsLoaded = false
                    fetchCouponRecommends()
                    fetchRecommends()
                }

                binding.emptyCartLayout.root.visibility = View.GONE
                // These methods read fViewModel.cartInfoLiveData.value rather than the lambda
                // argument; that value is the one just emitted.
                bindCartSummary()
                initEditModeBar()
                // action_is_delete chooses between clearing the existing section adapter and
                // building a new one; updateData explains both branches.
                this.updateData(cartInfo?.action_is_delete == true)
            }
        }

        // Each checkoutInfo value opens checkout with its hash key. It also forwards the
        // attribution and source sku that onCreate read from the arguments.
        fViewModel.checkoutInfo.observe(viewLifecycleOwner) { checkoutInfo ->
            fViewModel.hideLoading()
            IntentUtils.intentToCheckout(
                requireActivity(), Intent().apply {
                    putExtra("HASHKEY", checkoutInfo?.hashKey)
                    putExtra("attribution", attribution)
                    putExtra("source_sku_id", sourceSkuId)
                }, "a_cart_checkout"
            )
        }

        // Null values are ignored. The coupon bar therefore stays hidden until a recommended
        // coupon arrives, and nothing here hides it again.
        fViewModel.recommendCouponLiveData.observe(viewLifecycleOwner) {
            it?.let { recommendCoupon ->
                binding.run {
                    checkoutBottom.recommendCouponBar.root.visibility = View.VISIBLE

                    checkoutBottom.recommendCouponBar.cartRecommendCouponCountdownBg.setPath(
                        R.drawable.coupon_countdown_background, mContext
                    )

                    recommendCouponAdapter.setRecommendCoupon(recommendCoupon)

                    // A missing expireTs is replaced with the fixed string literal passed here.
                    checkoutBottom.recommendCouponBar.couponCountdownView.start(
                        recommendCoupon.expireTs ?: "0L",
                        lifecycleScope
                    )

                    checkoutBottom.recommendCouponBar.bottomAnchorMessageText.text =
                        recommendCoupon.bottomAnchorMessage
                    // Position sectionAdapter.itemCount is the first row after the cart sections,
                    // which is where the coupon recommendations begin in the ConcatAdapter.
                    checkoutBottom.recommendCouponBar.root.setOnClickListener {
                        lifecycleScope.launch {
                            cartListPx.smoothScrollToPosition(sectionAdapter.itemCount)
                        }
                    }
                }
            }
        }

        // Reloads the cart when the activity becomes visible again. This happens only after
        // recommendations have started and while this fragment is shown; the first load comes from
        // the call below.
        cartViewModel.isActivityVisible.observe(viewLifecycleOwner) {
            XLog.e(tag, "isActivityVisible observe : $it")
            if (it && isVisible && !recommendsLoaded) {
                fetchCartInfo(null)
            }
        }

        // The initial load passes the ref argument, or an empty string when there is none. Every
        // later reload passes null.
        fetchCartInfo(arguments?.getString("ref") ?: "")

        return binding.root
    }

    /**
     * Sends the view-cart event for the cart currently held, using the ref argument. Unlike the
     * observer path, it is not gated by firstLoad.
     */
    fun sendViewCartEvent() {
        sendGtmViewCart(fViewModel.cartInfoLiveData.value, arguments?.getString("ref") ?: "")
    }

    override fun isEditMode(): Boolean {
        return cartViewModel.isEditMode.value
    }

    /**
     * Returns the view model's list object itself, so callers see every later addition and
     * removal.
     */
    override fun getDeleteItemIds(): ArrayList<String?> {
        return fViewModel.cartItems
    }

    /**
     * Does nothing when settings or icons are missing, or when no icon has this name; in that case
     * the view's visibility is left as it was. The first icon whose name matches is shown.
     */
    override fun showIcon(imageView: ImageView, icon: String) {
        if (cartViewModel.cartSetting.value == null || cartViewModel.cartSetting.value?.icons == null) {
            return
        }

        cartViewModel.cartSetting.value?.icons?.let { list ->
            for (index in list.indices) {
                if (icon == list[index].name) {
                    imageView.setPath(list[index].image, requireContext())
                    imageView.visibility = View.VISIBLE
                    return
                }
            }
        }
    }

    /**
     * Any section that reports a selection change triggers a full section redraw and a resync of
     * the select-all box.
     */
    override fun onItemSelectionChanged() {
        refreshCart()
        checkAllItemsSelected()
    }

    override fun showUseCouponSheet(
        sellerId: String?,
        merchantId: String?,
        dejavuIdContractIds: List<ShopCartInfo_Coupon_Group>?
    ) {
        showUseCouponDialog(sellerId, merchantId, dejavuIdContractIds)
    }

    /**
     * The request is only sent on IO. Nothing is redrawn here, so the screen changes only when new
     * cart data is observed.
     */
    override fun selectItems(itemIds: List<String>?, site: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.selectItems(site, itemIds.orEmpty())
        }
    }

    override fun unSelectItems(itemIds: List<String>?, site: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.unSelectItems(site, itemIds.orEmpty())
        }
    }

    override fun deleteItems(itemIds: List<String>?, site: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.deleteItems(site, itemIds.orEmpty())
        }
    }

    // Event click
    private fun onSelectCouponClick(view: View) {
        // Logs the coupon-selection page view first. The sheet then opens only when the cart has
        // coupon groups.
        CartTrackingManager.ViewCartCoupon(
            mutableMapOf(
                "ref" to "a_cart_selectCartCoupon",
                "dejavu_payload" to mutableMapOf(
                    "event" to "pageview",
                    "page" to "selectCoupon",
                    "ref" to "a_cart_selectCartCoupon"
                )
            )
        )
        fViewModel.cartInfoLiveData.value?.coupon?.groups?.let {
            // Passes no seller or merchant, so the sheet lists the cart-wide groups.
            // refreshCouponSheet recognises this kind of sheet by getSellerId() returning null.
            showUseCouponDialog(
                null,
                null,
                it
            )
        }
    }

    // Event click
    private fun onCheckoutDetailClick(view: View) {
        showCheckoutDetail()
    }

    // Event click
    private fun onApplyPointClick(view: View) {
        // Points are posted in the background while the label text changes immediately. Because of
        // isFromCouponEdit, the next bindCartSummary fills the input with the point limit.
        CartTrackingManager.ApplyPoint()
        lifecycleScope.launch(Dispatchers.IO) {
            submitUsePoints()
        }
        isFromCouponEdit = true
        binding.checkoutBottom.applyPointTxt.text = "修改"
        // Hides the keyboard using the tapped view's window token.
        requireContext().hideSoftKeyboard(view.applicationWindowToken)
    }

    /**
     * Builds [{"name":"use_points","payload":{"points":"<input text>"}}]. The points are sent as
     * the raw input string, so entering 150 sends "150". The site is the fragment's site, the one
     * read from the arguments.
     */
    private suspend fun submitUsePoints() {
        val actions = JSONArray()
        val action = JSONObject()
        action.put("name", "use_points")
        val payload = JSONObject()
        payload.put("points", binding.checkoutBottom.pointInputEdit.text.toString())
        action.put("payload", payload)
        actions.put(action)
        fViewModel.postValidate(site, actions)
    }

    // bottomSheet
    private fun showCheckoutDetail() {
        // Each call creates a new sheet and attaches it synchronously with showNow.
        val bottomSheet = CheckoutDetailListBottomSheetDialog()
        bottomSheet.screenHeightScale = 0.6f
        bottomSheet.cancelOnTouchOutSide = true
        bottomSheet.showNow(childFragmentManager, "CheckoutDetailListBottomSheet")
    }

    /**
     * Ignores an item without an id. Otherwise it appends the item's id, contract id and sku id
     * together, even when they are already listed; this keeps the lists parallel for the joined
     * tracking strings in the delete dialog.
     */
    override fun addToDeleteList(item: Item?) {
        if (item?.id == null) {
            return
        }

        fViewModel.cartItems.add(item?.id)
        fViewModel.couponItems.add(item?.dejavuContractId)
        fViewModel.recommendItems.add(item?.skuId)

        XLog.e(tag, "addToDeleteList deleteDejavuList : ${fViewModel.couponItems}")
        XLog.e(tag, "addToDeleteList deleteDejavuSkuList : ${fViewModel.recommendItems}")
    }

    /**
     * Only a null item is ignored. Each of the three values has one occurrence removed from its
     * list.
     */
    override fun removeFromDeleteList(item: Item?) {
        if (item == null) return

        fViewModel.cartItems.remove(item.id)
        fViewModel.couponItems.remove(item.dejavuContractId)
        fViewModel.recommendItems.remove(item.skuId)

        XLog.e(tag, "removeFromDeleteList deleteDejavuList : ${fViewModel.couponItems}")
        XLog.e(tag, "removeFromDeleteList deleteDejavuSkuList : ${fViewModel.recommendItems}")
    }

    /**
     * Invalid carts are never marked. Every item of every group goes into the three lists,
     * followed by a redraw and a select-all resync. A cart with null groups returns without
     * redrawing.
     */
    override fun addAllToDeleteList(cart: Cart?) {
        if (cart == null || cart.type == "invalid") return

        if (cart.groups != null) {
            for (i in (cart.groups ?: mutableListOf()).indices) {
                if (cart.groups?.get(i)?.items != null) {
                    for (j in (cart.groups?.get(i)?.items ?: mutableListOf()).indices) {
                        fViewModel.cartItems.add(cart.groups?.get(i)?.items?.get(j)?.id)
                        fViewModel.couponItems.add(cart.groups?.get(i)?.items?.get(j)?.dejavuContractId)
                        fViewModel.recommendItems.add(cart.groups?.get(i)?.items?.get(j)?.skuId)
                    }
                }
            }

            XLog.e(tag, "addAllToDeleteList deleteDejavuList : ${fViewModel.couponItems}")
            XLog.e(tag, "addAllToDeleteList deleteDejavuSkuList : ${fViewModel.recommendItems}")

            refreshCart()
            checkAllItemsSelected()
        }
    }

    /**
     * Mirrors addAllToDeleteList and has the same invalid-cart and null-groups exits. Only the
     * contract-id list is logged afterwards.
     */
    override fun removeAllFromDeleteList(cart: Cart?) {
        if (cart == null || cart.type == "invalid") return

        if (cart.groups != null) {
            for (i in (cart.groups ?: mutableListOf()).indices) {
                if (cart.groups?.get(i)?.items != null) {
                    for (j in (cart.groups?.get(i)?.items ?: mutableListOf()).indices) {
                        fViewModel.cartItems.remove(cart.groups?.get(i)?.items?.get(j)?.id)
                        fViewModel.couponItems.remove(cart.groups?.get(i)?.items?.get(j)?.dejavuContractId)
                        fViewModel.recommendItems.remove(cart.groups?.get(i)?.items?.get(j)?.skuId)
                    }
                }
            }

            XLog.e(tag, "removeAllFromDeleteList deleteDejavuList : ${fViewModel.couponItems}")

            refreshCart()
            checkAllItemsSelected()
        }
    }

    /**
     * Reports true only when every item of every group is in the delete list and at least one item
     * exists. The return inside forEachIndexed leaves the whole method, because forEachIndexed is
     * inline. For example, with groups [[a,b],[c]] and ids {a,b,c}, c is the last item of the last
     * group, so the result is true. Without b, the method returns false at b. Groups [[a],[]] with
     * {a} give true, because the empty last group follows an item. Groups that are all empty give
     * false.
     */
    override fun isAllItemsInDeleteList(cart: Cart?): Boolean {
        if (cart?.groups == null) {
            return false
        }

        val cartGroups = cart.groups ?: mutableListOf()
        if (cartGroups.isNotEmpty()) {
            var isAllInList = false
            var hasItem = false
            for (index in cartGroups.indices) {
                if (index == cartGroups.size - 1) {
                    if (cartGroups[index]?.items.isNullOrEmpty() && hasItem) {
                        isAllInList = true
                    }
                }

                cartGroups[index]?.items?.forEachIndexed { itemIndex, item ->
                    if (!getDeleteItemIds().contains(item?.id)) {
                        return isAllInList
                    }

                    if (index == cartGroups.size - 1) {
                        if (itemIndex == (cartGroups[index]?.items?.size ?: 0) - 1) {
                            isAllInList = true
                        }
                    }
                    hasItem = true
                }
            }
            return isAllInList
        }
        return false
    }

    override fun openPreSelectBottomSheet(
        selectedPackageData: SelectedPackageData,
        selectedItemInfo: SelectedItemInfo,
        selectedCartItemInfo: SelectedCartItemInfo?,
        status: String,
        ref: String
    ) {
        // Remembers which cart line the sheet is editing. A null selectedCartItemInfo gives an
        // empty id and leaves the previous check values in place.
        packageId = selectedCartItemInfo?.cartItemId.orEmpty()
        selectedCartItemInfo?.let {
            checkStatusFlag = it.check
            checkStatusCode = it.uncheckOthers
        }

        // Commodity info is fetched on IO. Loading is hidden either way, and the sheet opens on
        // Main only when data came back; otherwise nothing opens.
        lifecycleScope.launch(Dispatchers.IO) {
            val commodityData =
                fViewModel.getCommodityInfo(selectedItemInfo.commodityId, selectedItemInfo.skuId)
            fViewModel.hideLoading()

            if (commodityData != null) {
                withContext(Dispatchers.Main) {
                    showPreSelectBottomSheet(selectedPackageData, commodityData, ref, status)
                }
            }
        }
    }

    //selectedPackageData: 每個 item 的方案選擇資訊, 會從 bottomSheet 中改變值
    private fun showPreSelectBottomSheet(selectedPackageData: SelectedPackageData, result: CommodityData, ref: String, status: String) {
        packageDialog = PackagesSelectBottomSheetDialog().apply {
            screenHeightScale = 0.85f

            arguments = bundleOf(
                "status" to status
            )
        }
        // The sheet receives a copy of the package data that carries the fetched commodity. It
        // writes the user's choices into that copy.
        packageDialog?.setSelectedPackage(selectedPackageData.copy(commodityData = result))

        packageDialog?.setPackageSelectListener(this)

        packageDialog?.showNow(childFragmentManager, getString(R.string.packagesSelect))

        // Missing tracking, display or source-site values are sent as empty strings.
        val trackingId = result.commodity?.tracking?.trackingId ?: ""
        val displayId = result.commodity?.displayId ?: ""
        val sourceSite = result.commodity?.source_site ?: ""
        PreSelectTrackingManager.sendViewItemPackage(trackingId, displayId, ref, sourceSite)
    }

    override fun onPackageDialogDismiss(selectedPackageData: SelectedPackageData?) {
        // The sheet's final selection is not used here. Only the id of the line being edited is
        // cleared.
        packageId = ""
    }

    override fun onSubmitBtnClick(submitBtnAction: PackagesSelectBottomSheetDialog.SubmitBtnAction) {
        when (submitBtnAction) {
            is PackagesSelectBottomSheetDialog.SubmitBtnAction.UpDateCart -> {
                submitBtnAction.addToCartParameter.setCartCheckStatus(
                    checkStatusFlag,
                    checkStatusCode
                )
                val packageIds = listOf(packageId)

                lifecycleScope.launch {
                    val deleteCartResponse = withContext(Dispatchers.IO) {
                        fViewModel.deleteItemsAsync(packageIds)
                    }
                    // A null delete response ends the flow silently. A blank errCode or "0000"
                    // counts as success. Any other code only shows the toast carried in the
                    // response data, if that data is a ShopCartInfo.
                    if (deleteCartResponse != null) {
                        if (deleteCartResponse.errCode.isNullOrBlank() || deleteCartResponse.errCode == "0000") {
                            val addedInfo = withContext(Dispatchers.IO) {
                                fViewModel.postAddToCart(submitBtnAction.addToCartParameter)
                            }
                            if (addedInfo != null) {
                                // get cart info
                                val cartInfo = fViewModel.getCartInfoResponse(site)
                                if (cartInfo != null) {
                                    cartInfo.ref = submitBtnAction.addToCartParameter.ref
                                    cartInfo.cartStatus = CartStatus.EDITED_CART
                                    firstLoad = true
                                    packageDialog?.dismiss()
                                    binding.cartListPx.scrollToPosition(0)
                                    // postValue delivers the cart to the observer on the main
                                    // thread later. The list has already been scrolled to the top
                                    // by then.
                                    fViewModel.cartInfoLiveData.postValue(cartInfo)
                                } else {
                                    fViewModel.hideLoading()
                                    packageDialog?.dismiss()
                                }
                            } else {
                                // The delete went through but the add failed, so the cart is
                                // reloaded normally and tracking is re-armed.
                                fViewModel.hideLoading()
                                firstLoad = true
                                fetchCartInfo(null)
                            }
                        } else {
                            (deleteCartResponse.data as? ShopCartInfo)?.let {
                                it.toastNotice?.let {
                                    fViewModel.showToast(it)
                                }
                            }
                        }
                    }
                }
            }

            is PackagesSelectBottomSheetDialog.SubmitBtnAction.AddToCart -> {
                // async is awaited right away, so the add runs sequentially in lifecycleScope. On
                // success the sheet closes, the cart and item recommendations reload and the list
                // scrolls to the top. A null result leaves the sheet open and shows no message.
                submitBtnAction.addToCartParameter.setCartCheckStatus(
                    checkStatusFlag,
                    checkStatusCode
                )
                lifecycleScope.launch {
                    val deferredAddToCart = async {
                        fViewModel.postAddToCart(submitBtnAction.addToCartParameter)
                    }
                    val data = deferredAddToCart.await()
                    if (data != null) {
                        data.ref = submitBtnAction.addToCartParameter.ref

                        firstLoad = true
                        packageDialog?.dismiss()
                        fetchCartInfo(null)
                        fetchRecommends()
                        binding.cartListPx.scrollToPosition(0)
                    }
                }
            }

            else -> Unit
        }
    }

    override fun showNoticeDialog(toastNotice: String?, reason: String?) {
        // Both title and message must be non-blank, or no dialog is shown.
        if (toastNotice.isNullOrBlank() || reason.isNullOrBlank()) {
            return
        }

        val alertDialog = AlertDialog.Builder(mContext)
            .setTitle(toastNotice)
            .setMessage(reason)
            .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
            .create()

        alertDialog.show()
    }

    // 刪除商品展示對話框
    override fun showCartItemDeleteConfirmDialog(item: Item?) {
        XLog.i(tag, "showCartItemDeleteConfirmDialog")
        CartTrackingManager.DeleteCartItem()

        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("刪除商品")
            .setMessage("是否要移除選取的商品")
            .setPositiveButton("確定") { _, _ ->
                addToDeleteList(item)

                CartTrackingManager.ConfirmDeleteItem(
                    fViewModel.couponItems.joinToString(","),
                    fViewModel.recommendItems.joinToString(",")
                )
                lifecycleScope.launch(Dispatchers.IO) {
                    fViewModel.deleteItems(
                        site,
                        fViewModel.cartItems
                    )
                }
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .create()

        alertDialog.show()
    }

    // 商品券選擇 BottomSheet
    private fun showUseCouponDialog(
        sellerId: String?,
        merchantId: String?,
        cartRecommendCoupon: List<ShopCartInfo_Coupon_Group>?
    ) {
        val bottomSheet = UseCouponBottomSheetDialog()
        bottomSheet.screenHeightScale = 0.6f
        bottomSheet.cancelOnTouchOutSide = true
        // showNow attaches the sheet synchronously before updateCoupons is called. The fixed tag
        // used here is the one refreshCouponSheet looks up.
        bottomSheet.showNow(childFragmentManager, "UseCouponBottomSheet")

        bottomSheet.updateCoupons(sellerId, merchantId, cartRecommendCoupon)
    }

    // 重新整理商品券選擇 BottomSheet
    fun refreshCouponSheet() {
        // Runs after each updateData, and only a sheet that is currently showing is touched. A
        // sheet opened for a seller is refreshed with its own seller, merchant and groups. A
        // cart-level sheet, which has no seller id, receives the newest cart coupon groups.
        val useCouponSheet =
            childFragmentManager.findFragmentByTag("UseCouponBottomSheet") as? UseCouponBottomSheetDialog

        if (useCouponSheet?.dialog?.isShowing == true) {
            val fragment =
                childFragmentManager.findFragmentByTag("UseCouponBottomSheet") as UseCouponBottomSheetDialog
            if (fragment.getSellerId() == null) {
                fragment.updateCoupons(
                    null,
                    null,
                    fViewModel.cartInfoLiveData.value?.coupon?.groups
                )
            } else {
                fragment.updateCoupons(
                    fragment.getSellerId(),
                    fragment.getMerchantId(),
                    fragment.getCouponGroups()
                )
            }
        }
    }

    // region initViews

    private fun initView() {
        XLog.e(tag, "initView")
        // Adapter order sets the global positions used throughout this class. Cart sections come
        // first. Coupon recommendations start at sectionAdapter.itemCount. Item recommendations
        // start at sectionAdapter.itemCount + recommendCouponAdapter.itemCount.
        concatAdapter = ConcatAdapter().apply {
            addAdapter(sectionAdapter)
        }

        recommendCouponAdapter =
            CartRecommendCommoditiesAdapter(
                CartRecommendCommoditiesAdapter.RecommendType.RECOMMEND_COUPON_ITEMS,
                lifecycleScope,
                this@CartFragmentPx
            )
        concatAdapter.addAdapter(recommendCouponAdapter)
        recommendCouponAdapter.addLoadStateListener(this@CartFragmentPx::onRecommendCouponLoadState)

        recommendAdapter =
            CartRecommendCommoditiesAdapter(
                CartRecommendCommoditiesAdapter.RecommendType.RECOMMEND_ITEMS,
                lifecycleScope,
                this@CartFragmentPx
            )
        concatAdapter.addAdapter(recommendAdapter)
        recommendAdapter.addLoadStateListener(this@CartFragmentPx::onRecommendLoadState)

        // The grid has two spans, and the sticky-header logic works from sectionAdapter's
        // sections.
        val gridLayoutManager = StickyGridLayoutManager(mContext, 2, sectionAdapter)
        setSpanSizeLookup(gridLayoutManager)

        gridLayoutManager.setStickyHeaderListener(object : StickyHeaderListener {
            override fun headerAttached(headerView: View?, adapterPosition: Int) {
                ((headerView?.background as? GradientDrawable)?.mutate() as? GradientDrawable)?.cornerRadius =
                    0f
                headerView?.setOnClickListener {
                    XLog.e(tag, "headerAttached onclick $adapterPosition")
                    // Tapping the header of the CartTitleSection scrolls back to the top. Tapping
                    // any other header scrolls to that header's position with a 1dp offset.
                    // Nothing happens when no CartTitleSection exists.
                    sectionAdapter.findSectionPosition(CartTitleSection::class.java.simpleName)?.let { position ->
                        if (position == adapterPosition) {
                            binding.cartListPx.smoothScrollToPosition(0)
                        } else {
                            binding.cartListPx.smoothScrollToPositionWithOffset(
                                adapterPosition,
                                Utils.dpToPx(1)
                            )
                        }
                    }
                }

                headerView?.findViewById<TextView>(R.id.headerStickyText)?.visibility = View.VISIBLE
                headerView?.findViewById<ConstraintLayout>(R.id.headerStickyHiddenLayout)?.visibility =
                    View.GONE

                // If the toggle view is already visible, only the default and alternate texts are
                // swapped. Otherwise the header switches to its sticky look: the toggle is shown,
                // the action layout is made invisible (it keeps its space) and the default text is
                // shown.
                if (headerView != null) {
                    val toggleView = headerView.findViewById<View>(R.id.headerToggleView)
                    if (toggleView != null && toggleView.visibility == View.VISIBLE) {
                        headerView.findViewById<TextView>(R.id.headerDefaultText)?.visibility = View.GONE
                        headerView.findViewById<TextView>(R.id.headerAlternateText)?.visibility =
                            View.VISIBLE
                        return
                    }
                }

                headerView?.findViewById<View>(R.id.headerToggleView)?.visibility = View.VISIBLE
                headerView?.findViewById<RelativeLayout>(R.id.headerActionLayout)?.visibility =
                    View.INVISIBLE
                headerView?.findViewById<TextView>(R.id.headerDefaultText)?.visibility = View.VISIBLE
                headerView?.findViewById<TextView>(R.id.headerAlternateText)?.visibility = View.GONE
            }

            override fun headerDetached(headerView: View?, adapterPosition: Int) {
            }
        })

        binding.cartListPx.layoutManager = gridLayoutManager
        binding.cartListPx.adapter = concatAdapter

        setItemDecoration()
        setupScrollListener()
    }

    /**
     * Rows up to and including sectionAdapter.itemCount span both columns, as does the row at
     * sectionAdapter.itemCount + recommendCouponAdapter.itemCount; every other row spans one. With
     * 10 section rows and 4 coupon rows, rows 0–10 and 14 are full width, while rows 11–13 and 15
     * onward are half width. The counts are read on each call.
     */
    private fun setSpanSizeLookup(gridLayoutManager: StickyGridLayoutManager?) {
        gridLayoutManager?.run {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position > sectionAdapter.itemCount &&
                        position != sectionAdapter.itemCount + recommendCouponAdapter.itemCount
                    ) {
                        1
                    } else {
                        2
                    }
                }
            })
        }
    }

    private fun setupScrollListener() {
        val layoutManager = binding.cartListPx.layoutManager as StickyGridLayoutManager
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 發送 GTM 紀錄
                recommendCouponAdapter.sendViewRecommend(
                    false, "cartCouponUpsell", "cart",
                    "", newState, sectionAdapter.itemCount, layoutManager
                )

                recommendAdapter.sendViewRecommend(
                    false, null, "cart",
                    "", newState,
                    sectionAdapter.itemCount + recommendCouponAdapter.itemCount, layoutManager
                )
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Uses the first visible position, which may be only partly visible. Past the cart
                // sections, or inside a trailing invalid-items section, the sticky header is
                // hidden; otherwise it is shown.
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                if (firstCompletelyVisibleItemPosition > sectionAdapter.itemCount - 1 ||
                    isLastSectionItem(firstCompletelyVisibleItemPosition)
                ) {
                    sectionAdapter.hideStickyHeader(layoutManager)
                } else {
                    sectionAdapter.showStickyHeader(layoutManager)
                }
            }
        }
        binding.cartListPx.addOnScrollListener(onScrollListener)
    }

    /**
     * True only when the last section is a CartInvalidGroupItemsSection and position i falls
     * within its rows. For example, with 20 section rows and an invalid section of 5, positions 15
     * to 19 qualify. Any exception while reading the sections gives false.
     */
    private fun isLastSectionItem(i: Int): Boolean {
        return try {
            val section = sectionAdapter.getSection(sectionAdapter.sectionCount - 1)
            if (section !is CartInvalidGroupItemsSection) {
                return false
            }
            i > sectionAdapter.itemCount - 1 - section.getSectionItemsTotal()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun setItemDecoration() {
        // RecyclerView keeps every decoration added to it, so all of them are removed before one
        // is built from the current item counts. Callers run this again whenever those counts may
        // have changed.
        while (binding.cartListPx.itemDecorationCount > 0) {
            binding.cartListPx.removeItemDecorationAt(0)
        }

        // 创建GridSpaceItemDecoration
        val gridSpaceItemDecoration =
            GridSpacingDecoration(sectionAdapter.itemCount, recommendCouponAdapter.itemCount)
        binding.cartListPx.addItemDecoration(gridSpaceItemDecoration)
    }

    // endregion

    // region initViewModel

    private fun fetchCartInfo(ref: String?) {
        // Only starts the request on IO; no result is read here.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getCartInfo(site, ref)
        }
    }

    private fun fetchCouponRecommends() {
        // Started only once, from the first non-empty cart. It is never cancelled here, so later
        // coupon pages keep coming from the same flow.
        lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getRecommendCouponsFlow(site).collect {
                recommendCouponAdapter.submitData(it)
            }
        }
    }

    private fun onRecommendCouponLoadState(loadStates: CombinedLoadStates) {
        // A finished refresh may change the coupon row count, so the decoration is rebuilt. The
        // span lookup already reads the count on each call.
        if (loadStates.refresh is LoadState.NotLoading) {
            recommendCouponAdapter.notifyDataSetChanged()
            setItemDecoration()
        }
    }

    private fun fetchRecommends() {
        // Cancelling stops the previous collect, so an older flow no longer feeds submitData.
        recommendsJob?.cancel()
        recommendsJob = lifecycleScope.launch(Dispatchers.IO) {
            fViewModel.getRecommendItemsFlow(site).collect {
                recommendAdapter.submitData(it)
            }
        }
    }

    private fun onRecommendLoadState(loadStates: CombinedLoadStates) {
        if (loadStates.refresh is LoadState.NotLoading) {
            recommendAdapter.notifyDataSetChanged()
        }
    }

    // endregion

    // region UpdateData

    private fun updateData(isAdd: Boolean) {
        XLog.i(
            tag,
            "updateData action_is_delete : $isAdd"
        )
        if (!isAdd) {
            sectionAdapter.removeAllSections()
        } else {
            sectionAdapter = CartSectionAdapter()
            (binding.cartListPx.layoutManager as StickyGridLayoutManager).sectionAdapter = sectionAdapter
        }
        // A banner section, when the site has banners, always comes first.
        cartViewModel.cartSetting.value?.getFilteredBanners(site)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                sectionAdapter.addSection(
                    CartBannerSection(
                        lifecycleScope,
                        this@CartFragmentPx,
                        it
                    )
                )
            }

        // The orange spacing row is added only when no banner came before it.
        fViewModel.cartInfoLiveData.value?.carts?.let { carts ->
            if (sectionAdapter.sectionCount == 0) {
                XLog.e(tag, "addSection CartSpacingSection")
                sectionAdapter.addSection(
                    SpacingSection(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_orange_f6b
                        )
                    )
                )
            }

            for (cartIndex in carts.indices) {
                val cart = carts[cartIndex]

                when {
                    cart != null && (cart.type == "normal" || cart.type == "oversea") -> {
                        // Stores the cart's select-all flag before its title section is built.
                        cart.isAllItemsSelected = isCartGroupsSelected(cart)

                        if (!cart.groups.isNullOrEmpty()) {
                            XLog.e(tag, "addSection CartTitleSection")
                            sectionAdapter.addSection(
                                CartTitleSection(
                                    cartIndex == 0,
                                    site,
                                    lifecycleScope,
                                    this@CartFragmentPx,
                                    cart
                                )
                            )
                        }

                        cart.groups?.forEachIndexed { index, group ->
                            val isLastItem = index == (cart.groups?.size ?: 0) - 1
                            XLog.e(tag, "addSection CartGroupSection")
                            sectionAdapter.addSection(
                                CartGroupSection(
                                    isLastItem,
                                    lifecycleScope,
                                    this@CartFragmentPx,
                                    cart.site ?: site,
                                    group,
                                    group?.items
                                )
                            )
                        }

                        if (!cart.groups.isNullOrEmpty()) {
                            XLog.e(tag, "addSection CartSpacingSection")
                            sectionAdapter.addSection(
                                SpacingSection(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_gray_f0f0
                                    )
                                )
                            )
                        }
                    }

                    // An invalid cart becomes one section built from cart.items, and only when
                    // that list is non-empty. Carts of any other type, and null carts, add
                    // nothing.
                    cart != null && cart.type == "invalid" -> {
                        if (!cart.items.isNullOrEmpty()) {
                            XLog.e(tag, "addSection CartInvalidGroupItemsSection")
                            sectionAdapter.addSection(
                                CartInvalidGroupItemsSection(
                                    site,
                                    lifecycleScope,
                                    this@CartFragmentPx,
                                    cart.items
                                )
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        if (!isAdd) {
            refreshCart()
        } else {
            // The new adapter is not yet attached, so the item feed is restarted, the
            // ConcatAdapter is rebuilt in its fixed order and then reattached, and the decoration
            // is rebuilt.
            fetchRecommends()
            concatAdapter.adapters.forEach { adapter ->
                concatAdapter.removeAdapter(adapter)
            }
            concatAdapter.addAdapter(sectionAdapter)
            concatAdapter.addAdapter(recommendCouponAdapter)
            concatAdapter.addAdapter(recommendAdapter)
            binding.cartListPx.adapter = concatAdapter
            setItemDecoration()
        }

        refreshCouponSheet()
        // Reset on the held value, so any later updateData call on this same value takes the
        // clear-and-reuse branch.
        fViewModel.cartInfoLiveData.value?.action_is_delete = false

        fViewModel.cartInfoLiveData.value?.affiliate_notice?.let {
            // Only a non-blank notice replaces the text; otherwise the previous notice stays.
            // BulletSpan(20) draws a bullet with a 20-pixel gap before the text.
            if (it.isNotBlank()) {
                var affiliateNotice = SpannableStringBuilder("")
                fViewModel.cartInfoLiveData.value?.affiliate_notice?.let {
                    affiliateNotice.append(
                        it,
                        BulletSpan(20), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.checkoutBottom.affiliateNoticeText.text = affiliateNotice
            }
        }
    }

    /**
     * Decides a cart's select-all flag. The site branch checks every group: an item that is not
     * selected for checkout fails the check unless its available field is false. Reaching the last
     * item of the last group, or an empty last group after some item, gives true. The other branch
     * checks only the first group; see the comments below.
     */
    private fun isCartGroupsSelected(cart: Cart?): Boolean {
        if (cart?.groups == null) {
            return false
        }

        var hasPreorder = false
        var isPreSelect = false
        val cartGroups = cart.groups ?: mutableListOf()
        if (cartGroups.isNotEmpty()) {
            // 1. 按照為全選邏輯。各個店鋪商品"全部"選中，則商品默認就為"全選"。
            if (cart.site == "buy123") {
                for (index in cartGroups.indices) {
                    if (index == cartGroups.size - 1) {
                        if (cartGroups[index]?.items.isNullOrEmpty() && hasPreorder) {
                            isPreSelect = true
                        }
                    }

                    cartGroups[index]?.items?.forEachIndexed { itemIndex, item ->
                        if (item?.selectToCheckout != true && item?.available != false) {
                            return isPreSelect
                        }

                        if (index == cartGroups.size - 1) {
                            if (itemIndex == (cartGroups[index]?.items?.size ?: 0) - 1) {
                                isPreSelect = true
                            }
                        }
                        hasPreorder = true
                    }
                }
                return isPreSelect
            } else {
                val group = cartGroups.getOrNull(0)
                val itemSize = group?.items?.size ?: 0
                // 第一個群組的商品全部不可購買時，不判斷勾選狀態
                var isAllUnavailable = false
                // The first group counts as all unavailable when no item has available == true. In
                // that case the selection check below is skipped and the method returns false.
                group?.items?.let { items ->
                    for ((index, item) in items.withIndex()) {
                        if (item?.available == true) {
                            break
                        }
                        if (index == itemSize - 1) {
                            isAllUnavailable = true
                        }
                    }
                }

                if (!isAllUnavailable && group != null) {
                    // Checks each available item, plus the last item whatever its availability,
                    // and each of these must be selected for checkout. For example, [available
                    // selected, unavailable unselected, available selected] gives true. If the
                    // last item is unavailable and unselected, the result is false.
                    group.items?.let { items ->
                        items.forEachIndexed { index, item ->
                            if (item?.available == true || index == itemSize - 1) {
                                if (item?.selectToCheckout != true) {
                                    return isPreSelect
                                }

                                if (index == itemSize - 1) {
                                    isPreSelect = true
                                }
                            }
                        }
                        return isPreSelect
                    }
                }
            }
        }
        return false
    }

    // endregion

    private fun refreshCart() {
        // A full redraw is used because section contents change in place. Row counts may also
        // change, so the decoration is rebuilt too.
        sectionAdapter.notifyDataSetChanged()
        setItemDecoration()
    }

    private fun checkAllItemsSelected() {
        var isAllItemsSelected = false
        // When the cart holds exactly one cart and it is invalid, the box is unchecked. Otherwise
        // the box is checked only if every non-invalid cart passes isAllItemsInDeleteList.
        if (fViewModel.cartInfoLiveData.value
                ?.carts?.size != 1 ||
            fViewModel.cartInfoLiveData.value
                ?.carts
                ?.getOrNull(0)
                ?.type != "invalid"
        ) {
            isAllItemsSelected = true
            if (fViewModel.cartInfoLiveData.value?.carts != null) {
                for (i in 0 until fViewModel.cartInfoLiveData.value?.carts!!.size) {
                    val cart = fViewModel.cartInfoLiveData.value?.carts?.getOrNull(i)
                    if (cart?.type != "invalid" && !isAllItemsInDeleteList(cart)) {
                        isAllItemsSelected = false
                        break
                    }
                }
            }
        }

        XLog.e(tag, "checkEditModeAllItemSelected isAllItemsSelected : $isAllItemsSelected")
        // The flag stops the checkbox listener from treating this change as a user tap.
        isSyncingSelectAll = true
        binding.editModeBottom.selectAllCheckbox.isChecked = isAllItemsSelected
        isSyncingSelectAll = false
    }

    private fun initEditModeBar() {
        XLog.e(tag, "initializeEditModeBottom")
        // Runs on every non-empty cart emission. setOnClickListener and setOnCheckedChangeListener
        // replace the earlier listener rather than adding another. The delete label deletes every
        // id currently in cartItems.
        binding.editModeBottom.deleteText.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.deleteItems(site, fViewModel.cartItems)
            }
        }

        // The checkbox drawable depends on isFromBuy123.
        binding.editModeBottom.selectAllCheckbox.setButtonDrawable(
            if (ProjectXInitializedManager.isFromBuy123()) {
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.cart_all_checkbox_selector_buy123
                )
            } else {
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.cart_all_checkbox_selector_pcone
                )
            }
        )

        // A user tap adds or removes every item of every non-invalid cart in all three lists, then
        // redraws the sections. The box state itself is not re-checked against the lists here.
        binding.editModeBottom.selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isSyncingSelectAll) return@setOnCheckedChangeListener
            if (isChecked) {
                CartTrackingManager.SelectAllCartItem()

                fViewModel.cartInfoLiveData.value?.carts?.forEach { cart ->
                    if (cart?.type != "invalid" && cart != null) {
                        cart.groups?.forEach { group ->
                            group?.items?.forEach { item ->
                                fViewModel.cartItems.add(item?.id)
                                fViewModel.couponItems.add(item?.dejavuContractId)
                                fViewModel.recommendItems.add(item?.skuId)
                            }
                        }
                    }
                }
            } else {
                fViewModel.cartInfoLiveData.value?.carts?.forEach { cart ->
                    if (cart?.type != "invalid" && cart != null) {
                        cart.groups?.forEach { group ->
                            group?.items?.forEach { item ->
                                fViewModel.cartItems.remove(item?.id)
                                fViewModel.couponItems.remove(item?.dejavuContractId)
                                fViewModel.recommendItems.remove(item?.skuId)
                            }
                        }
                    }
                }
            }

            refreshCart()
        }
    }

    private fun bindCartSummary() {
        // An invalid coupon takes priority and shows the warning colour. An applied coupon shows
        // the theme colour. In any other case the label is hidden.
        if (fViewModel.cartInfoLiveData.value?.coupon?.invalid == true) {
            binding.checkoutBottom.applyCouponTxt.visibility = View.VISIBLE
            binding.checkoutBottom.applyCouponTxt.text = "條件不符"
            binding.checkoutBottom.applyCouponTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_hit
                )
            )
        } else {
            if (fViewModel.cartInfoLiveData.value?.coupon?.applied == true) {
                binding.checkoutBottom.applyCouponTxt.visibility = View.VISIBLE
                binding.checkoutBottom.applyCouponTxt.text = "已套用折價券"
                binding.checkoutBottom.applyCouponTxt.setTextColor(requireContext().getThemeColor())
            } else {
                binding.checkoutBottom.applyCouponTxt.visibility = View.GONE
            }
        }

        // After points have been applied, the input is first set to the point limit. A null point
        // prints as "null". The used value set further down overwrites this text.
        if (isFromCouponEdit == true) {
            binding.checkoutBottom.pointInputEdit.setText(
                fViewModel.cartInfoLiveData.value?.point?.limit.toString()
            )
        }
        // A missing final price is printed as "null" inside the label.
        binding.checkoutBottom.totalPriceText.text = "合計${fViewModel.cartInfoLiveData.value?.price?.final}"

        binding.checkoutBottom.savedAmountText.text = SpannableStringBuilder().apply {
            append("已省下 ")
            // The saved amount shows 0 when discount data is missing, and only the amount is
            // coloured.
            append(
                "$" + (fViewModel.cartInfoLiveData.value?.price?.discount?.totalNum ?: 0),
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_orange_f6b
                    )
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(" 查看明細")
        }

        // Point availability enables or disables both the input and the apply label. Once points
        // have been applied, an available state keeps the label's current colour.
        if (fViewModel.cartInfoLiveData.value?.point?.available == true) {
            binding.checkoutBottom.pointInputEdit.isEnabled = true
            binding.checkoutBottom.applyPointTxt.isEnabled = true
            if (isFromCouponEdit == false) {
                binding.checkoutBottom.applyPointTxt.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_orange_f6b
                    )
                )
            }
        } else {
            binding.checkoutBottom.pointInputEdit.isEnabled = false
            binding.checkoutBottom.applyPointTxt.isEnabled = false
            binding.checkoutBottom.applyPointTxt.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gray_e1
                )
            )
        }

        binding.checkoutBottom.useCouponLayout.setVisibleOrGone(
            fViewModel.cartInfoLiveData.value?.coupon?.visible == true
        )
        binding.checkoutBottom.usePointLayout.setVisibleOrGone(
            fViewModel.cartInfoLiveData.value?.point?.visible == true
        )

        // These setters replace the previous listeners, so calling this again on each emission
        // does not stack clicks.
        binding.checkoutBottom.useCouponLayout.setOnClickListener(::onSelectCouponClick)

        binding.checkoutBottom.checkoutDetailText.setOnClickListener(::onCheckoutDetailClick)

        binding.checkoutBottom.applyPointTxt.setOnClickListener(::onApplyPointClick)

        pointTextWatcher?.let { binding.checkoutBottom.pointInputEdit.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only when points are available: an empty input gives the light button style with
            // theme-coloured text, and any text gives the deep style with white text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (fViewModel.cartInfoLiveData.value?.point?.available == true) {
                    if (s != null && s.isEmpty()) {
                        binding.checkoutBottom.applyPointTxt.setBackgroundResource(
                            R.drawable.bg_viewcartgocheckout_usecoupontxt
                        )
                        binding.checkoutBottom.applyPointTxt.setTextColor(mContext.getThemeColor())
                    } else {
                        binding.checkoutBottom.applyPointTxt.setBackgroundResource(
                            R.drawable.bg_viewcartgocheckout_usecoupontxt_deepcolor
                        )
                        binding.checkoutBottom.applyPointTxt.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        pointTextWatcher = watcher
        binding.checkoutBottom.pointInputEdit.addTextChangedListener(watcher)

        // A used value of "0" is shown as an empty input rather than a zero.
        var used = fViewModel.cartInfoLiveData.value?.point?.used ?: ""
        used =
            if (used.equals("0")) "" else fViewModel.cartInfoLiveData.value?.point?.used
                ?: ""

        binding.checkoutBottom.pointInputEdit.setText(used)

        binding.checkoutBottom.inputPointText.text = fViewModel.cartInfoLiveData.value?.point?.hint ?: ""
        // The hint is theme-coloured when points are available. When they are not, it is grey if
        // owned parses to 0 or less, and theme-coloured otherwise.
        binding.checkoutBottom.inputPointText.setTextColor(
            if (fViewModel.cartInfoLiveData.value?.point?.available != true) {
                if (Utils.parseInt(
                        fViewModel.cartInfoLiveData.value?.point?.owned
                            ?: ""
                    ) <= 0
                ) {
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_gray_9b9b9b
                    )
                } else {
                    mContext.getThemeColor()
                }
            } else {
                mContext.getThemeColor()
            }
        )

        binding.checkoutBottom.pointInputDivider.visibility =
            if (fViewModel.cartInfoLiveData.value?.point?.available == true) View.VISIBLE else View.GONE
        binding.checkoutBottom.applyPointTxt.visibility =
            if (fViewModel.cartInfoLiveData.value?.point?.available == true) View.VISIBLE else View.GONE

        // Only requests the hash key on IO. Checkout opens from the checkoutInfo observer.
        binding.checkoutBottom.goCheckoutTxt.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                fViewModel.getCartHashKey()
            }
        }

        // Removes this fragment's earlier isEditMode observers before observing again, so repeated
        // binds keep only one. Leaving edit mode empties all three delete lists. Every change
        // redraws the sections and resyncs select-all, but only while the fragment is visible.
        cartViewModel.isEditMode.removeObservers(viewLifecycleOwner)
        cartViewModel.isEditMode.observe(viewLifecycleOwner) {
            XLog.e(tag, "$site - isVisible : $isVisible")
            if (!isVisible) return@observe

            if (!it) {
                fViewModel.cartItems.clear()
                fViewModel.couponItems.clear()
                fViewModel.recommendItems.clear()
            }
            refreshCart()
            checkAllItemsSelected()
        }
    }

    // region GTM Events
    private fun sendGtmViewCart(cartInfo: ShopCartInfo?, ref: String?) {
        val carts = cartInfo?.carts ?: return
        XLog.e(tag, "sendGTMViewCart")

        val data = mutableMapOf<String, Any>()
        var commodity = ArrayList<String?>()
        var sku = ArrayList<String?>()
        var qty = 0
        var products = ArrayList<Map<String, Any?>>()
        for (cart in carts) {
            if (cart?.type == "invalid" || cart == null) continue

            cart.groups?.forEach { group ->
                qty++

                group?.items?.forEach { item ->
                    commodity.add(item?.dejavuContractId)
                    sku.add(item?.skuId)

                    val productMap: MutableMap<String, Any?> = mutableMapOf()

                    productMap["sku_id"] = item?.skuId.orEmpty()
                    productMap["dejavu_contract_id"] = item?.dejavuContractId
                    productMap["product_line"] = item?.productLine.orEmpty()
                    productMap["product_category"] = item?.categoryName.orEmpty()
                    productMap["product_name"] = item?.name.orEmpty()
                    productMap["product_quantity"] = item?.packageNum.orEmpty()
                    productMap["product_amount"] = item?.priceNum ?: 0
                    productMap["product_coupon_amout"] = item?.discountPriceNum ?: 0
                    productMap["store_id"] = item?.storeId.orEmpty()

                    products.add(productMap)
                }
            }
        }

        data["products"] = Gson().toJson(products)
        data["store_quantity"] = qty

        var possibilityValue = cartViewModel.cartSetting.value?.payment_possibility?.toString() ?: "0"
        data["payment_possibility"] = possibilityValue

        var couponInfo =
            fViewModel.cartInfoLiveData.value?.price?.discount?.cartNum ?: 0
        data["cart_coupon"] = couponInfo

        var point = fViewModel.cartInfoLiveData.value?.price?.discount?.pointNum ?: 0
        data["points"] = point

        data["ref"] = ref ?: ""

        val dejavuPayload: MutableMap<String, Any> = mutableMapOf()
        // Commodity and sku ids are joined with commas in item order, and null entries print as
        // "null".
        dejavuPayload["commodity"] = commodity.joinToString(",")
        dejavuPayload["sku"] = sku.joinToString(",")
        dejavuPayload["source_site"] = site

        data["dejavu_payload"] = EventCenter.getDejavuPayload(
            "pageview",
            "cart",
            ref,
            dejavuPayload
        )

        CartTrackingManager.ViewCart(data)

        // The same cart info also goes to Firebase, with possibility defaulting to 0f.
        val possibility = cartViewModel.cartSetting.value?.payment_possibility ?: 0f
        FirebaseEventManager.sendFirebaseParamsViewCart(cartInfo, possibility)
    }

    // endregion
}

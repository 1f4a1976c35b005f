/*
 * Shows a bottom sheet where the user picks a listed coupon or types a code, either for the whole
 * cart or for one cart line. The caller passes the groups through updateCoupons, which calls
 * bindData to set the title, wire the buttons and flatten the groups into one adapter list.
 * Confirming or applying a code builds a one-event JSONArray and hands it to the shared view
 * model's postValidate. The itemId field drives every branch: when it is null or empty, cart-level
 * event names and tracking calls are chosen. The picked coupon is held in selectedCoupon between
 * the adapter callback and the confirm click.
 */
package kuo.android.app.page.cart

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetUsecouponBinding
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.model.ShopCartInfo_Coupon_Group
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideSoftKeyboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class UseCouponBottomSheetDialog : BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, BottomsheetUsecouponBinding>() {

    /**
     * Resolved against the parent fragment's ViewModel store, so this sheet reads the same
     * cartInfoLiveData the parent holds and posts to it.
     */
    override val fViewModel: CartFragmentViewModel by viewModels({ requireParentFragment() })
    private val TAG = UseCouponBottomSheetDialog::class.java.simpleName
    private var itemId: String? = null
    private var couponAdapter: CartCouponAdapter? = null
    private var rootView: View? = null
    private var selectedCoupon: Coupon? = null
    private val couponList: ArrayList<Any?> = ArrayList()

    /**
     * Throws if read before onCreateView has set _binding, so bindData and updateCoupons need the
     * view to exist first.
     */
    private val binding: BottomsheetUsecouponBinding
        get() = _binding!!

    /**
     * Walks carts, then groups, then items, and returns the coupon groups of the first item whose
     * id equals itemId; the return inside the inline lambdas leaves the whole method. Gives null
     * if the cart info, itemId or a match is missing.
     */
    fun findItemCouponGroups(): List<AbstractCouponGroup?>? {
        val carts = fViewModel.cartInfoLiveData.value?.carts
        if (carts != null && itemId != null) {
            for (i in 0 until carts.size) {
                carts[i]?.groups?.forEachIndexed { _, group ->
                    group?.items?.forEachIndexed { _, item ->
                        if (itemId != null && itemId == item?.id) {
                            return item?.couponGroups
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Same walk as findItemCouponGroups, but returns the first matching item's notice text.
     */
    fun findItemCouponNoticeText(): String? {
        val carts = fViewModel.cartInfoLiveData.value?.carts
        if (carts != null && itemId != null) {
            for (i in 0 until carts.size) {
                carts[i]?.groups?.forEachIndexed { _, group ->
                    group?.items?.forEachIndexed { _, item ->
                        if (itemId != null && itemId == item?.id) {
                            return item?.couponNoticeText
                        }
                    }
                }
            }
        }
        return null
    }

    fun getItemId(): String? {
        return itemId
    }

    private var merchantId: String? = null
    private var couponGroups: List<ShopCartInfo_Coupon_Group>? = null

    /**
     * Returns itemId, because updateCoupons stores the seller id in that field.
     */
    fun getSellerId(): String? = itemId

    fun getMerchantId(): String? = merchantId

    fun getCouponGroups(): List<ShopCartInfo_Coupon_Group>? = couponGroups

    /** Shows the coupon groups of the cart (sellerId null) or of one seller's line. */
    fun updateCoupons(sellerId: String?, merchantId: String?, groups: List<ShopCartInfo_Coupon_Group>?) {
        // itemId is set before the lookup on the next line, because findItemCouponNoticeText
        // matches against the field, not the argument.
        this.merchantId = merchantId
        couponGroups = groups
        this.itemId = sellerId
        // A null sellerId skips the lookup, so a cart-level sheet never shows an item notice.
        bindData(sellerId, if (sellerId == null) null else findItemCouponNoticeText(), groups)
    }

    fun setAdapterListener() {
        // Only records the tapped coupon; nothing is sent until the confirm button is clicked.
        couponAdapter?.setOnCartUseCouponListener(object : CartCouponAdapter.OnCartUseCouponListener {
            override fun onCouponSelected(coupon: Coupon) {
                setSelectedCoupon(coupon)
            }

        })
    }

    fun setSelectedCoupon(coupon: Coupon?) {
        this.selectedCoupon = coupon
    }

    /**
     * @param itemId 為 null => 購物車
     */
    fun bindData(itemId: String?, couponNoticeText: String?, groups: List<AbstractCouponGroup?>?) {
        XLog.e(TAG, "itemId : $itemId , couponNoticeText : $couponNoticeText, couponGroups : ${groups?.toString()}")
        this.itemId = itemId
        couponList.clear()

        // init view
        if (itemId == null) {
            binding.titleTxt.text = "使用購物車折價券"
        } else {
            binding.titleTxt.text = "使用折價券"
        }
        binding.cancelTxt.setOnClickListener {
            if (this.itemId.isNullOrEmpty()) {
                CartTrackingManager.CloseCartCoupon()
            } else {
                CartTrackingManager.CloseItemCoupon()
            }
            dismiss()
        }
        binding.confirmTxt.setOnClickListener {
            // With a selection, the event name depends on the coupon: the synthetic "cancel" entry
            // removes the coupon, a blank or null code applies a promotion, and any other code
            // applies that coupon. Item-level events also carry cart_item_id in the payload.
            if (selectedCoupon != null) {
                val event: MutableMap<String, String> = mutableMapOf()
                event["event"] = "confirm"

                val jsonEvents = JSONArray()
                val jsonItem = JSONObject()
                val jsonActionArgs = JSONObject()
                if (selectedCoupon?.type == "cancel") {
                    if (this.itemId.isNullOrEmpty()) {
                        CartTrackingManager.CancelCartCoupon()
                        jsonItem.put("name", "remove_cart_coupon")
                    } else {
                        CartTrackingManager.CancelItemCoupon()
                        jsonItem.put("name", "remove_coupon")
                        jsonActionArgs.put("cart_item_id", this.itemId)
                    }
                } else if (selectedCoupon?.code == null || selectedCoupon?.code == "") {
                    if (this.itemId.isNullOrEmpty()) {
                        jsonItem.put("name", "apply_cart_promotion")
                    } else {
                        jsonItem.put("name", "apply_promotion")
                        jsonActionArgs.put("cart_item_id", this.itemId)
                    }
                } else {
                    if (this.itemId.isNullOrEmpty()) {
                        CartTrackingManager.ConfirmCartCoupon()
                        jsonItem.put("name", "apply_cart_coupon")
                    } else {
                        CartTrackingManager.ConfirmItemCoupon()
                        jsonItem.put("name", "apply_coupon")
                        jsonActionArgs.put("cart_item_id", this.itemId)
                    }
                    // Only the coded-coupon branch sends coupon_code; cancel and promotion
                    // payloads carry at most cart_item_id.
                    jsonActionArgs.put("coupon_code", selectedCoupon?.code)
                }
                jsonItem.put("payload", jsonActionArgs)
                jsonEvents.put(jsonItem)

                // The sheet is dismissed only after postValidate returns inside this coroutine, so
                // the validation call starts before the sheet closes.
                lifecycleScope.launch(Dispatchers.Main) {
                    fViewModel.postValidate(webSite = ProjectXInitializedManager.SITE, jsonEvents = jsonEvents)
                    dismiss()
                }
                return@setOnClickListener
            }
            // With nothing selected, the click only records a tracking event and closes; no
            // request is posted.
            if (this.itemId.isNullOrEmpty()) {
                CartTrackingManager.ConfirmCartCoupon()
            } else {
                CartTrackingManager.ConfirmItemCoupon()
            }
            dismiss()
        }
        binding.inputCouponEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The apply button is enabled only while the field holds non-blank text, and its
            // colour switches between the theme colour and gray to match.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank()) {
                    binding.useCouponTxt.isEnabled = true
                    binding.useCouponTxt.setTextColor(mContext.getThemeColor())
                } else {
                    binding.useCouponTxt.isEnabled = false
                    binding.useCouponTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_e3))
                }
            }

        })
        binding.useCouponTxt.setOnClickListener() {
            // Clearing the selection means a later confirm click won't also send a picked list
            // coupon.
            selectedCoupon = null
            val jsonEvents = JSONArray()
            val jsonItem = JSONObject()
            val jsonActionArgs = JSONObject()
            if (this.itemId.isNullOrEmpty()) {
                CartTrackingManager.ApplyCartCoupon()
                jsonItem.put("name", "apply_cart_coupon")
            } else {
                CartTrackingManager.ApplyItemCoupon()
                jsonItem.put("name", "apply_coupon")
                jsonActionArgs.put("cart_item_id", this.itemId)
            }
            // Always sends coupon_code, taken from the typed text, together with cart_item_id for
            // item-level sheets.
            jsonActionArgs.put("coupon_code", binding.inputCouponEditText.text)
            jsonItem.put("payload", jsonActionArgs)
            jsonEvents.put(jsonItem)
            // Unlike confirm, the sheet stays open after a typed code is applied; only the soft
            // keyboard is hidden.
            lifecycleScope.launch(Dispatchers.Default) {
                fViewModel.postValidate(webSite = ProjectXInitializedManager.SITE, jsonEvents = jsonEvents)
            }
            activity?.hideSoftKeyboard(it.applicationWindowToken)
        }

        // A null or blank notice hides the view rather than leaving an empty row.
        binding.couponNoticeText.visibility = if (!couponNoticeText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.couponNoticeText.text = couponNoticeText

        // The list shows only if cart info is loaded and at least one group exists; otherwise the
        // empty layout is shown.
        if (fViewModel.cartInfoLiveData.value != null && groups != null && groups.isNotEmpty()) {
            binding.emptyLayout.visibility = View.GONE
            binding.useCouponBottomSheetDialogRV.visibility = View.VISIBLE
            if (groups.isNotEmpty()) {
                // Flattens into group header, optional cancel row, then that group's coupons. For
                // groups A (canUnselect, coupons c0, c1) and B (d0), couponList becomes A, cancel,
                // c0, c1, B, d0.
                groups.forEach {
                    couponList.add(it)
                    if (it?.canUnselect == true) {
                        // Synthetic entry whose type "cancel" is the value the confirm handler
                        // checks to choose the remove event.
                        couponList.add(Coupon("cancel", "", false, "", "", "", "不使用折價券", true))
                    }
                    // Writes each coupon's index within its own group onto the coupon object
                    // itself, so numbering restarts at 0 for every group.
                    it?.coupons?.forEachIndexed() { index, coupon -> couponList.add(coupon.also() { coupon -> coupon.dejavuPosition = index }) }
                }
                couponAdapter = CartCouponAdapter(requireContext(), couponList, lifecycleScope)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                if (!itemId.isNullOrEmpty()) {
                    // Passes the item id to the adapter only for item-level sheets; a null or
                    // empty id is never passed.
                    couponAdapter?.setKeyword(itemId)
                }
                binding.useCouponBottomSheetDialogRV.layoutManager = layoutManager
                binding.useCouponBottomSheetDialogRV.adapter = couponAdapter

                // Must run after the adapter is created, since setAdapterListener does nothing
                // while couponAdapter is null.
                setAdapterListener()
            }
        } else {
            XLog.e(TAG, "fViewModel.cartInfoLiveData.value == null : ${fViewModel.cartInfoLiveData.value}")
            binding.emptyLayout.visibility = View.VISIBLE
            binding.useCouponBottomSheetDialogRV.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer only logs; new cart data does not rebind the sheet.
        fViewModel.cartInfoLiveData.observe(viewLifecycleOwner) {
            XLog.e(TAG, "fViewModel.cartInfo Observer")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_usecoupon,
            container, false
        )
        // Hands the ProjectXInitializedManager object to the layout's data binding variable.
        binding.projectXInitializedManager = ProjectXInitializedManager
        rootView = binding.root
        return rootView
    }
}

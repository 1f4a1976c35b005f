/*
 * Keeps the cart screen's state and drives cart operations through ApiRepository. Most suspend
 * methods call showLoading, build a request parameter (usually carrying refKey.value), and call
 * the repository. On success they post the result to cartInfoLiveData or checkoutInfo, or return
 * it to the caller. On an error response they call hideLoading and showToastOrAlert. On an
 * exception they call hideLoading and handleException. Success paths never call hideLoading in
 * this class. The two paging flows build fresh data sources on demand, and the coupon source
 * writes into recommendCouponLiveData.
 */
package kuo.android.app.page.cart

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.Action
import com.dradadex.projectx.model.Action_Payload
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.CartRecommendCoupon
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.ShopCartPreprocessInfo
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.model.ShopCartRemoveCartRequestParameter
import com.dradadex.projectx.model.ShopCartSelecteItemsRequestParameter
import com.dradadex.projectx.model.ShopCartValidateRequestParameter
import com.dradadex.projectx.utils.NonNullLiveData
import com.dradadex.projectx.utils.ProjectXInitializedManager

import kotlinx.coroutines.flow.Flow

import org.json.JSONArray

class CartFragmentViewModel : BaseViewModel() {
    /**
     * Posted by deleteItems, getCartInfo, postValidate, selectItems and unSelectItems; postValue
     * lets those coroutines publish from any thread.
     */
    val cartInfoLiveData = MutableLiveData<ShopCartInfo>()
    /**
     * Written only by getCartHashKey.
     */
    val checkoutInfo = MutableLiveData<ShopCartPreprocessInfo>()
    val recommendCouponLiveData = MutableLiveData<CartRecommendCoupon?>()
    /** Edit mode's delete lists: cart item ids, their contract ids and sku ids, kept together. */
    val cartItems = arrayListOf<String?>()
    val couponItems = arrayListOf<String?>()
    val recommendItems = arrayListOf<String?>()
    /**
     * Starts as "buy123" and is passed as the last constructor argument of every request parameter
     * built here; getCartInfo and postAddToCart do not send it.
     */
    val refKey = NonNullLiveData<String>("buy123")

    companion object {
        // Hands the source this view model's recommendCouponLiveData, so every source built by the
        // pager shares one LiveData.
        private fun createRecommendCouponSource(sourceSite: String, viewModel: CartFragmentViewModel): CartRecommendCouponItemDataSource {
            return CartRecommendCouponItemDataSource(sourceSite, viewModel.recommendCouponLiveData)
        }

        private fun createRecommendItemSource(sourceSite: String): CartRecommendItemDataSource {
            return CartRecommendItemDataSource(sourceSite)
        }
    }

    /**
     * Returns the raw response without checking errCode, and leaves loading shown when a response
     * comes back. On an exception it hides loading, calls handleException without the second flag,
     * and returns null.
     */
    suspend fun checkCheckout(): BaseResponse<ShopCartInfo>? {
        showLoading()
        var result: BaseResponse<ShopCartInfo>? = null
        try {
            val parameter = ShopCartPreprocessRequestParameter(ProjectXInitializedManager.SITE, refKey.value)
            result = ApiRepository.checkCheckout(parameter)
            return result
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }

        return null
    }

    suspend fun deleteItems(site: String, deleteCartItemIds: List<String?>) {
        showLoading()
        // An exception yields null, so the elvis run block also runs: hideLoading is called a
        // second time and the method returns. The same pattern appears in getCartHashKey,
        // getCartInfo, postValidate, selectItems and unSelectItems.
        val result = try {
            // Null ids are dropped, so [a, null, b] sends [a, b].
            val parameter = ShopCartRemoveCartRequestParameter(deleteCartItemIds.filterNotNull(), site, refKey.value)
            ApiRepository.deleteCart(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return
        }
        // Success needs both errCode "0000" and non-null data; an error code with data, or "0000"
        // without data, both go to showToastOrAlert.
        if (result.errCode == "0000" && result.data != null) {
            result.data!!.let { data ->
                (data as ShopCartInfo).let {
                    // Set before posting, so observers get the deletion flag with the same
                    // ShopCartInfo object.
                    it.action_is_delete = true
                    cartInfoLiveData.postValue(it)
                }
            }
        } else {
            hideLoading()
            showToastOrAlert(result)
        }
    }

    /**
     * Builds the same parameter as checkCheckout but calls postPreprocess, and posts the
     * ShopCartPreprocessInfo to checkoutInfo instead of returning it.
     */
    suspend fun getCartHashKey() {
        showLoading()
        val result = try {
            val parameter = ShopCartPreprocessRequestParameter(ProjectXInitializedManager.SITE, refKey.value)
             ApiRepository.postPreprocess(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return
        }
        if (result.errCode == "0000" && result.data != null) {
            result.data!!.let { data ->
                (data as ShopCartPreprocessInfo).let { checkoutInfo.postValue(it) }
            }
        } else {
            hideLoading()
            showToastOrAlert(result)
        }
    }



    /**
     * Uses the caller's site rather than ProjectXInitializedManager.SITE. The ref argument is
     * stored on the ShopCartInfo before posting, so observers see it with the data.
     */
    suspend fun getCartInfo(site: String, ref: String?) {
        showLoading()
        val result = try {
            ApiRepository.getCartInfo(site)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        }?: run {
            hideLoading()
            return
        }
        if (result.errCode == "0000" && result.data != null) {
            result.data!!.let { data ->
                (data as ShopCartInfo).let {
                    it.ref = ref
                    cartInfoLiveData.postValue(it)
                }
            }
        } else {
            hideLoading()
            showToastOrAlert(result)
        }

    }

    /**
     * Judges success by isSuccess rather than errCode, and returns the data to the caller instead
     * of posting it; null means failure or absent data.
     */
    suspend fun getCartInfoResponse(site: String): ShopCartInfo? {
        showLoading()
        return try {
            val response = ApiRepository.getCartInfo(site)
            if (response.isSuccess) {
                // 成功
                response.data
            } else {
                // 失敗
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }


    /**
     * PagingConfig arguments are page size 20, prefetch distance 14, placeholders enabled, and
     * initial load size 40. The pager calls the factory lambda each time it needs a new
     * PagingSource, for example after invalidation.
     */
    fun getRecommendCouponsFlow(sourceSite: String): Flow<PagingData<HomeRecommendAllItem>> {
        return Pager(PagingConfig(20, 14, true, 40), null, {
            createRecommendCouponSource(sourceSite, this)
        }).flow
    }

    /**
     * Same paging settings as the coupon flow, but this source gets no LiveData to write into.
     */
    fun getRecommendItemsFlow(sourceSite: String): Flow<PagingData<HomeRecommendAllItem>> {
        return Pager(PagingConfig(20, 14, true, 40), null, {
            createRecommendItemSource(sourceSite)
        }).flow

    }

    /**
     * showLoading is called inside the try, so any exception it throws also ends in
     * handleException and null.
     */
    suspend fun getCommodityInfo(displayId: String, commodityId: String): CommodityData? {
        return try {
            showLoading()
            val response = ApiRepository.getItemInfo(displayId, commodityId)
            if (response.isSuccess) {
                // 成功
                response.data
            } else {
                // 失敗
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }



    /**
     * Unlike deleteItems, it takes non-null ids, always uses the global SITE, returns the response
     * unchecked, and neither sets action_is_delete nor posts anything.
     */
    suspend fun deleteItemsAsync(deleteCartItemIds: List<String>): BaseResponse<ShopCartInfo>? {
        return try {
            showLoading()
            val parameter = ShopCartRemoveCartRequestParameter(deleteCartItemIds, ProjectXInitializedManager.SITE, refKey.value)
            ApiRepository.deleteCart(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }



    /**
     * Calls hideLoading on failure without calling showLoading itself. A successful response with
     * null data returns null with no toast.
     */
    suspend fun postAddToCart(requestParameter: PackageSelectBottomSheetViewModel.AddToCartParameter): CartAddedCompleteInfo? {
        var addedInfo : ShopCartAddOrRemoveCartInfo? = null
        try {
            val response = ApiRepository.addToCart(requestParameter.shopCartAddCartRequestParameter)
            if (response.isSuccess)
                addedInfo = response.data as ShopCartAddOrRemoveCartInfo?
            else {
                hideLoading()
                showToastOrAlert(response)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }

        return if (addedInfo != null) {
            // A non-null toast_notice is shown before the result is wrapped with the request's
            // ref.
            addedInfo.toast_notice.let {
                if (it != null)
                    showToast(it)
            }
            CartAddedCompleteInfo(addedInfo, requestParameter.ref)
        } else null
    }

    /**
     * Each event object becomes one Action: its "name" and the payload's cart_item_id, coupon_code
     * and points are copied with optString. For example,
     * [{"name":"n","payload":{"coupon_code":"C1"}}] gives one Action named "n" with coupon_code
     * "C1", while the other two fields take optString's fallback.
     */
    suspend fun postValidate(webSite: String, jsonEvents: JSONArray) {
        showLoading()
        val response = try {
            val parameter = ShopCartValidateRequestParameter(webSite, null, refKey.value)
            val actionArr = arrayListOf<Action>()

            jsonEvents.length().let { len ->
                for (i in 0 until len) {
                    val actionObj = jsonEvents.optJSONObject(i)
                    val action = Action(null, null).apply {
                        name = actionObj.optString("name")
                    }
                    // When an event has no "payload" object, this payload keeps the nulls passed
                    // here, and it is still attached.
                    val payload = Action_Payload(null, null, null)
                    actionObj.optJSONObject("payload")?.let { payloadObj ->
                        payload.cart_item_id = payloadObj.optString("cart_item_id")
                        payload.coupon_code = payloadObj.optString("coupon_code")
                        payload.points = payloadObj.optString("points")
                    }
                    action.payload = payload
                    actionArr.add(action)
                }
            }
            parameter.site = webSite
            // Replaces the null actions passed to the constructor; order follows the JSON array.
            parameter.actions = actionArr

            ApiRepository.postValidate(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return
        }
        if (response.errCode == "0000" && response.data != null) {
            response.data!!.let { data ->
                (data as ShopCartInfo).let { cartInfoLiveData.postValue(it) }
            }
        } else {
            hideLoading()
            showToastOrAlert(response)
        }
    }

    /**
     * Shares ShopCartSelecteItemsRequestParameter and its result handling with unSelectItems; only
     * the repository endpoint differs.
     */
    suspend fun selectItems(site: String, selectItemIds: List<String>)  {
        showLoading()
        val result = try {
            val parameter = ShopCartSelecteItemsRequestParameter(selectItemIds, site, refKey.value)
            ApiRepository.selectItems(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return
        }
        if (result.errCode == "0000" && result.data != null) {
            result.data!!.let { data ->
                (data as ShopCartInfo).let { cartInfoLiveData.postValue(it)  }
            }
        } else {
            hideLoading()
            showToastOrAlert(result)
        }
    }

    /**
     * The mirror of selectItems: same parameter type and posting, sent to unSelectItems.
     */
    suspend fun unSelectItems(site: String, unSelectItemIds: List<String>) {
        showLoading()
        val result = try {
            val parameter = ShopCartSelecteItemsRequestParameter(unSelectItemIds, site, refKey.value)
            ApiRepository.unSelectItems(parameter)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
            null
        } ?: run {
            hideLoading()
            return
        }
        if (result.errCode == "0000" && result.data != null) {
            result.data!!.let { data ->
                (data as ShopCartInfo).let { cartInfoLiveData.postValue(it) }
            }
        } else {
            hideLoading()
            showToastOrAlert(result)
        }
    }
}

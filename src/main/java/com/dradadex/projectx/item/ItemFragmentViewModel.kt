/*
 * Backs an item detail screen by fetching item, cart, promotion, coupon, points, recommendation
 * and review data from ApiRepository. Launched fetches run in viewModelScope on Dispatchers.IO.
 * They accept a BaseResponse only when errCode is "0000" and data is non-null, then post the cast
 * data to a LiveData the screen observes. Item-info failures go to itemInfoFail, while the other
 * calls use the inherited hideLoading, handleException and showToastOrAlert helpers. Favour and
 * browse-history database work is handed to same-named package-level functions, with isFavour and
 * favourDeferred carrying the lookup result. ItemFragmentViewModelFactory supplies the
 * FavourRepository the constructor requires.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.CartTrigger
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.SingleLiveEvent
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.dradadex.projectx.item.addListCommodityToFavour as addListCommodityToFavourTask
import com.dradadex.projectx.item.setLikeOrUnlikeReview as setLikeOrUnlikeReviewTask

/**
 * The repository is internal rather than private, so code elsewhere in this module can reach it;
 * getFavourListLiveData reads from it directly.
 */
class ItemFragmentViewModel(internal val repository: FavourRepository): BaseViewModel() {
    private val TAG = ItemFragmentViewModel::class.java.simpleName

    /**
     * Receives a value only when the response succeeds and its commodity is non-null, so a
     * successful response with a null commodity reaches no observer at all.
     */
    val itemInfo = MutableLiveData<CommodityData>()
    /**
     * Carries either the server errMsg or the text derived from a caught exception, whichever
     * applies.
     */
    val itemInfoFail = MutableLiveData<String>()
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()
    val recommendCommodity = MutableLiveData<RecommendCommodity>()
    val itemPromotions = MutableLiveData<ItemPromotions>()
    val loginCouponStatus = MutableLiveData<LoginCouponStatusModel>()

    /**
     * Posted with an empty string as a bare signal; observers should react to the emission, not
     * the value.
     */
    val successAddFavourCommodity = MutableLiveData<String>()
    val successRemoveFavourCommodity = MutableLiveData<String>()

    // selected package
    val selectedPackageData = SingleLiveEvent<SelectedPackageData>()

    /**
     * Seeded with CartTrigger(false, "") so an observer receives a value as soon as it subscribes.
     */
    val cartTrigger =  MutableLiveData<CartTrigger>(CartTrigger(false, ""))

    var reviewLikeAction : PendingActionsDoReviewLike? = null
    // livedata for Favour db result
    val isFavour = MutableLiveData<XProjFavour>()
    /**
     * Reassigned on every dbIsFavourCommodity call, so it always refers to the most recent lookup.
     */
    var favourDeferred: Deferred<XProjFavour?>? = null

    // value need save during login to add favour after login
    var pendingAddToFavourAction: PendingActionDoAddToFavour? = null
        /**
         * The private setter means outside code can change this only through
         * onAddToFavourClickedButNotLoginYet.
         */
        private set

    val cartAddedCompleteInfo = MutableLiveData<CartAddedCompleteInfo>()

    /**
     * The mutable backing field stays private, so only getUserPoints can post to the read-only
     * userPoints exposed below.
     */
    private val _userPoints = MutableLiveData<UserPoints>()
    val userPoints: LiveData<UserPoints>
        get() = _userPoints

    // created on first access
    private var isLoginLiveDataBacking: MutableLiveData<Boolean>? = null
    val isLoginLiveData: MutableLiveData<Boolean>
        get() {
            if (isLoginLiveDataBacking == null) {
                isLoginLiveDataBacking = MutableLiveData()
            }
            // The !! cannot fail here, because the branch above assigns the field whenever it was
            // null.
            return isLoginLiveDataBacking!!
        }

    /**
     * Writes with value rather than postValue, so LiveData requires this to be called on the main
     * thread.
     */
    fun setIsLoginLiveData(isLoggedIn: Boolean) {
        isLoginLiveData.value = isLoggedIn
    }

    /**
     * A null gmc selects the two-argument repository overload, and any other value is passed
     * through. For example, getItemInfo("42") requests id "42" with commodityId "".
     */
    fun getItemInfo(id: String, commodityId: String = "", gmc: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseData: BaseResponse<*> = if (gmc == null) {
                    ApiRepository.getItemInfo(id, commodityId)
                } else {
                    ApiRepository.getItemInfo(id, commodityId, gmc)
                }
                if (!responseData.errCode.equals("0000") || responseData.data == null) {
                    itemInfoFail.postValue(responseData.errMsg)
                    return@launch
                }
                // If data is not a CommodityData, the cast throws, and the catch below reports it
                // through itemInfoFail like any other exception.
                val commodityData = responseData.data as CommodityData
                if (commodityData.commodity != null) {
                    itemInfo.postValue(commodityData)
                }
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, false)
                // handleApiExceptionText may return null, in which case nothing is posted and the
                // screen sees no failure value.
                Utils.handleApiExceptionText(exception)?.let { itemInfoFail.postValue(it) }
            }
        }
    }

    // The getItemInfoByUrl is using direct link of item url to get ItemInfo
    fun getItemInfoByUrl(url: String, gmc: String? = null) {
        // Same flow as getItemInfo, but the item is identified by its url instead of by id and
        // commodityId.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseData: BaseResponse<*> = if (gmc == null) {
                    ApiRepository.getItemInfoByUrl(url)
                } else {
                    ApiRepository.getItemInfoByUrl(url, gmc)
                }
                if (!responseData.errCode.equals("0000") || responseData.data == null) {
                    itemInfoFail.postValue(responseData.errMsg)
                    return@launch
                }
                val commodityData = responseData.data as CommodityData
                if (commodityData.commodity != null) {
                    itemInfo.postValue(commodityData)
                }
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, false)
                Utils.handleApiExceptionText(exception)?.let { itemInfoFail.postValue(it) }
            }
        }
    }

    /**
     * An exception leaves responseData null, so control falls to the final else and hideLoading
     * runs again after the catch block.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            var responseData: BaseResponse<*>? = null
            try {
                responseData = ApiRepository.getCartItemCount()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            if (responseData != null) {
                // On a non-success code the whole response goes to showToastOrAlert, which decides
                // what to present.
                if (responseData.errCode.equals("0000") && responseData.data != null) {
                    val shopCartItemsCountInfo =
                        responseData.data as ShopCartItemsCountInfo
                    cartItemsCount.postValue(shopCartItemsCountInfo)
                } else {
                    hideLoading()
                    showToastOrAlert(responseData)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Suspends on the caller's dispatcher and returns null on any failure. A null deliveryCode is
     * sent as an empty string. Success is judged by isSuccess rather than the errCode check used
     * elsewhere, and a successful response with null data also returns null.
     */
    suspend fun getRecommendCommodity(deliveryCode: String?): RecommendCommodity? {
        try {
            val responseData: BaseResponse<*> = ApiRepository.getRecommend(deliveryCode.orEmpty())
            if (responseData.isSuccess) {
                return responseData.data as RecommendCommodity?
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
        return null
    }

    /**
     * Mirrors getRecommendCommodity but calls the customization endpoint, so callers can treat
     * both results the same way.
     */
    suspend fun getRecommendCustomizationCommodity(deliveryCode: String?): RecommendCommodity? {
        try {
            val responseData: BaseResponse<*> = ApiRepository.getRecommendCustomization(deliveryCode.orEmpty())
            if (responseData.isSuccess) {
                return responseData.data as RecommendCommodity?
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
        return null
    }

    /**
     * Follows the same null-response pattern as getItemsCount, posting to itemPromotions only when
     * the code is "0000" and data is present.
     */
    fun getItemPromotions(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.getItemPromotions(displayId)
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }
            if (response != null) {
                if (response.errCode.equals("0000") && response.data != null) {
                    itemPromotions.postValue(response.data as ItemPromotions)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Same pattern as getItemPromotions, with the coupon status for displayId posted to
     * loginCouponStatus.
     */
    fun getLoginCouponStatus(displayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.getLoginCouponStatus(displayId)
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
            }
            if (response != null) {
                if (response.errCode.equals("0000") && response.data != null) {
                    loginCouponStatus.postValue(response.data as LoginCouponStatusModel)
                } else {
                    hideLoading()
                    showToastOrAlert(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Same pattern again. The result reaches observers only through the read-only userPoints.
     */
    fun getUserPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            var responseData: BaseResponse<*>? = null
            try {
                responseData = ApiRepository.getUserPoints()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
            }
            if (responseData != null) {
                if (responseData.errCode.equals("0000") && responseData.data != null) {
                    _userPoints.postValue(responseData.data as UserPoints)
                } else {
                    hideLoading()
                    showToastOrAlert(responseData)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Passing null clears any stored action.
     */
    fun onAddToFavourClickedButNotLoginYet(addToFavorAction: PendingActionDoAddToFavour?) {
        pendingAddToFavourAction = addToFavorAction
    }

    /**
     * The log line only records the fields; the actual work runs in the package-level function
     * imported under the alias setLikeOrUnlikeReviewTask, which avoids a clash with this method's
     * own name.
     */
    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        XLog.w("doLikeReview", "reviewId=" + action.reviewId + " ,doLike=" + action.doLike + ", displayId=" + action.displayId + ", contractId=" + action.contractId)
        viewModelScope.launch(Dispatchers.IO) {
            setLikeOrUnlikeReviewTask(action)
        }
    }

    /**
     * Null ids are sent as empty strings. The result is null on error, on exception, or when a
     * successful response carries no data.
     */
    internal suspend fun doLikeReview(reviewId: String?, doLike: Boolean, displayId: String?, contractId: String?): ReviewLikeUnlikeResponse? {
        try {
            val responseData: BaseResponse<*> = ApiRepository.postReviewLike(reviewId.orEmpty(), doLike, displayId.orEmpty(), contractId.orEmpty())
            if(responseData.isSuccess) {
                return responseData.data as ReviewLikeUnlikeResponse?
            }
            else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
        }
        return null
    }

    /**
     * Completion requires three things: errCode "0000", non-null data, and a "success" entry equal
     * to "1". A payload such as {"success":"0"} passes the first check but posts nothing and shows
     * no message.
     */
    suspend fun addFavourCommodity(deviceId: String?) {
        var responseData: BaseResponse<*>? = null
        try {
            responseData = ApiRepository.addFavourCommodity(deviceId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        if (responseData != null) {
            if (responseData.errCode.equals("0000") && responseData.data != null) {
                @Suppress("UNCHECKED_CAST")
                val value: Map<String, String?> =
                    responseData.data as Map<String, String?>
                if (value["success"] == "1") {
                    XLog.i("addFavourCommodity", "complete: $value")
                    successAddFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Sends the same request as addFavourCommodity but never posts to successAddFavourCommodity,
     * so observers get no signal.
     */
    internal suspend fun doAddFavourCommodity(deviceId: String?) {
        var responseData: BaseResponse<*>? = null
        try {
            responseData = ApiRepository.addFavourCommodity(deviceId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        if (responseData != null) {
            if (responseData.errCode.equals("0000") && responseData.data != null) {
                @Suppress("UNCHECKED_CAST")
                val value: Map<String, String?> =
                    responseData.data as Map<String, String?>
                if (value["success"] == "1") {
                    XLog.i("addFavourCommodity", "complete: $value")
                }
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Mirrors addFavourCommodity for removal, posting to successRemoveFavourCommodity only when
     * "success" is "1".
     */
    suspend fun removeFavourCommodity(deviceId: String?) {
        var responseData: BaseResponse<*>? = null
        try {
            responseData = ApiRepository.removeFavourCommodity(deviceId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        if (responseData != null) {
            if (responseData.errCode.equals("0000") && responseData.data != null) {
                @Suppress("UNCHECKED_CAST")
                val value: Map<String, String?> =
                    responseData.data as Map<String, String?>
                if (value["success"] == "1") {
                    XLog.i("removeFavourCommodity", "complete: $value")
                    successRemoveFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Same removal request as removeFavourCommodity, without notifying
     * successRemoveFavourCommodity observers.
     */
    internal suspend fun  doRemoveFavourCommodity(deviceId: String?) {
        var responseData: BaseResponse<*>? = null
        try {
            responseData = ApiRepository.removeFavourCommodity(deviceId.orEmpty())
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        if (responseData != null) {
            if (responseData.errCode.equals("0000") && responseData.data != null) {
                @Suppress("UNCHECKED_CAST")
                val value: Map<String, String?> =
                    responseData.data as Map<String, String?>
                if (value["success"] == "1") {
                    XLog.i("removeFavourCommodity", "complete: $value")
                }
            } else {
                hideLoading()
                showToastOrAlert(responseData)
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Launches on viewModelScope's default main dispatcher. The import alias keeps this call from
     * resolving to this method itself.
     */
    fun addListCommodityToFavour(favour: XProjFavour, doAddFavour: Boolean) {
        XLog.d(TAG, "addToFavour, favour.userId=" + favour.userId + ", doAddFavor=" + doAddFavour)
        viewModelScope.launch { addListCommodityToFavourTask(doAddFavour, favour) }
    }

    /**
     * Returns the repository's LiveData unchanged, so the list updates whenever the repository
     * emits for uid.
     */
    fun getFavourListLiveData(uid: String): LiveData<List<XProjFavour>> {
        return repository.getFavourListLiveData(uid)
    }

    fun dbAddFavourCommodity(favour: XProjFavour, trackingId: String) {
        viewModelScope.launch {
            // The fully qualified name makes this call target the package-level function rather
            // than this member of the same name.
            com.dradadex.projectx.item.dbAddFavourCommodity(favour)
        }
    }

    fun dbAddBrowseHistory(displayId: String, commodityData: CommodityData) {
        // Serialization happens synchronously on the calling thread, before the coroutine moves
        // the database write to IO.
        val result: String = Gson().toJson(commodityData)
        viewModelScope.launch(Dispatchers.IO) {
            com.dradadex.projectx.item.dbAddBrowseHistory(displayId, result)
        }
    }

    fun dbRemoveFavourCommodity(userId: String?, commodityId: String, trackingId: String) {
        viewModelScope.launch {
            com.dradadex.projectx.item.dbRemoveFavourCommodity(userId, commodityId, trackingId)
        }
    }

    fun dbIsFavourCommodity(userId: String?, commodityId: String) {
        viewModelScope.launch {
            // The async result is awaited at once, but keeping it in favourDeferred lets other
            // code await the same lookup. A null result is still posted to isFavour.
            favourDeferred = async { com.dradadex.projectx.item.dbIsFavourCommodity(userId, commodityId) }
            isFavour.postValue(favourDeferred?.await())
        }
    }

    /**
     * Must be called from a coroutine. It shows loading before the request and hides it on every
     * path.
     */
    suspend fun addToCart(addToCartParameter: PackageSelectBottomSheetViewModel.AddToCartParameter) {
        showLoading()
        var responseData: BaseResponse<*>? = null
        try {
            responseData = ApiRepository.addToCart(addToCartParameter.shopCartAddCartRequestParameter)
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception, true)
            hideLoading()
        }
        responseData?.let { response ->
            if (response.errCode.equals("0000") && response.data != null) {
                val info = response.data as ShopCartAddOrRemoveCartInfo
                hideLoading()
                // A non-null toast_notice is shown before the completion info is posted.
                if (info.toast_notice != null) {
                    showToast(info.toast_notice!!)
                }
                // Pairs the server result with addToCartParameter.ref so the observer can tell
                // which request it answers.
                cartAddedCompleteInfo.postValue(CartAddedCompleteInfo(info, addToCartParameter.ref))
            } else {
                hideLoading()
                showToastOrAlert(response)
            }
        } ?: run {
            hideLoading()
        }
    }

    /**
     * Passes the FavourRepository into the ViewModel, since ViewModelProvider cannot supply
     * constructor arguments by itself.
     */
    class ItemFragmentViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class assignable from ItemFragmentViewModel gets a new instance, and
            // every other class throws IllegalArgumentException.
            if(modelClass.isAssignableFrom(ItemFragmentViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ItemFragmentViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

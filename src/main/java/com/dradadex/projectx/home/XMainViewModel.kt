/*
 * Fetches the home tab's data and pushes it into LiveData for observers. Every network request
 * goes through load, which runs on Dispatchers.IO and therefore must use postValue. A request
 * without usable data posts nothing, or runs its onFailure. Brand checks decide which module
 * requests run at all, and login decides whether member-only ones run. Favourites are changed in
 * Room through FavourRepository and also on the server, and a favourite asked for while logged out
 * is parked in pendingAddToFavourAction.
 */
package com.dradadex.projectx.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotSearch
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.PageTextAlert
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The home tab's data: the homepage modules (GET /home/modules, one LiveData a module), the other
 * module endpoints, the member's points, cart count and favourites. Buy123 shows the flash-sale
 * modules, pcone the hot categories and premium modules.
 */
class XMainViewModel(private val repository: FavourRepository) : BaseViewModel() {

    class XMainViewModelFactory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds an XMainViewModel with the given repository.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = XMainViewModel(repository) as T
    }

    val mainBanner = MutableLiveData<HomepageData?>()
    val smallBanner = MutableLiveData<HomepageData?>()
    val bannerTwo = MutableLiveData<HomepageData?>()
    val dailySale = MutableLiveData<HomepageData?>()
    val areaKiller = MutableLiveData<HomepageData?>()
    val hotEvents = MutableLiveData<HomepageData?>()
    val points = MutableLiveData<HomepageData?>()
    val userPoints = MutableLiveData<UserPoints?>()
    val flashSaleLimit = MutableLiveData<FlashSaleGroupsModel?>()
    val flashSaleNormal = MutableLiveData<FlashSaleGroupsModel?>()
    val recentlyViewed = MutableLiveData<RecentlyViewed?>()
    val curationThemes = MutableLiveData<CurationThemes?>()
    val lightWeightThemes = MutableLiveData<LightweightThemes?>()
    val newProducts = MutableLiveData<NewCommodityData?>()
    val hotSearch = MutableLiveData<HotSearch?>()
    val premiumCommodities = MutableLiveData<PremiumCommodityData?>()
    val hotCategory = MutableLiveData<HotCategory?>()
    val premiumMerchantLiveData = MutableLiveData<PremiumMerchantData?>()
    val reviewListInfo = MutableLiveData<ReviewListInfo>()
    /** Set on every homepage answer (or failure): ends the pull-to-refresh indicator. */
    val homepageDataCallback = MutableLiveData<Boolean>()
    val isStartScrolling = MutableLiveData<Boolean?>()
    val badgeNum = MutableLiveData<Int?>()
    /** The login state at the last resume (null before the first). */
    val isLogin = MutableLiveData<Boolean?>()
    /**
     * Kept private so that only getItemsCount writes it; getCartItemsCount hands it out read-only.
     */
    private val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()

    /** The favourite the member asked for while logged out; replayed after login. */
    var pendingAddToFavourAction: PendingActionDoAddToFavour? = null
        private set

    /**
     * False when there is no cookie manager.
     */
    private fun isLoggedIn() = ProjectXInitializedManager.xCookieManager?.isLogin == true

    /** Runs one request off the main thread and posts its data when the answer is a success. */
    private fun <T> load(request: suspend () -> BaseResponse<T>, onFailure: () -> Unit = {}, onData: (T) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception goes to handleException and is then treated like a failed answer.
            val response = try {
                request()
            } catch (ex: Exception) {
                handleException(ex, false)
                null
            }
            val data = response?.data
            // onData runs only for an errCode of "0000" together with non-null data. Anything
            // else, including an exception, runs onFailure, which by default does nothing.
            if (response?.errCode == "0000" && data != null) onData(data) else onFailure()
        }
    }

    /**
     * On success every module LiveData is posted, and a key missing from the answer posts null, so
     * that module clears. The review request starts only after this and only for a logged-in
     * member.
     */
    fun getHomepageData() = load({ ApiRepository.getHomepageData() }, { homepageDataCallback.postValue(false) }) { modules ->
        mainBanner.postValue(modules["main_banner"])
        smallBanner.postValue(modules["small_banner"])
        bannerTwo.postValue(modules["banner_two"])
        dailySale.postValue(modules["daily_sale"])
        areaKiller.postValue(modules["area_killer"])
        hotEvents.postValue(modules["hot_events"])
        points.postValue(modules["points"])
        homepageDataCallback.postValue(true)
        // A member is asked to rate what was delivered (the rating popup), else the text cover shows.
        if (isLoggedIn()) load({ ApiRepository.getReviewListInfo("") }) { reviewListInfo.postValue(it) }
    }

    /**
     * These four have no brand or login check; a failed request posts nothing, so observers keep
     * the previous value.
     */
    fun getNewProductData() = load({ ApiRepository.getHomeNewProductData() }) { newProducts.postValue(it) }
    fun getHotSearchData() = load({ ApiRepository.getHotSearchData() }) { hotSearch.postValue(it) }
    fun getCurationThemesData() = load({ ApiRepository.getCurationThemesData() }) { curationThemes.postValue(it) }
    fun getLightWeightThemesData() = load({ ApiRepository.getLightWeightThemesData() }) { lightWeightThemes.postValue(it) }

    fun getFlashSaleLimitDataBuy123Only() {
        // Runs only for Buy123; on any other brand the call does nothing and the LiveData keeps
        // its value.
        if (ProjectXInitializedManager.isFromBuy123()) load({ ApiRepository.getFlashSaleLimitDataBuy123Only() }) { flashSaleLimit.postValue(it) }
    }

    fun getFlashSaleNormalDataBuy123Only() {
        if (ProjectXInitializedManager.isFromBuy123()) load({ ApiRepository.getFlashSaleNormalDataBuy123Only() }) { flashSaleNormal.postValue(it) }
    }

    fun getHotCategoryDataPconeOnly() {
        // The pcone-only requests run whenever isFromBuy123 is false.
        if (!ProjectXInitializedManager.isFromBuy123()) load({ ApiRepository.getHotCategoryData() }) { hotCategory.postValue(it) }
    }

    fun getPremiumMerchantPconeOnly() {
        if (!ProjectXInitializedManager.isFromBuy123()) load({ ApiRepository.getPremiumMerchant() }) { premiumMerchantLiveData.postValue(it) }
    }

    fun getPremiumCommodityDataPconeOnly() {
        if (!ProjectXInitializedManager.isFromBuy123()) load({ ApiRepository.getPremiumCommodities() }) { premiumCommodities.postValue(it) }
    }

    /** Recently viewed commodities are a member's: a guest has none. */
    fun getRecentlyViewedData() {
        // For a guest nothing is posted, so an earlier list stays until clearRecentlyViewedData
        // posts null.
        if (isLoggedIn()) load({ ApiRepository.getRecentlyViewedData() }) { recentlyViewed.postValue(it) }
    }

    fun clearRecentlyViewedData() = recentlyViewed.postValue(null)

    /**
     * Points are requested without a login check; a failed answer leaves userPoints unchanged.
     */
    fun getUserPoints() = load({ ApiRepository.getUserPoints() }) { userPoints.postValue(it) }

    fun getItemsCount() = load({ ApiRepository.getCartItemCount() }) { cartItemsCount.postValue(it) }

    fun getCartItemsCount(): LiveData<ShopCartItemsCountInfo> = cartItemsCount

    fun getFavourListLiveData(uid: String): LiveData<List<XProjFavour>> = repository.getFavourListLiveData(uid)

    fun onAddToFavourClickedButNotLoginYet(action: PendingActionDoAddToFavour?) {
        // A later call replaces any earlier pending action, and passing null clears it.
        pendingAddToFavourAction = action
    }

    /** Room first, then the server's like/unlike; the pending action is done with. */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean, trackingId: String?) {
        // A null commodityId is sent to the server as an empty id.
        val id = favour.commodityId.orEmpty()
        // The Room change runs in viewModelScope on the main dispatcher, and the pending action is
        // cleared only after that change returns.
        viewModelScope.launch {
            if (doAddFavor) repository.addFavourCommodity(favour)
            else repository.removeFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, favour.commodityId)
            pendingAddToFavourAction = null
        }
        // The server request starts without waiting for the Room coroutine, and its answer is
        // ignored.
        load({ if (doAddFavor) ApiRepository.addFavourCommodity(id) else ApiRepository.removeFavourCommodity(id) }) {}
    }

    /** The text cover shows once per announcement: when there is one not shown before (key: the shown one's id). */
    fun isShowCoverDialog(textAlert: PageTextAlert?, key: String): Boolean {
        val id = textAlert?.displayId ?: return false
        // Example: with "A" stored under key, an alert whose displayId is "B" returns true and one
        // whose displayId is "A" returns false. With no preferences object the lookup yields null,
        // so any id returns true.
        return PersistentDbRepository.coversSharedPref?.getString(key, "") != id
    }
}

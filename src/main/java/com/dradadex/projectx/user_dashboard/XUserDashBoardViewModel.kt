/*
 * Backs a user dashboard screen. It fetches dashboard data, user points and the cart item count on
 * the IO dispatcher and posts each result into LiveData, exposes a paged recommendation flow, and
 * keeps a favourites list from the local repository. Every network method has the same shape: an
 * exception goes to handleException, data is posted only when errCode is "0000" and data is
 * non-null, and any other response hides loading and goes to showToastOrAlert. Toggling a
 * favourite writes to the local repository first and then launches the matching network call.
 */
package com.dradadex.projectx.user_dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.home.RecommendItemDataPageSource
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PendingActionDoAddToFavour
import com.dradadex.projectx.model.ShopCartItemsCountInfo
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.toMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the favourites repository through its constructor, so instances come from the nested
 * factory rather than a default no-argument provider.
 */
class XUserDashBoardViewModel (private val repository: FavourRepository) : BaseViewModel()  {

    private val _userDashBoardData = MutableLiveData<UserDashBoardModel>()
    private val _userPoints = MutableLiveData<UserPoints>()
    var badgeNum = MutableLiveData<Any>()
    val cartItemsCount = MutableLiveData<ShopCartItemsCountInfo>()

    /**
     * Reuses the cached LiveData when uid matches the last one recorded; otherwise it replaces the
     * backing field and records uid. For example, calls with "a" and then "a" return one object,
     * and a later call with "b" returns a new one. Observers already holding the "a" object keep
     * it.
     */
    fun getFavourListLiveData(uid: String): LiveData<List<XProjFavour>> {
        if (uid == this.uid) return _userFavourListLiveData
        _userFavourListLiveData = repository.getFavourListLiveData(uid).toMutableLiveData()
        this.uid = uid
        return _userFavourListLiveData
    }


    /**
     * Each call builds a new Pager. Pages hold 20 items and the first load asks for 40. More loads
     * once 14 items remain before the edge of loaded data, and placeholders reserve slots for
     * unloaded items.
     */
    fun getPersonalizedItems(deviceHash: String) =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 14,
                enablePlaceholders = true,
                initialLoadSize = 40
            ),
            pagingSourceFactory = { RecommendItemDataPageSource(deviceHash) }
        ).flow


    val userDashBoardData : LiveData<UserDashBoardModel>
        get() = _userDashBoardData

    /**
     * Runs off the main thread, so results go out through postValue. If the call throws, response
     * stays null and the null branch hides loading as well.
     */
    fun getUserDashBoardDataData() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.getUserDashBoard()
            } catch (ex: Exception) {
                hideLoading()
                handleException(ex, true)
            }
            response?.let {
                val data = it.data
                if (it.errCode == "0000" && data != null) {
                    // The unchecked cast relies on the response carrying this model. It sits
                    // outside the try block.
                    val userDashBoardData = data as UserDashBoardModel
                    _userDashBoardData.postValue(userDashBoardData)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Set by the method below and reset to null at the end of every addToFavour.
     */
    private var pendingFavourAction: PendingActionDoAddToFavour? = null
    fun onAddToFavourClickedButNotLoginYet(pendingFavourAction: PendingActionDoAddToFavour?){
        this.pendingFavourAction = pendingFavourAction
    }

    /**
     * Empty until getFavourListLiveData records a uid. A call with an empty uid before then
     * returns the initial empty LiveData.
     */
    private var uid: String = ""
    private var _userFavourListLiveData = MutableLiveData<List<XProjFavour>>()
    val userFavourListLiveData: LiveData<List<XProjFavour>>
        get() = _userFavourListLiveData

    val userPoints : LiveData<UserPoints>
       get() = _userPoints

    /**
     * The repository call finishes before the network call is launched. That call runs in its own
     * IO coroutine, which this coroutine does not wait for. A null commodityId is sent as an empty
     * string through orEmpty.
     */
    fun addToFavour(favour: XProjFavour, doAddFavor: Boolean, uId: String) {
        viewModelScope.launch {
            if (doAddFavor) {
                repository.addFavourCommodity(
                    favour
                )
                doAddFavourCommodity(favour.commodityId.orEmpty())
            } else {
                // Passes the cookie manager's uId, which is null when no cookie manager is set.
                repository.removeFavourCommodity(
                    ProjectXInitializedManager.xCookieManager?.uId,
                    favour.commodityId
                )
                doRemoveFavourCommodity(favour.commodityId.orEmpty())
            }
            // Runs after either branch, so a pending action captured before login is dropped once
            // any favour change is made.
            onAddToFavourClickedButNotLoginYet(null)
        }
    }


    /**
     * Same flow as getUserDashBoardDataData, posting to userPoints.
     */
    fun getUserPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.getUserPoints()
            } catch (ex: Exception) {
                hideLoading()
                handleException(ex, true)
            }
            response?.let {
                val data = it.data
                if (it.errCode == "0000" && data != null) {
                    val userPoints = data as UserPoints
                    _userPoints.postValue(userPoints)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Same flow, posting to cartItemsCount. That property is a public MutableLiveData, so callers
     * can also set it directly.
     */
    fun getItemsCount() {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.getCartItemCount()
            } catch (ex: Exception) {
                hideLoading()
                handleException(ex, true)
            }
            response?.let {
                val data = it.data
                if (it.errCode == "0000" && data != null) {
                    val itemsCountInfo = data as ShopCartItemsCountInfo
                    cartItemsCount.postValue(itemsCountInfo)
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }


    /**
     * A successful response only logs. Data is read as a string map, and the log line is written
     * when its "success" entry is "1"; any other value is passed over without notice.
     */
    fun doRemoveFavourCommodity(id:String) {
        viewModelScope.launch(Dispatchers.IO) {
            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.removeFavourCommodity(id)
            } catch (ex: Exception) {
                hideLoading()
                handleException(ex, true)
            }
            response?.let {
                val data = it.data
                if (it.errCode == "0000" && data != null) {
                    val map = data as Map<String, String>
                    if (map["success"] == "1") {
                        XLog.i("removeFavourCommodity" ,"complete: $map" )
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * Mirrors doRemoveFavourCommodity for adding. The local repository was already updated by
     * addToFavour, so a failed response is only reported and the local change stays.
     */
    fun doAddFavourCommodity(id: String){
        viewModelScope.launch(Dispatchers.IO) {

            var response: BaseResponse<*>? = null
            try {
                response = ApiRepository.addFavourCommodity(id)
            } catch (ex: Exception) {
                hideLoading()
                handleException(ex, true)
            }
            response?.let {
                val data = it.data
                if (it.errCode == "0000" && data != null) {
                    val map = data as Map<String, String>
                    if (map["success"] == "1") {
                        XLog.i("addFavourCommodity" ,"complete: $map" )
                    }
                } else {
                    hideLoading()
                    showToastOrAlert(it)
                }
            } ?: run {
                hideLoading()
            }
        }
    }

    /**
     * create builds this view model whenever the requested class is one it can be assigned to.
     */
    class XUserDashBoardViewModelFactory constructor(private val repository: FavourRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(XUserDashBoardViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return XUserDashBoardViewModel(repository) as T
            }
            // Any other requested class is rejected instead of being built.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

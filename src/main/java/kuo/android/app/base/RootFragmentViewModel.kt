/*
 * Adds and removes favourite commodities, both through ApiRepository and through a local
 * FavourRepository. Both API methods call the API and report any exception. They post an empty
 * string to a success LiveData when the response carries the expected marker, and otherwise hide
 * loading and pass the response to showToastOrAlert. The db methods launch repository writes
 * without suspending the caller.
 */
package kuo.android.app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.launch

open class RootFragmentViewModel(private val repository: FavourRepository) : BaseViewModel() {
    private val TAG = this.javaClass.simpleName

    /**
     * A success is signalled by posting an empty string, and postValue can be called from any
     * thread.
     */
    val successAddFavourCommodity = MutableLiveData<String>()
    val successRemoveFavourCommodity = MutableLiveData<String>()

    private val loadingStatus = MutableLiveData<String>()

    suspend fun addFavourCommodity(commodityId: String) {
        var apiResponse: BaseResponse<*>? = null
        try {
            apiResponse = ApiRepository.addFavourCommodity(commodityId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        // When apiResponse is null, the let block is skipped and the elvis branch hides loading.
        apiResponse?.let {
            // errCode must be "0000" with a non-null payload, read as a map whose "success" entry
            // must equal "1"; for example, "0000" with success "0" posts nothing.
            if (it.errCode == "0000" && it.data != null) {
                val result = it.data as Map<*, *>
                if (result["success"] as String? == "1") {
                    XLog.i("addFavourCommodity", "complete: $result")
                    successAddFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: hideLoading()
    }

    fun dbAddFavourCommodity(favour: XProjFavour, trackingId: String) {
        // viewModelScope cancels this write if the view model is cleared.
        viewModelScope.launch {
            repository.addFavourCommodity(favour)
        }
    }

    fun dbRemoveFavourCommodity(userId: String?, commodityId: String, trackingId: String) {
        viewModelScope.launch {
            repository.removeFavourCommodity(userId, commodityId)
            XLog.e("TrackingId", "tracking_id -> $trackingId")
        }
    }

    /**
     * Follows addFavourCommodity step for step but posts to successRemoveFavourCommodity.
     */
    suspend fun removeFavourCommodity(commodityId: String) {
        var apiResponse: BaseResponse<*>? = null
        try {
            apiResponse = ApiRepository.removeFavourCommodity(commodityId)
        } catch (e: Exception) {
            hideLoading()
            handleException(e, true)
        }
        apiResponse?.let {
            if (it.errCode == "0000" && it.data != null) {
                val result = it.data as Map<*, *>
                if (result["success"] as String? == "1") {
                    XLog.i("removeFavourCommodity", "complete: $result")
                    successRemoveFavourCommodity.postValue("")
                }
            } else {
                hideLoading()
                showToastOrAlert(it)
            }
        } ?: hideLoading()
    }

    class Factory(private val repository: FavourRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.run {
                when {
                    // This matches when the requested class is RootFragmentViewModel or one of its
                    // supertypes, so a request for a subclass reaches the exception.
                    isAssignableFrom(RootFragmentViewModel::class.java) ->
                        RootFragmentViewModel(repository) as T
                    else -> throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
    }
}

/*
 * Drives a flash-sale screen. It fetches the tab list and one tab's groups from ApiRepository on
 * the IO dispatcher and publishes the results through LiveData. It flattens a groups response into
 * typed display rows and keeps each commodity's reminder button in step with locally stored
 * reminders. Reminder ids built by createRemindId are the shared key: they are stored and removed
 * through the reminder repo, read back by getRemindIdList, and matched in getFlashList to switch
 * commodities between REMIND and CANCEL_REMIND.
 */
package com.dradadex.projectx.limited_campaign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleModel
import com.dradadex.projectx.model.FlashSaleRemindMsg
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class FlashSaleFragmentViewModel : BaseViewModel() {

    val flashSaleTabs = MutableLiveData<FlashSaleTabsModel>()
    /**
     * Results are wrapped in ApiData so observers can tell a failed request (ERROR status, null
     * data) from a SUCCESS carrying the model.
     */
    val flashSaleGroupModel = MutableLiveData<ApiData<FlashSaleGroupsModel>>()
    val selectTabPosition: MutableLiveData<Int> = MutableLiveData()
    val showErrorView = MutableLiveData<String>()
    val isRowTabClick = MutableLiveData<Boolean>(false)
    val isStickyTabClick = MutableLiveData<Boolean>(false)
    val trackIngFlashSaleModel = MutableLiveData<List<FlashSaleCommodity>>()

    var tempFlashSaleRemindDb = MutableLiveData<Map<String, Any?>?>()
    var tempFlashSaleRemindPosition = MutableLiveData<Int?>()
    /**
     * Loading is shown inside the try, so if the request throws, the catch hides it again. An HTTP
     * error posts its status code as text to showErrorView; any other exception posts
     * "system.err".
     */
    fun getFlashSaleTabs() {
        viewModelScope.launch(Dispatchers.IO) {
            val resultModel = try {
                showLoading()
                ApiRepository.getFlashSaleTabs()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                if (e is HttpException) {
                    showErrorView.postValue(e.code().toString())
                } else {
                    showErrorView.postValue("system.err")
                }
                // The catch yields null, so the check below sees an exception as "no result" and
                // only hides loading again.
                null
            }
            if (resultModel != null) {
                val model = resultModel.data
                // A response counts as valid only when errCode is "0000" and data is non-null.
                // Anything else is passed to showToastOrAlert.
                if (resultModel.errCode == "0000" && model != null) {
                    flashSaleTabs.postValue(model)
                } else {
                    hideLoading()
                    showToastOrAlert(resultModel)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Flattens the response into rows typed 0 (header tabs), 1 (group), 2 (commodity) and 3
     * (footer). Group and commodity objects are changed in place. For example, two groups holding
     * 2 and 1 commodities give rows 0,1,2,2,1,2,3. With a null model, only the header and footer
     * rows are built.
     */
    fun getFlashSaleList(
        tabsModel: FlashSaleTabsModel?,
        model: FlashSaleGroupsModel?,
        remindIdList: List<String>?
    ): List<FlashSaleModel> {
        val dataList = mutableListOf<FlashSaleModel>()
        // header tab
        dataList.add(FlashSaleModel(0, tabsModel))
        // group
        if (model != null && model.flashSaleGroups != null) {
            var isFirstGroup = true
            // This counter runs on across every group instead of restarting per group, so the
            // example above gives its commodities indexes 0, 1 and 2.
            var trackingIndex = 0
            model.flashSaleGroups?.forEach { group ->
                group.tabType = model.tabType
                group.firstGroup = isFirstGroup
                dataList.add(FlashSaleModel(1, null, group))
                // commodity
                group.commodities?.forEach { commodity ->
                    commodity.tabDisplayId = model.tabDisplayId
                    // Each commodity gets its group's timing, titles, type and id copied onto it,
                    // so a commodity row can be drawn and tracked without its group.
                    commodity.starttime = group.starttime
                    commodity.endtime = group.endtime
                    commodity.title = group.title
                    commodity.subTitle = group.subtitle
                    commodity.tabType = group.tabType
                    commodity.groupDisplayId = group.groupDisplayId
                    commodity.trackingIndex = trackingIndex
                    commodity.ctaType = commodity.setCtaType(commodity, remindIdList)
                    dataList.add(
                        FlashSaleModel(
                            2,
                            null,
                            null,
                            commodity
                        )
                    )
                    trackingIndex++
                }
                // Only the first group keeps firstGroup true.
                isFirstGroup = false
            }
        }
        dataList.add(FlashSaleModel(3))
        return dataList
    }

    /**
     * When the request throws, observers get an ERROR status. A response that is not "0000" only
     * shows a toast and posts nothing to flashSaleGroupModel. commodityId is passed through as
     * given and defaults to null.
     */
    fun getFlashSaleGroupList(tabId: String, commodityId: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val resultModel = try {
                showLoading()
                ApiRepository.getFlashSaleTabGroups(tabId, commodityId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                hideLoading()
                flashSaleGroupModel.postValue(ApiData(ApiStatus.ERROR, null))
                null
            }
            if (resultModel != null) {
                val model = resultModel.data
                if (resultModel.errCode == "0000" && model != null) {
                    hideLoading()
                    flashSaleGroupModel.postValue(ApiData(ApiStatus.SUCCESS, model))
                } else {
                    hideLoading()
                    showToastOrAlert(resultModel)
                }
            } else {
                hideLoading()
            }
        }
    }

    suspend fun getRemindIdList(userId: Int): List<String> = withContext(Dispatchers.IO) {
        // A null from the repository becomes an empty list, so callers can use contains without a
        // null check.
        PersistentDbRepository.flashSaleRemindRepo.getRemindIdList(userId).orEmpty()
    }

    /** The signed-in member's reminders (remind ids as createRemindId builds them); none for a guest. */
    suspend fun getFlashSaleRemindList(): List<String> =
        getRemindIdList(ProjectXInitializedManager.xCookieManager?.authToken?.userId ?: 0)

    /**
     * Launched without a dispatcher, so it runs in viewModelScope's default dispatcher. It is
     * fire-and-forget: callers cannot wait for the removal, and the job is cancelled if the
     * ViewModel is cleared.
     */
    fun removeFlashSaleRemind(userId: Int, remindId: String) {
        viewModelScope.launch {
            PersistentDbRepository.flashSaleRemindRepo.removeFlashSaleRemind(userId, remindId)
        }
    }

    fun addFlashSaleRemind(flashSaleRemind: XProjFlashSaleRemind) {
        viewModelScope.launch {
            PersistentDbRepository.flashSaleRemindRepo.addFlashSaleRemind(flashSaleRemind)
        }
    }

    /**
     * Updates the given rows in place and returns the same list, or null when given null. Only
     * commodities already on REMIND or CANCEL_REMIND change. For example, if the key "t_c_g" is in
     * remindIdList, that commodity becomes CANCEL_REMIND; otherwise it becomes REMIND. Only the
     * row at position receives reminderMsg's message, which is null when reminderMsg is null.
     */
    fun getFlashList(
        flashList: List<FlashSaleModel>?,
        remindIdList: List<String>,
        position: Int,
        reminderMsg: FlashSaleRemindMsg?
    ): List<FlashSaleModel>? {
        flashList?.forEachIndexed { index, flashModel ->
            flashModel.flashSaleCommodity?.run {
                val key = createRemindId(tabDisplayId, displayId, groupDisplayId)
                XLog.i("FlashSaleFragmentViewModel", "notifyDataSetChanged list.contains(key): $key, list: $remindIdList")
                if (ctaType == FlashSaleCommodity.CtaType.REMIND || ctaType == FlashSaleCommodity.CtaType.CANCEL_REMIND) {
                    ctaType =
                        if (remindIdList.contains(key)) {
                            FlashSaleCommodity.CtaType.CANCEL_REMIND
                        } else {
                            FlashSaleCommodity.CtaType.REMIND
                        }
                    if (index == position) {
                        wordings?.reminder = reminderMsg?.message
                    }
                }
            }
        }
        return flashList
    }

    suspend fun getFlashSaleRemind(params: Map<String, Any>?): FlashSaleRemindMsg? {
        return try {
            // A null params map is sent as an empty map. The call runs in the caller's coroutine
            // context, because no dispatcher is switched here.
            val responseModel = ApiRepository.getFlashSaleReminderMessage(params.orEmpty())
            if (responseModel.isSuccess) {
                responseModel.data
            } else {
                // On a non-success response or an exception, loading is hidden, the error is
                // reported, and null is returned, so callers only need to check for null.
                hideLoading()
                showToastOrAlert(responseModel)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    fun createRemindId(tabDisplayId: String?, displayId: String?, groupDisplayId: String?): String {
        // String concatenation turns a null part into the text "null". For example, (null, "5",
        // "g") gives "null_5_g". Stored ids only match when built from the same three values.
        return tabDisplayId + "_" + displayId + "_" + groupDisplayId
    }

    fun getFlashSaleRemindBody(tabDisplayId: String?,
                               displayId: String?,
                               groupDisplayId: String?,
                               isCancel: Boolean,
                               source: String?,
                               itemId: Any?,
                               contractDisplayId: Any?)
            : Map<String, Any?> {
        // Null arguments stay in the map as entries with null values rather than being left out.
        val params = mapOf(
            "tab_display_id" to tabDisplayId,
            "commodity_display_id" to displayId,
            "group_display_id" to groupDisplayId,
            "cancel" to isCancel,
            "source_site" to source,
            "item_id" to itemId,
            "contract_display_id" to contractDisplayId)
        return params
    }
}

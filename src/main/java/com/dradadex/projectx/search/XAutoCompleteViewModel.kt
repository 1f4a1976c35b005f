/*
 * Holds the state behind an auto-complete search screen: LiveData for keyword suggestions,
 * commodity guesses, hot keywords, search bar text and a mixed adapter list, plus merchant-search
 * flags. Network data comes from ApiRepository, either through the suspend getAutoCompleteData or
 * through getRecommendCommodity, which launches on the IO dispatcher. Failures go to the
 * BaseViewModel helpers hideLoading, showToastOrAlert and handleException. The setters that take
 * AutoCompleteData split it into the separate LiveData streams, while search history is read and
 * written through the injected HistoryRepository in viewModelScope coroutines.
 */
package com.dradadex.projectx.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.AutoCompleteData
import com.dradadex.projectx.model.AutoCompleteDataKeyword
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XAutoCompleteRowData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.room_database.repo.HistoryRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class XAutoCompleteViewModel(private val repository: HistoryRepository) : BaseViewModel() {

    val autoCompleteDataLiveData: MutableLiveData<List<AutoCompleteDataKeyword>?> by lazy {
        MutableLiveData<List<AutoCompleteDataKeyword>?>()
    }

    val guessYouRLookingForDataLiveData: MutableLiveData<List<XProjSearchResultDataCommodity>?> by lazy {
        MutableLiveData<List<XProjSearchResultDataCommodity>?>()
    }

    /**
     * postValue lets this run off the main thread; observers get the value later on the main
     * thread, and only the last of several quick posts is delivered.
     */
    private fun setGuessYouRLookingForDataLiveData(listCommodity: List<XProjSearchResultDataCommodity>?) {
        guessYouRLookingForDataLiveData.postValue(listCommodity)
    }

    val hotKeyWordsListLiveData: MutableLiveData<List<String>?> by lazy {
        MutableLiveData<List<String>?>()
    }

    val searchBarTextLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val searchWithTextActionLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Returns the private mutable instance itself, so the screen can observe it and can also write
     * to it.
     */
    fun doSearchWithTextActionLiveData(): MutableLiveData<String> = searchWithTextActionLiveData

    var mIsFromMerchantSearch: Boolean = false
    var merchantId: String? = null
        private set
    val isMerchantSearch: Boolean
        get() {
            // True when the flag is set or merchantId is non-blank: a false flag with merchantId
            // "123" gives true, while a false flag with merchantId null or "  " gives false.
            return !(!mIsFromMerchantSearch && merchantId.isNullOrBlank())
        }
    val isNotMerchantSearch: Boolean
        get() {
            return !(isMerchantSearch)
        }

    fun setMerchantId(storeId: String) {
        merchantId = storeId
    }

    fun setIsThisSearchFrom(
        isFromMerchantSearch: Boolean,
    ) {
        mIsFromMerchantSearch = isFromMerchantSearch
    }

    fun setAutoCompleteDataLiveData(listAutoCompleteDataKeyword: List<AutoCompleteDataKeyword>?) {
        autoCompleteDataLiveData.postValue(listAutoCompleteDataKeyword)
    }

    fun setAutoCompleteAndGuessYouLikeDataLiveData(autoCompleteData: AutoCompleteData?) {

        // A null result clears both streams by posting null to each.
        if (autoCompleteData == null) {
            setAutoCompleteDataLiveData(null)
            setGuessYouRLookingForDataLiveData(null)
            return
        }

        // 下方有 links 在 auto-complete List中
        val listAutoCompleteDataKeyword = autoCompleteData.keywords
        // A null keyword list posts nothing, so the previous suggestions stay visible; the same
        // holds for commodities below.
        if (listAutoCompleteDataKeyword != null) {
            setAutoCompleteDataLiveData(listAutoCompleteDataKeyword)
        }

        val listCommodity = autoCompleteData.commodities
        if (listCommodity != null) {
            setGuessYouRLookingForDataLiveData(listCommodity)
        }
    }

    fun setHotKeyWordsListLiveData(hotKeyWordsList: List<String>?) {
        hotKeyWordsListLiveData.postValue(hotKeyWordsList)
    }

    fun setSearchBarTextLiveData(
        searchBarText: String,
    ) {
        searchBarTextLiveData.postValue(searchBarText)
    }

    fun onSoftKeyboardEnterClicked(
        searchBarText: String,
    ) {
        // Uses setValue instead of postValue, so this must be called on the main thread, and
        // observers are notified before it returns.
        searchWithTextActionLiveData.value = searchBarText
    }

    // region auto-complete list adapter
    private val _autoCompleteListLiveData = MutableLiveData<List<Any>>()
    val autoCompleteListLiveData: LiveData<List<Any>>
        get() = _autoCompleteListLiveData

    // Links first, then one row per keyword with its commodity count
    fun setAutoCompleteAdapterList(autoCompleteData: AutoCompleteData) {

        // Two links and three keywords give five items, with the links at indices 0 and 1. A
        // keyword with commoditiesCount 12 gets greyText "12件". Because the list is List<Any>,
        // observers must check each item's type.
        val completeList = autoCompleteData
            .let {
                val tmpAutoCompleteList = mutableListOf<Any>()

                it.links?.let {
                    tmpAutoCompleteList.addAll(it)
                }

                it.keywords?.forEach { keyword ->
                    tmpAutoCompleteList.add(
                        XAutoCompleteRowData(
                            text = keyword.keyword,
                            greyText = "${keyword.commoditiesCount}件"
                        ),
                    )
                }

                // Copies the builder into a read-only list before it is posted.
                tmpAutoCompleteList.toList()
            }

        _autoCompleteListLiveData.postValue(completeList)
    }

    fun setAutoCompleteList(autoCompleteList: List<XAutoCompleteRowData>) {
        // Replaces any mixed list with rows only, using setValue, so this must be called on the
        // main thread.
        _autoCompleteListLiveData.value = autoCompleteList
    }
    // endregion

    // region recommend commodity
    val recommendCommodityLiveData: LiveData<PersonalizedItems>
        get() = _recommendCommodityLiveData

    /**
     * The getter above has no backing field and reads this only when called, so declaring it
     * afterwards is harmless.
     */
    private val _recommendCommodityLiveData =
        MutableLiveData<PersonalizedItems>()

    fun getRecommendCommodity() {
        // Runs on the IO dispatcher, so results must reach LiveData through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val personalizedItems = try {
                ApiRepository.getRecommendCommodity(
                    getDeviceHash(),
                    1,
                )
            } catch (exception: Exception) {
                hideLoading()
                handleException(exception, true)
                null
            }

            if (personalizedItems != null) {
                val data = personalizedItems.data
                // Success needs both errCode "0000" and non-null data. This branch posts the data
                // and does not call hideLoading.
                if (personalizedItems.errCode == "0000" && data != null) {
                    _recommendCommodityLiveData.postValue(data)
                } else {
                    hideLoading()
                    showToastOrAlert(personalizedItems)
                }
            } else {
                hideLoading()
            }
        }
    }
    // endregion

    suspend fun getAutoCompleteData(customKeywords: String): AutoCompleteData? {
        // Runs in the caller's coroutine context. It returns null both for an unsuccessful result
        // and for a thrown exception, so callers cannot tell the two apart.
        return try {
            val downloadResult = ApiRepository.getAutoCompleteData(customKeywords)
            if (downloadResult.isSuccess) {
                downloadResult.data
            } else {
                hideLoading()
                showToastOrAlert(downloadResult)
                null
            }
        } catch (exception: Exception) {
            hideLoading()
            handleException(exception)
            null
        }
    }

    var dejavuRef: String = ""

    // region Room database
    val searchHistoryRecords: LiveData<List<XProjHistory>>
        get() = repository.searchKeywordHistoryRecords

    /**
     * Returns the Job so callers can join or cancel the insert.
     */
    fun saveKeywordToSearchHistory(history: XProjHistory): Job =
        viewModelScope.launch {
            // Null, empty or whitespace-only keywords are never stored.
            val historyKeywordNotBlank = (
                !history.keyword.isNullOrBlank()
                )
            if (historyKeywordNotBlank) {
                repository.insert(history)
            }
        }

    fun clearSearchHistory(): Job {
        return viewModelScope.launch {
            repository.clearAll()
        }
    }
    // endregion
}

/*
 * Loads search results page by page for Paging, using the server's page token as the key. Each
 * load sends the keyword, sort and filter map to the repository and records show_hint_text. It
 * then publishes a total count to the optional LiveData and returns a forward-only page. Failures
 * become error results instead of propagating.
 */
package com.dradadex.projectx.search.adapter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.XLog

class SearchResultDataPagingSource(
    val searchKeyword: String, private val sortBy: String, private val sortDir: String, val queryMap: ArrayMap<String, String?>? = null,
    private val bottomSheetTotalResultCountLiveData: MutableLiveData<Int>? = null
) : PagingSource<String, XProjSearchResultDataCommodity>() {
    private val tag = SearchResultDataPagingSource::class.java.simpleName
    var showHintText = false

    /**
     * With reuse off, Paging treats a next key that repeats an earlier one as an error instead of
     * loading it again.
     */
    override val keyReuseSupported: Boolean
        get() = false

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XProjSearchResultDataCommodity> {
        return try {
            XLog.d(tag, "load params.key=${params.key} , searchKeyword=$searchKeyword, queryMap=$queryMap")
            // The first load has a null key, so the request goes out with an empty page token.
            val response = ApiRepository.postSearchResultByKeyword(searchKeyword, sortBy, sortDir, params.key ?: "", queryMap as ArrayMap<String, Any>?)

            val sharedData = response.data
            // Only a non-null flag overwrites showHintText; a response without it keeps the last
            // value.
            sharedData?.show_hint_text?.let {
                showHintText = it
            }
            // While the hint text is shown, the published count is 0 whatever paging.total holds.
            if (sharedData?.show_hint_text == true) {
                bottomSheetTotalResultCountLiveData?.postValue(0)
            } else {
                bottomSheetTotalResultCountLiveData?.postValue(sharedData?.paging?.total ?: 0)
            }
            XLog.d(tag, "load params.key=${params.key} , searchKeyword=$searchKeyword, queryMap=$queryMap, commodities.size=${sharedData?.commodities?.size}, data?.paging?.total=${sharedData?.paging?.total}, data=${response.data}")

            var nextKey = sharedData?.nextPageToken
            nextKey = if (nextKey.isNullOrBlank()) {
                // We just use "Page Token" to know if it still has more pages.
                // So make "next_key" null if "nextPageToken" is empty, and STOP paging.
                null
            } else {
                nextKey
            }
            XLog.i(tag, "before LoadResult ,nextKey=$nextKey")
            LoadResult.Page(
                data = sharedData?.commodities ?: listOf(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            XLog.e(tag, "e : $e")
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, XProjSearchResultDataCommodity>): String? {
        return null
    }
}

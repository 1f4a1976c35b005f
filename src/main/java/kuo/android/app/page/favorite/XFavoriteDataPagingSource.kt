/*
 * Loads favorite commodities forward for Paging: load turns the String key into a page number (1
 * when absent), fetches that page with the fixed queryMap, posts the favorite count and returns
 * the items with the next key. Any exception becomes LoadResult.Error.
 */
package kuo.android.app.page.favorite

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.XFavoriteDataCommodity
import com.dradadex.projectx.utils.XLog

class XFavoriteDataPagingSource(private val queryMap: Map<String, String>, private val favoriteCountLiveData: MutableLiveData<Int?>?) : PagingSource<String, XFavoriteDataCommodity>() {
    private val tag = XFavoriteDataPagingSource::class.java.simpleName
    private val defaultPage: Int = 1
    override suspend fun load(params: LoadParams<String>): LoadResult<String, XFavoriteDataCommodity> {
        return try {
            XLog.d(tag, "load params.key=" + params.key + " , queryMap=" + queryMap)
            // A key that is not numeric throws here, and the catch turns it into LoadResult.Error.
            val response = ApiRepository.getFavoriteList(params.key?.toInt() ?: defaultPage, queryMap)
            XLog.d(tag, "load params.key=" + params.key + " , queryMap=" + queryMap +
                    ", commodities.size=" + response.data?.commodities?.size +", data?.paging?.total=" + response.data?.paging?.total+ ", data=" + response.data)
            // postValue may be called from a background thread; a missing count posts null.
            favoriteCountLiveData?.postValue(response.data?.favoriteCount?.count)
            // No next page when there are no pages or the current page is the last one
            val nextKey = if (response.data != null && response.data?.paging?.totalPages != 0 && response.data?.paging?.currentPage != response.data?.paging?.totalPages)
                (params.key?.toInt() ?: defaultPage) + 1
            else
                null

            // For example, key "2" with currentPage 2 of 5 gives nextKey 3, while currentPage 5 of
            // 5 gives null and paging stops.
            XLog.i(tag, "before LoadResult ,nextKey=" + nextKey)
            // prevKey is always null; missing commodities yield an empty page.
            LoadResult.Page(
                response.data?.commodities ?: emptyList(),
                null,
                nextKey?.toString()
            )

        } catch (e: Exception) {
            XLog.e(tag, "e : " + e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, XFavoriteDataCommodity>): String? {
        // Pages only load forward (prevKey is null), so refresh restarts at page 1.
        return defaultPage.toString()
    }


}

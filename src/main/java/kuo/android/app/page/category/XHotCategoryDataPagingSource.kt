/*
 * Loads pages of hot-category commodities from `ApiRepository` for the Paging library. Page
 * numbers serve as the keys, stored as strings, and paging only moves forward. The filter map is
 * fixed when the source is created and is sent with every page request. Any failure becomes a
 * `LoadResult.Error` instead of being thrown.
 */
package kuo.android.app.page.category

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HotCategoryCommodities
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.utils.XLog

class XHotCategoryDataPagingSource(
    private val queryMap: Map<String, String>
) : PagingSource<String, HotCategoryCommodity>() {
    private val TAG = XHotCategoryDataPagingSource::class.java.simpleName
    private val initialPage = 1
    override suspend fun load(params: LoadParams<String>): LoadResult<String, HotCategoryCommodity> {
        return try {
            XLog.d(TAG, "load params.key=${params.key} , queryMap=${queryMap}")
            val apiRepository = ApiRepository
            // A null key, as on the first load, starts at page 1. A key of "3" requests page 3. A
            // key that isn't a number throws `NumberFormatException`, and the catch below reports
            // it as a `LoadResult.Error`.
            val nextPage = params.key?.toInt() ?: this.initialPage
            val response: BaseResponse<HotCategoryCommodities> = apiRepository.getHotCategoryCommodities(
                nextPage,
                queryMap
            )
            XLog.d(
                TAG,
                "load params.key=${params.key} , queryMap=${queryMap}, commodities.size=${response.data?.commodities?.size}" +
                    ", data?.paging?.total=${response.data?.paging?.total}" +
                    ", data=${response.data}"
            )
            // Paging ends when `totalPages` is 0 or when `currentPage` equals `totalPages`. If
            // `paging` is missing, both sides compare null to null, so that also ends paging.
            // Otherwise the next key is the request page plus one: key "2" with `currentPage` 2
            // and `totalPages` 5 gives "3".
            val nextKey = if (response.data?.paging?.totalPages == 0) {
                null
            } else if (response.data?.paging?.currentPage == response.data?.paging?.totalPages) {
                null
            } else {
                (params.key?.toInt() ?: this.initialPage)
                    .plus(1)
                    .toString()
            }
            XLog.i(TAG, "before LoadResult ,nextKey=${nextKey}")
            // `prevKey` is always null, so the list only appends and never loads backwards. A
            // response with no commodities still yields an empty page.
            LoadResult.Page(
                data = response.data?.commodities
                    ?: emptyList(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            XLog.e(TAG, "e : ${e}")
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh always restarts at page 1, regardless of where the user has scrolled.
     */
    override fun getRefreshKey(state: PagingState<String, HotCategoryCommodity>): String {
        return initialPage.toString()
    }

}

/*
 * Serves cart recommendation items for the Paging library as one page, fetched by site from
 * ApiRepository. It has no coupon side output.
 */
package kuo.android.app.page.cart

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem

class CartRecommendItemDataSource(private val sourceSite: String) : PagingSource<Int, HomeRecommendAllItem>() {
    private val tag = CartRecommendItemDataSource::class.java.simpleName

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
        try {
            // params.key is never read, so every load or refresh repeats the same request.
            val response = ApiRepository.getCartRecommend(sourceSite)
            // Null prevKey and nextKey end paging after this first page.
            return LoadResult.Page(
                    data = if (response.data?.items.isNullOrEmpty()) ArrayList()
                    else response.data?.items!!,
                    prevKey = null,
                    nextKey = null
            )
        } catch (exception: Exception) {
            // Any exception from the request becomes an error state for the pager instead of being
            // thrown.
            return LoadResult.Error(exception)
        }
    }

    /**
     * Returns 1 when no anchor exists; the key has no effect on load.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? = state.anchorPosition ?: 1
}

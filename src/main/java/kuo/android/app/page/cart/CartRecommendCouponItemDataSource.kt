/*
 * Loads cart recommendation items for the Paging library as one page, fetched by site from
 * ApiRepository, and posts the coupon from the same response to an optional LiveData. Both page
 * keys are null, so the pager never asks for more.
 */
package kuo.android.app.page.cart

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartRecommendCoupon
import com.dradadex.projectx.model.HomeRecommendAllItem

class CartRecommendCouponItemDataSource(private val sourceSite: String, private val couponLiveData: MutableLiveData<CartRecommendCoupon?>?) : PagingSource<Int, HomeRecommendAllItem>() {
    private val tag = CartRecommendCouponItemDataSource::class.java.simpleName
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
        try {
            // The request ignores params, so every load or refresh fetches the whole list again.
            val response =  ApiRepository.getCartRecommendCouponItem(sourceSite)
            /**分享優惠券*/
            couponLiveData?.postValue(response.data?.coupon)

            // A missing or empty item list becomes an empty page instead of an error.
            return LoadResult.Page(
                    data = if (response.data?.items.isNullOrEmpty()) ArrayList()
                    else response.data?.items!!,
                    prevKey = null,
                    nextKey = null
            )
        } catch (exception: Exception) {
            // On failure the coupon LiveData is not posted, so it keeps its previous value.
            return LoadResult.Error(exception)
        }
    }

    /**
     * Falls back to 1 when there is no anchor; load ignores the key anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? = state.anchorPosition ?: 1
}

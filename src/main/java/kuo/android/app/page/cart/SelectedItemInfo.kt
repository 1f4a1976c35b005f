/*
 * Value-compared pair of two strings, skuId and commodityId.
 */
package kuo.android.app.page.cart

data class SelectedItemInfo(
    val skuId: String,
    val commodityId: String
)

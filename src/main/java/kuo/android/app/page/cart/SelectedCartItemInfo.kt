/*
 * Holds a nullable cartItemId with two Int fields, check and uncheckOthers.
 */
package kuo.android.app.page.cart

data class SelectedCartItemInfo(
    val check: Int,
    val uncheckOthers: Int,
    val cartItemId: String?
)

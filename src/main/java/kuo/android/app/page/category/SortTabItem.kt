/*
 * Holds one sort tab; direction and icon are mutable, and direction defaults to "desc".
 */
package kuo.android.app.page.category

data class SortTabItem(val title: String, val name: String, var direction: String = "desc", var icon: Int? = null)

/*
 * Holds account data: coupon tabs, one profile and banner-style menu entries.
 */
package kuo.android.app.model

class AccountData {
    var tabs: List<Coupon2> = ArrayList()
    var profile: ProfileInfo = ProfileInfo()
    var menus: List<BannerItem> = ArrayList()
}

/*
 * Extends Item with ranking display fields and its own list of RankingTabItemTag entries, which
 * default to empty or false.
 */
package kuo.android.app.model

import java.util.ArrayList

class RankingListItem : Item() {
    var is_personal: Boolean = false
    var after_discount_price: String = ""
    var item_wording: String = ""
    var badge_img: String = ""
    var rcmd_background_img: String = ""
    var rankingTabItemTags: ArrayList<RankingTabItemTag> = ArrayList<RankingTabItemTag>()
}

/*
 * Holds one item shown under a tab category, adding its category index, position, discounted
 * price, tags and tab type to Item. hotSaleCount defaults to 1 and category_name to "unknown".
 */
package kuo.android.app.model.pojo

import kuo.android.app.model.Item

class PriteNexResponse_tabs_categories_items : Item() {
    var categoryPosition : Int = 0
    var position : Int = 0
    var afterDiscountPrice : String = ""
    var tagsAttribute = ArrayList<PriteNexResponse_tabs_categories_items_tags>()
    var limitedTimeItemStringType: String? = ""
    var hotSaleCount : Int = 1
    var category_name : String = "unknown"
    var tabType : String = ""
}

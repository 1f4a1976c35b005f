/*
 * Holds a coupon page's texts, coupons and paging state; pageIndex starts as "0" and hasMore as
 * false.
 */
package app.model

import java.util.ArrayList

import kuo.android.app.model.ItemApi_couponTag

class CouponPage {
   var title =""
   var subtitle = ""
   var imageUrl =""
   var linkUrl =""
   var validity =""
   var rule = ""
   var amount = ""
   var pageIndex= "0"
   var coupons= ArrayList<ItemApi_couponTag>()
   var nextCursor = ""

    var tagText = ""
    var footer = ""

    var hasMore = false



    /**
     * Returns the first coupon whose keyWord equals the argument, or null when none match or the
     * list is empty.
     */
    fun findCouponTag(keyWord:String):ItemApi_couponTag?{
        for (i in 0 until coupons.size) {
            if (coupons[i].keyWord == keyWord) {
                return coupons[i]
            }
        }
        return null
    }

}

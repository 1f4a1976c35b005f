/*
 * Serializable coupon menu entry; its button starts enabled until data says otherwise.
 */
package kuo.android.app.model

import java.io.Serializable

class CouponMenuList : Serializable {
    var menu_name: String = ""
    var type: String = ""
    var deeplink: String = ""
    var btn_enable: Boolean = true
    var btn_text: String = ""
}

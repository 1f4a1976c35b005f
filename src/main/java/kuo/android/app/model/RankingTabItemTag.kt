/*
 * Serializable tag for a ranking item, holding its text, colours and discount flag.
 */
package kuo.android.app.model

import java.io.Serializable

class RankingTabItemTag : Serializable {
    var is_discount: Boolean = false
    var text: String = ""
    var text_color: String = ""
    var background_color: String = ""
    var border_color: String = ""
}

/*
 * Serializable label attached to an item, holding its text, its type, and its text, background and
 * border colours.
 */
package kuo.android.app.model.pojo

import java.io.Serializable

class PriteNexResponse_tabs_categories_items_tags: Serializable {

    var text : String = ""
    var type : String = ""
    var textColor : String = ""
    var backgroundColor : String = ""
    var borderColor : String = ""
}

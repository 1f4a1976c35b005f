package kuo.android.app.model.pojo

import java.io.Serializable

/**
 * Serializable, so tag objects can be put into an Intent or Bundle.
 */
class PriteNexResponse_tabs_categories_items_tags: Serializable {

    var text : String = ""
    var type : String = ""
    var text_color : String = ""
    var background_color : String = ""
    var border_color : String = ""
}

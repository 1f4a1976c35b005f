package kuo.android.app.model

import org.json.JSONArray

/** An entry of the shop's functional menu (item_api/functional_list), as the special pages list it. */
class MenuItem2 {
    var name = ""
    var image_url = ""
    var webLink = ""
    var device = ""
    var menu_type = ""
    var type = ""
    var limit_item = ""
    var menu_banner = ""
    var banner_url = ""
    var deeplink = ""
    var highlight = ""
    var special_display = ""
    var description = ""
    var bgless_img = ""
    var page_background_color = ""
    var items: JSONArray? = null
}

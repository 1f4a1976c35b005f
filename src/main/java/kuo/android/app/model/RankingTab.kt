/*
 * Serializable holder for one ranking tab's titles, type, links, excluded SKU text and Item list.
 * Four of its fields are private, so only this class can read them.
 */
package kuo.android.app.model

import java.io.Serializable
import java.util.ArrayList

class RankingTab : Serializable {
    var tab_title: String = ""
    var tab_name: String = ""
    var type: String = ""
    private var background_img: String = ""
    private var badge_img: String = ""
    private var subtitle: String = ""
    private var bgless_img: String = ""
    var title: String = ""
    var banner: String = ""
    var share_url: String = ""
    var tab_description: String = ""
    var excluded_sku_list: String = ""
    var items: ArrayList<Item> = ArrayList<Item>()
}

/*
 * Plain mutable holder of banner text, image and link fields, plus a list of tag links; every
 * string starts empty.
 */
package kuo.android.app.model

class BannerItem {
    var name: String = ""
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var image: String = ""
    var url: String = ""
    var tags: List<LinkItem> = ArrayList()
    var buttonText: String = ""
    var code: String = ""
    var label: String = ""
    var icon: String = ""
    var badge: String = ""
    var note: String = ""
}

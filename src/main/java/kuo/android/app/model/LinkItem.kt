/*
 * Mutable name, URL, label and icon strings, each empty; BannerItem uses it for tags.
 */
package kuo.android.app.model

class LinkItem {
    var name: String = ""
    var url: String = ""
    var label: String = ""
    var icon: String = ""
}

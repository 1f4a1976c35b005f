/*
 * Holds profile text, icon and styling strings, a list of ShareCouponItem entries, and nested
 * header, footer and settings objects, each created empty.
 */
package kuo.android.app.model

class ProfileInfo {
    var name: String = ""
    var title: String = ""
    var subtitle: String = ""
    var items: List<ShareCouponItem> = ArrayList()
    var icon: String = ""
    var badge: String = ""
    var color: String = ""
    var message: String = ""
    var header: KeyValuePair = KeyValuePair()
    var footer: CodeLabelPair = CodeLabelPair()
    var settings: ShareContent2 = ShareContent2()
}

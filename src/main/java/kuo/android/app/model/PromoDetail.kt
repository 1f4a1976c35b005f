/*
 * Flat mutable holder of fifteen promotional text, link, image and code strings, all empty until
 * set, with no behaviour of its own.
 */
package kuo.android.app.model

class PromoDetail {
    var name: String = ""
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var icon: String = ""
    var url: String = ""
    var image: String = ""
    var buttonText: String = ""
    var deeplink: String = ""
    var type: String = ""
    var code: String = ""
    var label: String = ""
    var hint: String = ""
    var note: String = ""
    var extra: String = ""
}

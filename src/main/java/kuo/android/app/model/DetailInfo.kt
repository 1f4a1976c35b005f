/*
 * Mutable holder of five strings, each empty at first, referenced by ProductInfo.detail.
 */
package kuo.android.app.model

class DetailInfo {
    var name: String = ""
    var info: String = ""
    var avatar: String = ""
    var role: String = ""
    var phone: String = ""
}

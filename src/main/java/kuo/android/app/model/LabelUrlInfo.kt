/*
 * Mutable label, URL and code strings, each empty by default.
 */
package kuo.android.app.model

class LabelUrlInfo {
    var label: String = ""
    var url: String = ""
    var code: String = ""
}

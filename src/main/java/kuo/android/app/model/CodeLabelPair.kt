/*
 * Mutable code and label pair, both strings empty by default.
 */
package kuo.android.app.model

class CodeLabelPair {
    var code: String = ""
    var label: String = ""
}

/*
 * Mutable record of a label, type, code and count, starting empty or zero.
 */
package kuo.android.app.model

class RewardItem {
    var label: String = ""
    var type: Int = 0
    var code: String = ""
    var count: Int = 0
}

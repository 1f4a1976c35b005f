/*
 * Mutable pair of a text, empty at first, and a false flag.
 */
package kuo.android.app.model

class FlagState {
    var text: String = ""
    var enabled: Boolean = false
}

/*
 * Mutable holder for a single text string, empty by default.
 */
package kuo.android.app.model

class Caption {
    var text: String = ""
}

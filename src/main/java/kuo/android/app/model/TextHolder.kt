package kuo.android.app.model

/**
 * Mutable holder of a single text that starts empty.
 */
class TextHolder {
    var text: String = ""
}

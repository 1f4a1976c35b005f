package kuo.android.app.model

/**
 * Mutable pair of a text, empty at first, and a false flag.
 */
class TextState {
    var text: String = ""
    var enabled: Boolean = false
}

package kuo.android.app.model

/**
 * 單一字串容器。
 *
 * @property value 所保存的字串。
 */
class SingleValue {
    /**
     * Starts as an empty string; the type is non-null, so null can never be stored.
     */
    var value: String = ""
}

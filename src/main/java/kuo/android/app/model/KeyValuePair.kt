/*
 * Mutable string key and value, both empty until set.
 */
package kuo.android.app.model

class KeyValuePair {
    var key: String = ""
    var `value`: String = ""
}

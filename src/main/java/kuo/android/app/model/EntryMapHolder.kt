/*
 * Wraps an insertion-ordered map from string keys to values of any type.
 */
package kuo.android.app.model

import java.util.LinkedHashMap

class EntryMapHolder {
    var entries: LinkedHashMap<String, Any> = LinkedHashMap()
}

/*
 * Mutable tier record whose fields start at zero, empty or false.
 */
package kuo.android.app.model

class PointTier {
    var id: Int = 0
    var level: Int = 0
    var name: String = ""
    var description: String = ""
    var enabled: Boolean = false
}

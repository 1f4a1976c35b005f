/*
 * Mutable holder for one message string, which starts out empty.
 */
package kuo.android.app.model

class Message2 {
    var message: String = ""
}

/*
 * Holds one comment's author, text and time, plus title, subtitle and untyped tags.
 */
package app.model

class CommentDetails {
    var nickname = ""
    var content = ""
    var publishTime = ""
    var avatarUrl = ""

    var title = ""
    var subtitle = ""
    var tags = ArrayList<Any>()
}

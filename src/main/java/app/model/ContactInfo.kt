package app.model

/**
 * The author of a feed post: id, name, a line about them and their picture; all start empty.
 */
class ContactInfo {
    var authorId = ""
    var displayName = ""
    var description = ""
    var avatarUrl = ""

}

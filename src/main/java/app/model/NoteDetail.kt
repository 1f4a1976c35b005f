/*
 * Holds a note's author, media, comments and counts; likeCount and commentCount are strings
 * starting at "0", owner and stats start null, and visible starts true.
 */
package app.model

import android.text.SpannableString

class NoteDetail {
    var id = ""
    var title = ""
    var liked = false

    var author = ""
    var avatar = ""
    var location = ""
    var createTime = ""

    var coverUrl = ""
    var tagLine = ""

    var images  = ArrayList<Any>()
    var comments = ArrayList<Any>()
    var owner: Category2? = null
    var following = false

    var visible = true

    var  styledText = SpannableString("")
    var likeCount ="0"
    var commentCount = "0"
    var summary :String =""
    var stats: ContactInfo? = null


}

/*
 * Holds the share title, link, image, description and QR code; shareType starts at 0.
 */
package app.model

class ShareInfo {
    var title = ""
    var shareUrl = ""
    var shareImage = ""
    var shareDesc = ""
    var shareType = 0
    var qrCode = ""
    var reportReason = ""
}

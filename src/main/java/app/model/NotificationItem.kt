package app.model

/** A push message in the notification centre; isRead is kept on the device. */
class NotificationItem {
    var id = ""
    var channel = ""
    var title = ""
    var message = ""
    var uri = ""
    var ts = ""
    var isRead = false
    /** The icon of its channel (PushCategory.iconPath). */
    var iconUrl = ""
}

package app.notification

/** The notification center as its link (/notification) opens it: the same page as NotificationFragment. */
class NotificationCenterFragment : NotificationFragment()

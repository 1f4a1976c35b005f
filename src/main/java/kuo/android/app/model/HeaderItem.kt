package kuo.android.app.model

/** A section title row of a special-event page. */
class HeaderItem(@JvmField val title: String)

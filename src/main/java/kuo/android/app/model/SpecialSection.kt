package kuo.android.app.model

/** A full-width section row of the new-user special page's list. */
class SpecialSection

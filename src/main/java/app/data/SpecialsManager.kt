package app.data

import kuo.android.app.model.Special

/**
 * The special-event pages open one another (a page, its "view more" page, a nested special), so the
 * specials shown are kept as a stack; the current one is the last opened.
 */
class SpecialsManager {
    companion object {
        @JvmField
        val instance = SpecialsManager()
        private val specials = ArrayList<Special>()

        @JvmStatic
        fun addSpecial(special: Special) {
            specials.add(special)
        }

        @JvmStatic
        fun setCurrentSpecial(special: Special) {
            specials.remove(special)
            specials.add(special)
        }

        @JvmStatic
        fun getCurrentSpecial(): Special? = specials.lastOrNull()

        @JvmStatic
        fun getLastSpecial(): Special? = specials.lastOrNull()

        @JvmStatic
        fun removeSpecial(special: Special?) {
            specials.remove(special)
        }
    }
}

package kuo.android.app.page.cart

import com.dradadex.projectx.widget.stickyHeader.StickyGridLayoutManager
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/** The cart's sections (banner, titles, groups, invalid items, spacers) in one adapter with a sticky header. */
class CartSectionAdapter : SectionedRecyclerViewAdapter() {

    /** The adapter position of the first section whose class is named [tag], or null. */
    fun findSectionPosition(tag: String): Int? {
        var position = 0
        for (i in 0 until sectionCount) {
            val section = getSection(i)
            if (!section.isVisible) continue
            if (section.javaClass.simpleName == tag) return position
            position += section.sectionItemsTotal
        }
        return null
    }

    fun showStickyHeader(layoutManager: StickyGridLayoutManager) {
        layoutManager.stickyHeaderVisible = true
    }

    fun hideStickyHeader(layoutManager: StickyGridLayoutManager) {
        layoutManager.stickyHeaderVisible = false
    }
}

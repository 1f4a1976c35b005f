package com.dradadex.projectx.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

/**
 * Gaps between search results: in grid layout 4dp around each half of a line (8dp between the two
 * columns), in list layout only a 1dp line under each row.
 */
class SearchResultSpaceItemDecoration(private val isGrid: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isGrid) {
            outRect.set(0, 0, 0, Utils.dpToPx(1))
            return
        }
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams
        val gap = Utils.dpToPx(4)
        if (lp != null && lp.spanSize == 1) {
            outRect.set(if (lp.spanIndex == 0) gap * 2 else gap, gap, if (lp.spanIndex == 0) gap else gap * 2, gap)
        } else {
            outRect.set(gap * 2, gap, gap * 2, gap)
        }
    }
}

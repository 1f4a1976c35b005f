package com.dradadex.projectx.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

/**
 * Spacing of a two-column commodity grid that follows mainItemCount full-width module rows (the
 * home list, the item page): the module rows get none, each grid cell an outer and an inner gap.
 */
class HomeGridItemDecoration(private val mainItemCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < mainItemCount) return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        // Full-width rows after the modules (a title, a footer) keep no offsets either.
        if (params != null && params.spanSize > 1) return
        val outer = Utils.dpToPx(12)
        val inner = Utils.dpToPx(4)
        val isLeft = params?.spanIndex?.let { it == 0 } ?: ((position - mainItemCount) % 2 == 0)
        outRect.left = if (isLeft) outer else inner
        outRect.right = if (isLeft) inner else outer
        outRect.bottom = Utils.dpToPx(8)
    }
}

/*
 * Gives every RecyclerView item the same fixed offsets on its left, top, right and bottom. Each
 * offset is in pixels as passed in, and a null margin counts as zero.
 */
package com.dradadex.projectx.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RowMarginItemDecoration(
    private val leftMargin: Int? = 0,
    private val topMargin: Int? = 0,
    private val rightMargin: Int? = 0,
    private val bottomMargin: Int? = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The assignments below overwrite whatever the base call set on outRect.
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = leftMargin ?: 0
        outRect.top = topMargin ?: 0
        outRect.right = rightMargin ?: 0
        outRect.bottom = bottomMargin ?: 0
    }
}

/*
 * Gives the items of a RecyclerView spacing of 12dp above and below, 4dp on the inner sides and
 * 16dp on the outer side of the first and last adapter positions. It adds no spacing at all when
 * the option count is zero or negative.
 */
package com.dradadex.projectx.reviewlist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.utils.Utils

class RvSpaceItemDecoration(private val filterOptionsCount : Int) : RecyclerView.ItemDecoration(){
    private val horizontalPadding : Int
    private val verticalPadding : Int
    private val lastOptionIndex : Int

    init {
        horizontalPadding = Utils.dpToPx(4)
        verticalPadding = Utils.dpToPx(12)
        // With 5 options the last index is 4. A non-positive count maps to 0, though
        // getItemOffsets returns before using it in that case.
        lastOptionIndex = when (this.filterOptionsCount > 0) {
            true -> this.filterOptionsCount - 1
            false -> 0
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (filterOptionsCount <= 0)
            return

        outRect.top = verticalPadding
        outRect.bottom = verticalPadding

        when {
            // Position 0 is tested first, so a single option gets 16dp on the left but only 4dp on
            // the right.
            parent.getChildAdapterPosition(view) == 0 -> {
                outRect.left = Utils.dpToPx(16)
                outRect.right = horizontalPadding
            }
            parent.getChildAdapterPosition(view) == lastOptionIndex -> {
                outRect.left = horizontalPadding
                outRect.right = Utils.dpToPx(16)
            }
            else -> {
                outRect.left = horizontalPadding
                outRect.right = horizontalPadding
            }
        }
    }
}

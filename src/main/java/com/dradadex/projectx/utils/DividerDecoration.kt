/*
 * RecyclerView decoration that leaves a bottom gap after each item, divider_height_dp converted to
 * pixels by Utils.dpToPx; nothing is drawn in the gap.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    var context: Context,
    var divider_height_dp: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = Utils.dpToPx(divider_height_dp)
    }
}

/*
 * Extends GridLayoutManager with a per-position height cache, a vertical scroll lock and
 * top-aligned smooth scrolling. onLayoutCompleted records each laid-out child's height.
 * computeVerticalScrollOffset and the height getters read those records, so they give partial
 * values until the positions involved have been laid out at least once. smoothScrollToPosition
 * passes the target to a snapping scroller, and setScrollEnabled gates canScrollVertically.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class PxGridLayoutManagerWithSmoothScroller : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val TAG = PxGridLayoutManagerWithSmoothScroller::class.java.simpleName
    /**
     * Maps each adapter position to its last measured height; entries here are only added or
     * overwritten, never removed.
     */
    private val childSizesMap: MutableMap<Int, Int>

    private var isScrollEnabled = true

    init {
        childSizesMap = LinkedHashMap()
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    override fun canScrollVertically(): Boolean {
        // When disabled, vertical scrolling is refused, because RecyclerView checks this before
        // scrolling vertically.
        return isScrollEnabled && super.canScrollVertically()
    }

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChild = getChildAt(0)!!
        val firstChildPosition = getPosition(firstChild)
        val scrolledY = -firstChild.y.toInt()
        var childHeight = 0

        // Adds one cached height per row, using the item at span index 0. For example, with
        // spanCount 2, first visible position 4, heights 100 at 0 and 120 at 2, and first child y
        // -30, the result is 220 + 30 = 250. Rows not yet measured add 0.
        for (i in 0 until firstChildPosition) {
            if (spanSizeLookup.getSpanIndex(i, spanCount) != 0) continue
            childHeight += if (childSizesMap[i] != null) childSizesMap[i]!! else 0
        }

        return childHeight + scrolledY
    }

    fun getFirstChildHeight(): Int {
        // Returns 0 until position 0 has been laid out.
        return childSizesMap[0] ?: 0
    }


    fun getSpecificChildHeight(position: Int): Int {
        return childSizesMap[position] ?: 0
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            // An IndexOutOfBoundsException from the base layout is printed and dropped instead of
            // propagating.
            super.onLayoutChildren(recycler, state)
        }catch (e:IndexOutOfBoundsException){
            e.printStackTrace()
        }

    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (it in 0 until childCount) {
            val childView = getChildAt(it)!!
            childSizesMap[getPosition(childView)] = childView.height
        }
    }

    private inner class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@PxGridLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            // Aligns the target item's top with the list's top edge instead of scrolling the
            // minimum distance.
            return SNAP_TO_START
        }
    }



}

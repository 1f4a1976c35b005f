/*
 * A RecyclerView decoration that adds spacing to items and, when hasIndexBar is true, draws a
 * horizontal scroll indicator near the bottom of the list: a gray track line with a colored
 * segment half its length sliding along it. getItemOffsets runs for each child during layout and
 * sets bottom and end offsets from the layout manager type and the item's position. onDrawOver
 * runs after the children are drawn and turns the horizontal scroll offset, range and extent into
 * a 0 to 1 progress value. It then draws the track and the highlight with one shared Paint,
 * changing its color before each line. Colors are held as resource ids and resolved through the
 * application context on every draw.
 */
package com.dradadex.projectx.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

/**
 * A null hasIndexBar acts as false, so no bottom space and no indicator. A null itemCount keeps
 * the bottom space but skips every end-offset rule.
 */
class LinePagerIndicatorDecoration(
    private val hasIndexBar: Boolean?,
    private val itemCount: Int?
) : RecyclerView.ItemDecoration() {

    private val TAG = LinePagerIndicatorDecoration::class.java.simpleName

    /**
     * Chosen once at construction; setColorActiveRes can replace it later.
     */
    private var colorActive = if (ProjectXInitializedManager.isFromBuy123()) {
        AppResources.color.color_orange_f6b
    } else {
        AppResources.color.color_red_f7422f
    }

    private var colorInactive = AppResources.color.color_gray_f0f0

    /**
     * 21dp in pixels, used only to place the line: its center sits half this height above the
     * bottom edge, e.g. density 2 gives 42px, so y = height - 21.
     */
    private val mIndicatorHeight = (DP * 21).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth = Utils.dpToPx(3).toFloat()

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength = Utils.dpToPx(40)

    /**
     * Padding between indicators.
     */
    private var mIndicatorItemPadding = 0f

    /**
     * Round caps extend each line by half the stroke width past both endpoints.
     */
    private val mPaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mIndicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    companion object {
        /**
         * The density comes from the system resources and is read once, when the class loads.
         */
        private val DP = Resources.getSystem().displayMetrics.density

    }

    /**
     * Integer division: an 81px track gives a 40px highlight.
     */
    private val mIndicatorHighlightLength = mIndicatorItemLength / 2

    private fun drawInactiveIndicators(
        canvas: Canvas,
        mIndicatorX: Float,
        mIndicatorY: Float
    ) {
        // The context must be set before the first draw, or the !! throws.
        mPaint.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorInactive)
        val start = mIndicatorX
        canvas.drawLine(start, mIndicatorY, start + mIndicatorItemLength,
            mIndicatorY, mPaint)
    }


    private fun drawHighlights(
        canvas: Canvas,
        mIndicatorX: Float,
        mIndicatorY: Float,
        highlightPosition: Float
    ) {
        mPaint.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorActive)

        // Calculate the highlight start offset with a percentage of the highlight length.
        val highlightStart = highlightPosition * mIndicatorHighlightLength

        // At progress 1 the highlight ends at the track's end. With an 80px track and progress
        // 0.5, it spans 20px to 60px past mIndicatorX.
        canvas.drawLine(
            mIndicatorX + highlightStart,
            mIndicatorY,
            mIndicatorX + mIndicatorHighlightLength + highlightStart, mIndicatorY, mPaint
        )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes every side before the rules below apply.
        super.getItemOffsets(outRect, view, parent, state)

        // This bottom space is kept by the outRect.set calls below, so the items they match
        // keep the same bottom space.
        if (hasIndexBar == true) {
            outRect.bottom = Utils.dpToPx(12)
        }

        val itemPosition = parent.getChildAdapterPosition(view)
        when {
            // In a staggered grid, the last two positions get a 12dp right offset. itemCount is
            // fixed at construction, so it is compared against it, not the adapter's current size.
            parent.layoutManager is StaggeredGridLayoutManager -> {
                if (itemCount == null) return
                if (itemPosition == itemCount-1 || itemPosition == itemCount-2) {
                    outRect.set(0, 0, Utils.dpToPx(12), outRect.bottom)
                }
            }
            parent.layoutManager is GridLayoutManager -> {
                if (itemCount == null) return
                // GridLayoutManager must be checked before the else branch, or grid lists would
                // take the linear rule.
                if (itemPosition == itemCount-1) {
                    // The last item gets zero offsets on every side except the bottom.
                    outRect.set(0, 0, 0, outRect.bottom)
                }
            }
            else -> {
                if (itemCount == null) return
                // Any other layout manager gives only the last item a 12dp right offset.
                if (itemPosition == itemCount-1) {
                    outRect.set(0, 0, Utils.dpToPx(12), outRect.bottom)
                }
            }
        }
    }


    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)

        // Centers the track horizontally in the RecyclerView.
        val indicatorStartX = (parent.width / 2f - mIndicatorItemLength / 2)

        // obtain the init position on Y axis
        val indicatorPosY = parent.height - mIndicatorHeight / 2f

        val count = parent.computeHorizontalScrollOffset()
        val range = parent.computeHorizontalScrollRange()
        val extent = parent.computeHorizontalScrollExtent()

        // Horizontal scroll progress, from 0 to 1
        val widthMultiplier: Float = count / (range - extent).toFloat()

        // Content that fits exactly gives 0 / 0, which is NaN, so nothing is drawn.
        if (widthMultiplier.isNaN()) {
            return
        }

        if (hasIndexBar == true) {
            // The track is drawn first so the highlight paints over it.
            drawInactiveIndicators(c, indicatorStartX, indicatorPosY)
            drawHighlights(c, indicatorStartX, indicatorPosY, widthMultiplier)
        }
    }

    /**
     * Takes a color resource id, not a color int. It takes effect on the next draw; nothing is
     * invalidated here.
     */
    fun setColorActiveRes(colorActive: Int) {
        this.colorActive = colorActive
    }

    fun setColorInactiveRes(colorInactive: Int) {
        this.colorInactive = colorInactive
    }

}

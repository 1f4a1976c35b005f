/*
 * Draws a short horizontal scroll indicator over a RecyclerView: a fixed grey track centred near
 * the bottom, and a highlight half its length that slides along it as the list scrolls. onDrawOver
 * turns the scroll offset into a progress value, then paints the track and the highlight on top of
 * it. Both use one shared Paint, whose colour is switched between the two. Bottom spacing and
 * drawing both happen only when hasIndexBar is true. Colours are held as resource ids and resolved
 * through the application context on every draw.
 */
package com.dradadex.projectx.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

class HomeCurationLinePagerIndicatorDecoration(private val hasIndexBar: Boolean?,
                                               private val itemCount: Int?) : RecyclerView.ItemDecoration() {
    private val TAG = HomeCurationLinePagerIndicatorDecoration::class.java.simpleName

    private val mIndicatorHeight: Int = (DP * 21).toInt()
    private val mIndicatorStrokeWidth: Float = Utils.dpToPx(3).toFloat()
    private val mIndicatorItemLength: Int = Utils.dpToPx(40)

    /**
     * Half of the 40dp track, so the highlight's start moves across the other 20dp as progress
     * goes from 0 to 1.
     */
    private val mIndicatorHighlightLength: Int = mIndicatorItemLength/2

    /**
     * This is a colour resource id, not a colour value; the default depends on isFromBuy123.
     */
    private var colorActive : Int = if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b
    else R.color.color_red_f7422f
    private var colorInactive = R.color.color_gray_f0f0

    // Paint Pen for both active and inactive
    private val mPaint: Paint = Paint()

    init {
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    /**
     * Pass a colour resource id, because drawing resolves it with ContextCompat.getColor.
     */
    fun setColorActiveRes(colorActive: Int) {
        this.colorActive = colorActive
    }

    fun setColorInactiveRes(colorInactive: Int) {
        this.colorInactive = colorInactive
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (hasIndexBar == true) {
            // Adds 12dp of space below each item, only when the index bar is shown.
            outRect.bottom = Utils.dpToPx(12)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // center horizontally, calculate width and subtract half from center
        // center vertically, calculate height and subtract half from center
        val indicatorTotalWidth = parent.width / 2f - mIndicatorItemLength / 2
        // The value above is the track's start X: half the parent's width minus 20dp. The line
        // sits 10.5dp (half of 21dp) above the parent's bottom edge.
        val indicatorStartY: Float = parent.height - mIndicatorHeight / 2f

        // scroll progress used to place the highlight
        val recyclerViewHorizontalOffset = parent.computeHorizontalScrollOffset()
        val recyclerViewHorizontalExtent = parent.computeHorizontalScrollExtent()
        // Each item counts as a third of the extent, and one extent is subtracted. Example: extent
        // 900 and itemCount 6 give 300 * 6 - 900 = 900, so an offset of 450 yields progress 0.5.
        val recyclerViewHorizontalRange = recyclerViewHorizontalExtent / 3.0 * (itemCount ?: 0) - recyclerViewHorizontalExtent
        val activePosition = recyclerViewHorizontalOffset.toFloat() / recyclerViewHorizontalRange.toFloat()
        XLog.e(TAG, "offset : $recyclerViewHorizontalOffset")
        XLog.e(TAG, "extent : $recyclerViewHorizontalExtent")
        // When offset and range are both zero, for example an extent of 0 before layout, the
        // division is 0/0 and nothing is drawn.
        if (activePosition.isNaN()) return

        // draw for real
        if (hasIndexBar == true) {
            drawInactiveIndicators(c, indicatorTotalWidth, indicatorStartY)
            drawHighlights(c, parent, indicatorTotalWidth, indicatorStartY, activePosition)
        }
    }

    private fun drawInactiveIndicators(
            c: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float
    ) {
        mPaint.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorInactive)

        // draw the inactive track
        val itemWidth = mIndicatorItemLength.toFloat()
        val start = indicatorStartX
        c.drawLine(start, indicatorPosY, start + itemWidth, indicatorPosY, mPaint)
    }

    private fun drawHighlights(c: Canvas, parent: RecyclerView, indicatorStartX: Float, indicatorPosY: Float, progress: Float) {
        mPaint.color = ContextCompat.getColor(ProjectXInitializedManager.applicationContext!!, colorActive)
        // calculate partial highlight
        val partialLength: Float = mIndicatorHighlightLength * ((if (progress>1f) progress%1 else progress))
        // draw the cut off highlight
        XLog.e(TAG,"partialLength : $partialLength , progress : $progress")
        // Progress above 1 keeps only its fractional part, so 1.25 places the highlight like 0.25.
        // With progress 0.5 and a 20dp highlight, the segment starts 10dp into the track and ends
        // 30dp in.
        c.drawLine(indicatorStartX + partialLength, indicatorPosY,
                indicatorStartX + partialLength+mIndicatorHighlightLength, indicatorPosY, mPaint)
    }

    companion object {
        /**
         * Density from the system display metrics, used to convert 21dp into pixels.
         */
        private val DP: Float = Resources.getSystem().displayMetrics.density
    }
}

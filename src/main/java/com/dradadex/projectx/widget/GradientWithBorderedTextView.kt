/*
 * Draws text in two passes, first as an outline in strokeColor and then filled with a diagonal
 * gradient from startColor to endColor over it. setContentColor replaces all four values and
 * redraws, onMeasure adds room for the stroke, and every non-null text gets a leading space.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import com.dradadex.projectx.utils.Utils

class GradientWithBorderedTextView : AutoResizeTextViewPx {
    private var startColor: Int = Color.BLACK
    private var endColor: Int = Color.BLACK
    private var strokeColor: Int = Color.BLACK
    private var strokeWidth: Int = Utils.dpToPx(1)

    private fun init() {
        setTextColor(startColor)
    }

    override fun onDraw(canvas: Canvas) {
        // TextView.onDraw resets the paint colour to the text colour, so the stroke colour is
        // applied through a shader, which overrides it.
        with(paint) {
            // draw stroked text
            style = Paint.Style.STROKE
            this.strokeWidth = this@GradientWithBorderedTextView.strokeWidth.toFloat()
            this.color = strokeColor
            this.shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                strokeColor, strokeColor, Shader.TileMode.CLAMP
            )
            super.onDraw(canvas)

            // draw filled text
            style = Paint.Style.FILL
            this.shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
            )
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds half the stroke width, for example a 4 px stroke turns a measured 100 px into 102
        // px.
        setMeasuredDimension(measuredWidth + strokeWidth / 2, measuredHeight)
    }

    fun setContentColor(startColor: Int, endColor: Int, strokeColor: Int, strokeWidth: Int) {
        this.startColor = startColor
        this.endColor = endColor
        this.strokeColor = strokeColor
        // Taken in pixels, unlike the 1 dp default; invalidate() only redraws, so the added width
        // waits for the next measure.
        this.strokeWidth = strokeWidth
        setTextColor(this.startColor)
        invalidate()
    }

    /**
     * Feeding getText() back stacks spaces, so "A" becomes " A" and then "  A".
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Every non-null text gets a leading space, and getText() returns it as well.
        super.setText(text?.let { " $it" }, type)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

}

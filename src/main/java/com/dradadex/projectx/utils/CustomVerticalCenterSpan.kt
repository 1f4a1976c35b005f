package com.dradadex.projectx.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * Draws its text at textSize (in sp) centred on the line's vertical middle, so a small "$" lines
 * up with the larger price beside it.
 */
class CustomVerticalCenterSpan(private val textSize: Int) : ReplacementSpan() {

    private fun spanPaint(paint: Paint): Paint = Paint(paint).apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this@CustomVerticalCenterSpan.textSize.toFloat(), Resources.getSystem().displayMetrics
        )
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        spanPaint(paint).measureText(text?.subSequence(start, end).toString()).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = spanPaint(paint)
        val fm = p.fontMetricsInt
        // Baseline that puts the text's middle on the middle of the line.
        val baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f
        canvas.drawText(text?.subSequence(start, end).toString(), x, baseline, p)
    }
}

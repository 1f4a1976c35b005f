/*
 * Draws a span's text on a rounded, filled rectangle inside a text layout. getSize reserves the
 * text's width, measured with the host paint. draw fills that width from top to bottom and then
 * draws the text on top. When a font size is given, the text is drawn with a resized copy of the
 * paint and shifted so it sits vertically centred in the rectangle.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan : ReplacementSpan {
    private var backgroundColor = 0
    private var textColor = 0
    /**
     * -1 means no size was given, so draw keeps the host paint.
     */
    private var fontSizeDp = -1f
    private var CORNER_RADIUS = 8F

    constructor(context: Context, backgroundColor: Int, textColor: Int) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        // This value is used as pixels as given, while the other constructor converts its radius
        // from dp.
        this.CORNER_RADIUS = 8f
    }

    constructor(context: Context, backgroundColor: Int, textColor: Int, cornerRadius: Float) {
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.CORNER_RADIUS = Utils.dpToPx(cornerRadius)
    }

    constructor(
        context: Context,
        backgroundColor: Int,
        textColor: Int,
        cornerRadius: Float,
        fontSizeDp: Float
    ) : this(context, backgroundColor, textColor, cornerRadius) {
        this.fontSizeDp = fontSizeDp
    }

    private fun getCustomTextPaint(paint: Paint): TextPaint {
        val customPaint = TextPaint(paint)
        customPaint.textSize = Utils.dpToPx(fontSizeDp)
        return customPaint
    }

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rect = RectF(x, top.toFloat(), x + measureText(paint, text, start, end), bottom.toFloat())

        // The host paint's colour is changed here and is not restored after drawing.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint)

        paint.color = textColor

        if (fontSizeDp > -1) {
            val customPaint = getCustomTextPaint(paint)
            val textOffset = customPaint.fontMetricsInt

            // This is the centre of the glyphs for a baseline at y. For example, y=40, ascent -30
            // and descent 8 give 29. With top 0 and bottom 50 the rectangle's centre is 25, so
            // deltaY is 4 and the baseline moves to 36.
            val textCentreY = (y + y + textOffset.ascent + textOffset.descent) / 2f
            val rectCentreY = (top + bottom) / 2f
            val deltaY = textCentreY - rectCentreY

            canvas.drawText(text, start, end, x, y - deltaY, customPaint)
        } else {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left unchanged, so the line height comes from the surrounding text.
        return Math.round(paint.measureText(text, start, end))
    }
}

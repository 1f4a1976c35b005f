/*
 * Applies a Compose DrawStyle to the TextPaint of the spanned text, so the text is drawn filled or
 * outlined.
 */
package app.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(private val style: DrawStyle):
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.apply {
            // Fill switches the paint to FILL. A Stroke copies its width, miter, join and cap,
            // converted to Paint values. Any other style, or a null paint, leaves the paint
            // unchanged.
            when (val currentStyle = this@PaintStyleSpan.style) {
                Fill -> {
                    setStyle(Paint.Style.FILL)
                }
                is Stroke -> {
                    setStyle(Paint.Style.STROKE)
                    setStrokeWidth(currentStyle.width)
                    setStrokeMiter(currentStyle.miter)
                    setStrokeJoin(currentStyle.join.toPaintJoin())
                    setStrokeCap(currentStyle.cap.toPaintCap())
                    // 路徑效果不套用到畫筆上
                    currentStyle.pathEffect
                    // Any path effect on the paint is cleared, and the stroke's own path effect is
                    // not applied.
                    setPathEffect(null)
                }
            }
        }
    }
}

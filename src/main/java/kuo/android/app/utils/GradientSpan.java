/*
 * GradientSpan takes the width of its text straight from the paint, so the box is exactly as wide
 * as the glyphs, with no padding. draw fills a rounded box from the line's top to its bottom with
 * a vertical gradient, then writes the text in white over it. It puts the paint's shader and
 * colour back afterwards, so text drawn later with the same Paint keeps its own look.
 */
package kuo.android.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/** Draws its text in white on a rounded box shaded from one colour to another (top to bottom). */
public class GradientSpan extends ReplacementSpan {
    private final int startColor, endColor;
    private final float radius;

    public GradientSpan(Context context, int startColor, int endColor, int radiusDp) {
        this.startColor = startColor;
        this.endColor = endColor;
        // The radius is converted from dp to pixels once, here: 4 dp at density 3.0 gives 12 px
        // corners.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height still comes from the surrounding text.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Shader shader = paint.getShader();
        // The gradient runs over the line's own top and bottom in canvas coordinates. CLAMP
        // repeats the end colours past those edges.
        paint.setShader(new LinearGradient(0, top, 0, bottom, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(text, start, end), bottom), radius, radius, paint);
        paint.setShader(shader);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(color);
    }
}

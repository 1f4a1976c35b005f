/*
 * Draws a filled circle and a ring centred in the view, then draws the normal text on top. Both
 * paints start transparent, so nothing shows until setSolidColor or setStrokeColor is called. Each
 * setter invalidates the view to redraw.
 */
package kuo.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn on a filled circle with a ring around it (badges, round buttons).
 */
public class CircularTextView extends AppCompatTextView {
    private static final float STROKE_WIDTH_DP = 1f;
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setColor(Color.TRANSPARENT);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is given in dp and converted to px using the screen density.
        strokePaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    public void setStrokeWidth(int dp) {
        strokePaint.setStrokeWidth(dp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setSolidColor(int color) {
        solidPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking off half the stroke keeps the ring inside the view. For example, a 40×30 px view
        // with a 2 px stroke gets a radius of 15 − 1 = 14.
        float radius = Math.min(cx, cy) - strokePaint.getStrokeWidth() / 2f;
        // A view too small for the stroke draws no circle.
        if (radius > 0) {
            canvas.drawCircle(cx, cy, radius, solidPaint);
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
        // The text is drawn last, so it sits on top of the circle.
        super.onDraw(canvas);
    }
}

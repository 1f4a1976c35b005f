/*
 * Fills the whole view with a triangle whose base runs along the top edge and whose tip is at the
 * bottom centre, in the paint colour, which is white unless setColor changes it.
 */
package kuo.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle pointing down (the arrow under a bubble).
 */
public class TriangleShapeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reused across draws and reset each time, so a change of size between frames is
     * picked up.
     */
    private final Path path = new Path();

    public TriangleShapeView(Context context) {
        this(context, null);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        // For a view 40 by 20, the corners are (0,0), (40,0) and (20,20).
        path.lineTo(getWidth() / 2f, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}

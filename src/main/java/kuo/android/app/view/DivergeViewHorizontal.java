package kuo.android.app.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

/**
 * DivergeView whose pictures sway from side to side on their way up: the two bends of each curve
 * go to opposite sides.
 */
public class DivergeViewHorizontal extends DivergeView {
    private boolean towardsLeft;

    public DivergeViewHorizontal(Context context) {
        super(context);
    }

    public DivergeViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DivergeViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected PointF controlPoint(PointF start, PointF end, float fraction) {
        towardsLeft = !towardsLeft;
        float sway = (0.25f + random.nextFloat() * 0.25f) * getWidth();
        float x = start.x + (end.x - start.x) * fraction + (towardsLeft ? -sway : sway);
        float y = start.y + (end.y - start.y) * fraction;
        return new PointF(x, y);
    }
}

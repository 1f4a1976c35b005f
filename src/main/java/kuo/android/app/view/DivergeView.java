package kuo.android.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floating pictures (the live stream's hearts): each startDiverge sends one bitmap from the bottom
 * centre up to the end point along a random curve, fading out on the way.
 */
public class DivergeView extends View {
    /** Gives the bitmap for the flag passed to startDiverge (null draws nothing). */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object flag);
    }

    private static final long DURATION_MS = 2500L;
    private static final long FRAME_MS = 16L;

    /** One picture on its way: a cubic curve from start to end, drawn at its share of the time. */
    protected static class DivergeInfo {
        final PointF start;
        final PointF control1;
        final PointF control2;
        final PointF end;
        final Object flag;
        final long startTime;

        DivergeInfo(PointF start, PointF control1, PointF control2, PointF end, Object flag, long startTime) {
            this.start = start;
            this.control1 = control1;
            this.control2 = control2;
            this.end = end;
            this.flag = flag;
            this.startTime = startTime;
        }
    }

    protected final Random random = new Random();
    private final List<DivergeInfo> diverges = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private DivergeViewProvider provider;
    private PointF startPoint;
    private PointF endPoint;

    public DivergeView(Context context) {
        this(context, null);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivergeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    /** Sends one more picture (the provider's bitmap for flag) on its way. */
    public void startDiverge(Object flag) {
        PointF start = startPoint != null ? startPoint : new PointF(getWidth() / 2f, getHeight());
        PointF end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0f);
        diverges.add(new DivergeInfo(start, controlPoint(start, end, 0.25f), controlPoint(start, end, 0.75f),
                end, flag, System.currentTimeMillis()));
        postInvalidateOnAnimation();
    }

    /** A point a fraction of the way from start to end, pushed sideways by chance. */
    protected PointF controlPoint(PointF start, PointF end, float fraction) {
        float x = start.x + (end.x - start.x) * fraction + (random.nextFloat() - 0.5f) * getWidth();
        float y = start.y + (end.y - start.y) * fraction;
        return new PointF(x, y);
    }

    /** The point of the cubic curve at t (0..1). */
    private static float bezier(float t, float p0, float p1, float p2, float p3) {
        float u = 1f - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        for (int i = diverges.size() - 1; i >= 0; i--) {
            DivergeInfo info = diverges.get(i);
            float t = (now - info.startTime) / (float) DURATION_MS;
            if (t >= 1f) {
                diverges.remove(i);
                continue;
            }
            Bitmap bitmap = provider != null ? provider.getBitmap(info.flag) : null;
            if (bitmap == null) {
                continue;
            }
            float x = bezier(t, info.start.x, info.control1.x, info.control2.x, info.end.x);
            float y = bezier(t, info.start.y, info.control1.y, info.control2.y, info.end.y);
            paint.setAlpha((int) (255 * (1f - t)));
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint);
        }
        if (!diverges.isEmpty()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}

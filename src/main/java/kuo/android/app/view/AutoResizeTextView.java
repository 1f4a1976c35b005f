/*
 * Remembers the largest text size, and on each layout steps the drawing size down 1 px at a time
 * until the text fits the width inside the compound padding. It stops at an 8 sp floor. Because
 * every pass starts again from the largest size, text that gets shorter grows back.
 */
package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that shrinks its text size until the text fits its width, down to a minimum.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;
    /**
     * This is the ceiling in px, taken from the style or from the last public setTextSize call.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    /** Sizes are worked out afresh on every layout here, so there is no cache to switch. */
    public void setEnableSizeCache(boolean enable) {
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // fitText calls super.setTextSize directly, so its own shrinking never lowers this
        // ceiling.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width excludes compound drawables and padding.
        fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight());
    }

    private void fitText(int available) {
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float size = maxTextSize;
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        paint.setTextSize(size);
        // For example, with a 48 px ceiling and 300 px of text in 250 px, the size drops by 1 px
        // until the text fits or reaches the 8 sp floor.
        while (size > min && paint.measureText(text, 0, text.length()) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // The size is set only when it changes, so the relayout it triggers measures the same size
        // and stops.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

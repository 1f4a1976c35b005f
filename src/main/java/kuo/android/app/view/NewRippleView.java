package kuo.android.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that shows a ripple when tapped (the favourite button of the product rows).
 */
public class NewRippleView extends FrameLayout {
    public NewRippleView(Context context) {
        this(context, null);
    }

    public NewRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
    }
}

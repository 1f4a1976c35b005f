package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * The app's video player view (ExoMedia's VideoView).
 */
public class MyEMVideoView extends VideoView {
    public MyEMVideoView(Context context) {
        super(context);
    }

    public MyEMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * The app's video player view (ExoMedia's VideoView). While a video loads or stands stopped its preview image
 * covers it; once prepared the video shows.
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

    /** Covers the player with its preview image (a stopped or loading video shows no stale frame). */
    public void setProgressBar(Context context) {
        getPreviewImageView().setVisibility(View.VISIBLE);
    }

    /** The video is ready: the preview image gives way to it. */
    public void onVideoPrepared() {
        getPreviewImageView().setVisibility(View.GONE);
    }
}

/*
 * Abstract base holding the views of a video item: the video view, its thumbnail, play and close
 * icons, an overlay layout and a title. It only assigns fields; subclasses map the layout's views
 * into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kuo.android.app.view.MyEMVideoView;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ImageView closeIcon;
    public final ImageView imageView;
    public final RelativeLayout overlayLayout;
    public final ImageView playIcon;
    public final ImageView thumbView;
    public final TextView titleView;
    public final MyEMVideoView videoView;

    /**
     * Four parameters are ImageViews and two are RelativeLayouts. Because they are matched by
     * position, passing them out of order compiles but puts, for example, the play icon in
     * closeIcon.
     */
    protected VideoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout container, MyEMVideoView videoView, RelativeLayout overlayLayout, ImageView playIcon, ImageView thumbView, ImageView closeIcon, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.videoView = videoView;
        this.overlayLayout = overlayLayout;
        this.playIcon = playIcon;
        this.thumbView = thumbView;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
    }
}

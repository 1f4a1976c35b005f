/*
 * Inflates the live header layout and looks up its views once by id, keeping them as public final
 * fields next to the root that getRoot returns. findViewById returns null rather than throwing, so
 * any field whose id is absent from the inflated tree stays null without error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradadex.projectx.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kuo.android.app.view.CircularTextView;
import kuo.android.app.view.MyEMVideoView;

/** The live area's header (live_player.xml): its action bar, the stream on air (video or cover) and its badges. */
public final class LivePlayerBinding implements ViewBinding {
    private final View root;
    public final MyEMVideoView liveVideo;
    public final YouTubePlayerView youtubePlayer;
    public final View playerOverlay;
    public final RelativeLayout videoLayout;
    public final RelativeLayout coverLayout;
    public final ImageView coverImage;
    public final TextView liveTitle;
    public final TextView liveBadge;
    public final TextView liveCount;
    public final CircularTextView liveTag;
    public final TextView sectionTitle;

    /**
     * The constructor is private, so inflate is the only way to build this binding; each lookup
     * searches the root itself and all of its descendants.
     */
    private LivePlayerBinding(View root) {
        this.root = root;
        liveVideo = root.findViewById(R.id.liveVideo);
        youtubePlayer = root.findViewById(R.id.youtubePlayer);
        playerOverlay = root.findViewById(R.id.playerOverlay);
        videoLayout = root.findViewById(R.id.videoLayout);
        coverLayout = root.findViewById(R.id.coverLayout);
        coverImage = root.findViewById(R.id.coverImage);
        liveTitle = root.findViewById(R.id.liveTitle);
        liveBadge = root.findViewById(R.id.liveBadge);
        liveCount = root.findViewById(R.id.liveCount);
        liveTag = root.findViewById(R.id.liveTag);
        sectionTitle = root.findViewById(R.id.sectionTitle);
    }

    public static LivePlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand keeps the inflated view, not the
        // parent, as the root; parent must be non-null when attachToParent is true, or addView
        // throws.
        View view = inflater.inflate(R.layout.live_player, parent, false);
        if (attachToParent) parent.addView(view);
        return new LivePlayerBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

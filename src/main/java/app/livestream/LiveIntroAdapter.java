/*
 * Builds the intro page for one streamer. Each row is a LiveHistoryStickyBlock shown as two
 * stacked sections, each with a title, a fixed subtitle and a nested vertical RecyclerView. The
 * first section lists the videos of the streamer whose id was given to the constructor, found by
 * looking that id up in the block's intro list; the second section lists the block's oldVideos. A
 * section is hidden when it has nothing to show, and otherwise gets a fresh LiveStreamBlockAdapter
 * on each bind, with headerCount passed to the spacing decoration of both nested lists.
 */
package app.livestream;

import com.dradadex.projectx.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveHistoryStickyBlock;
import kuo.android.app.model.LiveStreamer;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.SpaceItemDecoration2;

public class LiveIntroAdapter extends RecyclerView.Adapter {
    private static final String TAG = "y";

    /**
     * Shared image options. A placeholder shows while loading, for an empty URI and on failure.
     * Power-of-two subsampling and RGB_565 keep bitmap memory low. Images are cached on disk but
     * not in memory, and EXIF orientation is respected.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_placeholder)
            .showImageForEmptyUri(R.drawable.image_placeholder)
            .showImageOnFail(R.drawable.image_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    private Context context;
    private MyBaseAppCompatActivity activity;

    private List items;
    private String streamerId = "";
    /**
     * These hold only the adapters created by the most recent bind; each bind replaces them.
     */
    private LiveStreamBlockAdapter liveVideoAdapter;
    private LiveStreamBlockAdapter oldVideoAdapter;
    private int headerCount = 0;


    WindowManager windowManager;
    DisplayMetrics metrics;
    float density;
    float screenWidthDp;
    Display display;

    public static LiveIntroAdapter newInstance(Context context, List items, String streamerId, int headerCount) {
        return new LiveIntroAdapter(context, items, streamerId, headerCount);
    }

    // Constructor.
    public LiveIntroAdapter(Context context, List items, String streamerId, int headerCount) {
        this.context = context;
        // The constructor's context must be a MyBaseAppCompatActivity, or this cast throws
        // ClassCastException.
        this.activity = (MyBaseAppCompatActivity) context;
        this.items = items;
        this.streamerId = streamerId;
        this.metrics = context.getResources().getDisplayMetrics();

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.density = this.context.getResources().getDisplayMetrics().density;
        // Converts the width from pixels to dp. For example, 1080 px at density 3.0 gives 360 dp.
        this.screenWidthDp = this.metrics.widthPixels / density;
        display.getMetrics(this.metrics);
        this.headerCount = headerCount;
        Logger.error(TAG, "headerCount : " + headerCount);

        // This is set in the constructor because RecyclerView refuses to change stable-id mode
        // once the adapter has registered observers, which happens when it is attached.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so row 2 reports id 2 whichever block it holds.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LiveIntroViewHolder) {
            LiveIntroViewHolder holder = (LiveIntroViewHolder) viewHolder;
            LiveHistoryStickyBlock intro = (LiveHistoryStickyBlock) items.get(position);

            Logger.error(TAG, "streamer_id : " + streamerId);
            Logger.error(TAG, "getIntroList : " + intro.getIntroList().toString());
            // Looks up the streamer by streamerId in the block's intro map. With no entry the
            // result is null, which is handled below.
            LiveStreamer streamer = (LiveStreamer) intro.getIntroList().get(streamerId);

            // Testing for null first means size() is never called on a missing streamer. A
            // streamer with no videos hides the section the same way a missing one does.
            if (streamer == null || streamer.liveStreamerVideos.size() == 0) {
                holder.liveVideosContainer.setVisibility(View.GONE);
            } else {
                holder.liveVideosContainer.setVisibility(View.VISIBLE);
                Logger.error(TAG, "streamList liveStreamerVideos : " + streamer.liveStreamerVideos.size());
                holder.liveVideosTitle.setTypeface(ApplicationService.getTypeface());
                holder.liveVideosTitle.setText(context.getString(R.string.streamer_videos_title));
                holder.liveVideosSubtitle.setText(" 直播主影片");

                // The layout manager and decoration are added only on a holder's first bind. A
                // recycled holder already has both, so this check stops decorations piling up and
                // multiplying the spacing.
                if (holder.liveVideosList.getLayoutManager() == null) {
                    Logger.error(TAG, "layout manager null");
                    holder.liveVideosList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    holder.liveVideosList.addItemDecoration(new SpaceItemDecoration2(50, LinearLayoutManager.VERTICAL, headerCount));
                }

                // A new adapter is made on every bind, replacing whatever list the recycled holder
                // showed before.
                liveVideoAdapter = new LiveStreamBlockAdapter(context, streamer.liveStreamerVideos, "livelistintro", "live_intro_streamer_video", LinearLayoutManager.VERTICAL);
                holder.liveVideosList.setAdapter(liveVideoAdapter);
            }

            // This section is shown or hidden independently of the streamer section, so both can
            // be hidden at once.
            if (intro.oldVideos.size() == 0) {
                holder.oldVideosContainer.setVisibility(View.GONE);
            } else {
                holder.oldVideosContainer.setVisibility(View.VISIBLE);
                holder.oldVideosTitle.setTypeface(ApplicationService.getTypeface());
                holder.oldVideosTitle.setText(context.getString(R.string.old_videos_title));
                holder.oldVideosSubtitle.setText(" 好物開箱");

                if (holder.oldVideosList.getLayoutManager() == null) {
                    Logger.error(TAG, "layout manager null");
                    holder.oldVideosList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    holder.oldVideosList.addItemDecoration(new SpaceItemDecoration2(50, LinearLayoutManager.VERTICAL, headerCount));
                }

                oldVideoAdapter = new LiveStreamBlockAdapter(context, intro.oldVideos, "livelistintro", "live_intro_old_video", LinearLayoutManager.VERTICAL);
                holder.oldVideosList.setAdapter(oldVideoAdapter);
            }
        }
    }

    public static class LiveIntroViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public RelativeLayout liveVideosContainer;
        public TextView liveVideosTitle;
        public TextView liveVideosSubtitle;
        public RecyclerView liveVideosList;
        public RelativeLayout oldVideosContainer;
        public TextView oldVideosTitle;
        public TextView oldVideosSubtitle;
        public RecyclerView oldVideosList;

        public LiveIntroViewHolder(View v) {
            super(v);
            rootView = v;
            liveVideosContainer = (RelativeLayout) v.findViewById(R.id.live_intro_streamer_container);
            liveVideosTitle = (TextView) v.findViewById(R.id.live_intro_streamer_title);
            liveVideosSubtitle = (TextView) v.findViewById(R.id.live_intro_streamer_subtitle);
            liveVideosList = (RecyclerView) v.findViewById(R.id.live_intro_streamer_list);
            oldVideosContainer = (RelativeLayout) v.findViewById(R.id.live_intro_old_container);
            oldVideosTitle = (TextView) v.findViewById(R.id.live_intro_old_title);
            oldVideosSubtitle = (TextView) v.findViewById(R.id.live_intro_old_subtitle);
            oldVideosList = (RecyclerView) v.findViewById(R.id.live_intro_old_list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_intro, null);
        return new LiveIntroViewHolder(view);
    }

}

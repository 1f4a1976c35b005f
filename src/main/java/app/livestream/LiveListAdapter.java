/*
 * Outer live-list adapter: each row is a LiveStreamList rendered as one sticky-blocks layout with
 * up to three sections. Trailer blocks and history blocks are each shown through a vertical nested
 * LiveStreamBlockAdapter, and small history blocks go into a horizontal LiveHistoryAdapter2.
 * onBindViewHolder shows each section only when its list is non-empty and hides it otherwise.
 * Nested vertical lists get their layout manager and spacing decoration once per holder, while new
 * child adapters are built on every bind. Image loading is paused while the history list is
 * dragged or flung.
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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveStreamList;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.CircularTextView;
import kuo.android.app.view.MyEMVideoView;
import kuo.android.app.view.SpaceItemDecoration2;


/**
 * Rows are created from getItemViewType in onCreateViewHolder, then filled in onBindViewHolder.
 */
public class LiveListAdapter extends RecyclerView.Adapter {

    private static final String TAG = "b";

    private Context context;
    private MyBaseAppCompatActivity activity;
    WindowManager windowManager;
    Display display;
    /**
     * screenWidthDp is the screen width in density-independent pixels; for example, 1080 px at
     * density 3.0 gives 360.
     */
    float density, screenWidthDp;
    DisplayMetrics metrics;
    private List items;
    private String headerTitle = "";

    /**
     * Forwarded as the third argument of every SpaceItemDecoration2 this adapter adds.
     */
    private int headerCount = 0;

    /**
     * Replaced with a new instance on each bind that has trailer, history or small blocks, so each
     * field refers only to the most recently bound row.
     */
    private LiveStreamBlockAdapter blockAdapter, historyAdapter;
    private LiveHistoryAdapter2 thumbnailAdapter;
    /**
     * Shared image settings: a placeholder while loading, for an empty URI and on failure;
     * power-of-two downsampling; 16-bit RGB_565 bitmaps; caching on disk but not in memory.
     */
    public static DisplayImageOptions displayOptions2 = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_placeholder)
            .showImageForEmptyUri(R.drawable.image_placeholder)
            .showImageOnFail(R.drawable.image_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();


    /**
     * Plain factory; the fragment argument is passed on, but the constructor does not store it.
     */
    public static LiveListAdapter newInstance(Context context, List items, Fragment fragment, int headerCount) {
        return new LiveListAdapter(context, items, fragment, headerCount);
    }


    public LiveListAdapter(Context context, List items, Fragment fragment, int headerCount) {
        super();
        this.context = context;
        // Precondition: context must be a MyBaseAppCompatActivity, or construction fails with
        // ClassCastException.
        this.activity = (MyBaseAppCompatActivity) context;
        this.items = items;
        metrics = context.getResources().getDisplayMetrics();
        windowManager = (WindowManager) this.context.getSystemService(this.context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        density = context.getResources().getDisplayMetrics().density;
        // Computed from the metrics values before display.getMetrics below refills the same
        // metrics object.
        screenWidthDp = metrics.widthPixels / density;
        display.getMetrics(metrics);
        this.headerCount = headerCount;

        Logger.error(TAG, "headerCount : " + headerCount);
        // getItemId makes each id equal its position. With stable ids on, inserting or removing a
        // row changes the id of every row after it.
        setHasStableIds(true);
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        // Every position reports type 1, so onCreateViewHolder builds a StickyBlocksHolder for
        // each row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoBlockHolder) {


        } else if (holder instanceof StickyBlocksHolder) {

            StickyBlocksHolder stickyHolder = (StickyBlocksHolder) holder;
            // Each item must be a LiveStreamList whose three block lists are non-null, since each
            // one is sized below.
            LiveStreamList liveHistoryStickyBlocks = (LiveStreamList) items.get(position);

            // livestream trailer blocks
            if (0 != liveHistoryStickyBlocks.liveTrailerBlocks.size()) {

                stickyHolder.titleView.setTypeface(ApplicationService.getTypeface());
                stickyHolder.titleView.setText(context.getString(R.string.liveTrailerTitle));
                stickyHolder.subtitleView.setText(" 直播預告");
                stickyHolder.headerLayout.setVisibility(View.VISIBLE);

                // Layout manager and decoration are set only while the holder has none, so binding
                // a recycled holder again does not stack a second decoration.
                if (null == stickyHolder.trailerList.getLayoutManager()) {
                    Logger.error(TAG, "layout manager null");
                    stickyHolder.trailerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    stickyHolder.trailerList.addItemDecoration(new SpaceItemDecoration2(50, RecyclerView.VERTICAL, headerCount));
                }
                // A new child adapter is built on every bind, so the nested list always shows the
                // current row's trailer blocks rather than those of the row the holder last
                // showed.
                blockAdapter = new LiveStreamBlockAdapter(context, liveHistoryStickyBlocks.liveTrailerBlocks, "livelist", "trailer", RecyclerView.VERTICAL);
                stickyHolder.trailerList.setAdapter(blockAdapter);

            } else
                stickyHolder.headerLayout.setVisibility(View.GONE);


            Logger.error(TAG, "liveHistoryStickyBlocks.size() : " + liveHistoryStickyBlocks.liveHistoryStickyBlocks.size());

            // livestream history blocks
            if (0 != liveHistoryStickyBlocks.liveHistoryStickyBlocks.size()) {

                stickyHolder.stickyTitle.setTypeface(ApplicationService.getTypeface());
                stickyHolder.stickyTitle.setText(context.getString(R.string.liveHistoryTitle));
                stickyHolder.stickySubtitle.setText(" 好物開箱");
                stickyHolder.stickyLayout.setVisibility(View.VISIBLE);

                if (null == stickyHolder.historyList.getLayoutManager()) {
                    Logger.error(TAG, "layout manager null");
                    stickyHolder.historyList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    stickyHolder.historyList.addItemDecoration(new SpaceItemDecoration2(50, RecyclerView.VERTICAL, headerCount));
                }
                historyAdapter = new LiveStreamBlockAdapter(context, liveHistoryStickyBlocks.liveHistoryStickyBlocks, "livelist", "old", RecyclerView.VERTICAL);
                stickyHolder.historyList.setAdapter(historyAdapter);
                // Clearing first keeps exactly one scroll listener on a recycled holder; otherwise
                // each rebind would add another and the pause/resume calls would repeat.
                stickyHolder.historyList.clearOnScrollListeners();
                stickyHolder.historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The AbsListView constants share values with RecyclerView's scroll
                        // states: touch scroll 1 equals dragging and fling 2 equals settling.
                        // Loading therefore pauses while the list moves and resumes when it
                        // returns to idle (0).
                        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                            Logger.error(TAG, "pause");
                            ImageLoaderHolder.getImageLoader().pause();
                        } else {
                            Logger.error(TAG, "resume");
                            ImageLoaderHolder.getImageLoader().resume();
                        }
                    }
                });
            } else
                stickyHolder.stickyLayout.setVisibility(View.GONE);

            if (0 != liveHistoryStickyBlocks.liveHistorySmallBlocks.size()) {
                // Unlike the two vertical lists, this horizontal layout manager is replaced on
                // every bind and gets no spacing decoration.
                stickyHolder.stickyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                thumbnailAdapter = new LiveHistoryAdapter2(context, liveHistoryStickyBlocks.liveHistorySmallBlocks);
                stickyHolder.stickyList.setAdapter(thumbnailAdapter);
                stickyHolder.stickyList.setVisibility(View.VISIBLE);
            } else
                stickyHolder.stickyList.setVisibility(View.GONE);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Logger.error(TAG, "viewType : " + viewType);
        if(viewType == 0) {
            // Inflated with a null root, so layout_ attributes on the layout's root element are
            // not applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_video_block, null);
            return new VideoBlockHolder(itemView);
        } else {
            // Same null root as above; the sticky-blocks root's layout_ attributes are ignored.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_sticky_blocks, null);
            return new StickyBlocksHolder(itemView);
        }
    }

    /**
     * Holder for the single-video layout; it looks up the title, video, duration, action and badge
     * views once, at creation.
     */
    public static class VideoBlockHolder extends RecyclerView.ViewHolder {

        public TextView titleView, subtitleView, durationView;
        public TextView actionText;
        public RelativeLayout titleLayout, videoLayout, actionLayout;
        public MyEMVideoView videoView;
        public View view;
        public RelativeLayout badgeLayout;
        public ImageView badgeImage;
        public CircularTextView badgeText;

        public VideoBlockHolder(View itemView) {
            super(itemView);
            view = itemView;
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.videoBlockTitleLayout);
            titleView = (TextView) itemView.findViewById(R.id.videoBlockTitle);
            subtitleView = (TextView) itemView.findViewById(R.id.videoBlockSubtitle);

            videoLayout = (RelativeLayout) itemView.findViewById(R.id.videoBlockVideoLayout);
            videoView = (MyEMVideoView) itemView.findViewById(R.id.videoBlockVideoView);
            durationView = (TextView) itemView.findViewById(R.id.videoBlockDuration);

            actionLayout = (RelativeLayout) itemView.findViewById(R.id.videoBlockActionLayout);
            actionText = (TextView) itemView.findViewById(R.id.videoBlockActionText);

            badgeLayout = (RelativeLayout) itemView.findViewById(R.id.videoBlockBadgeLayout);
            badgeImage = (ImageView) itemView.findViewById(R.id.videoBlockBadgeImage);
            badgeText = (CircularTextView) itemView.findViewById(R.id.videoBlockBadgeText);
        }

    }

    /**
     * Holder for the sticky-blocks layout. Each header layout and the small-block list are shown
     * or hidden per section in onBindViewHolder.
     */
    public static class StickyBlocksHolder extends RecyclerView.ViewHolder {

        public TextView titleView, subtitleView;
        public RecyclerView trailerList;
        public RelativeLayout headerLayout;
        public View view;
        public RelativeLayout stickyLayout;
        public TextView stickyTitle, stickySubtitle;
        public RecyclerView historyList, stickyList;


        public StickyBlocksHolder(View itemView) {
            super(itemView);
            view = itemView;
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.trailerHeaderLayout);
            titleView = (TextView) itemView.findViewById(R.id.trailerTitle);
            subtitleView = (TextView) itemView.findViewById(R.id.trailerSubtitle);
            trailerList = (RecyclerView) itemView.findViewById(R.id.trailerList);

            stickyLayout = (RelativeLayout) itemView.findViewById(R.id.historyHeaderLayout);
            stickyTitle = (TextView) itemView.findViewById(R.id.historyTitle);
            stickySubtitle = (TextView) itemView.findViewById(R.id.historySubtitle);
            historyList = (RecyclerView) itemView.findViewById(R.id.historyList);
            stickyList = (RecyclerView) itemView.findViewById(R.id.stickyList);
        }
    }



}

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


public class LiveListAdapter extends RecyclerView.Adapter {

    private static final String TAG = "b";

    private Context context;
    private MyBaseAppCompatActivity activity2;
    WindowManager windowManager2;
    Display display2;
    float density2, screenWidthDp2;
    DisplayMetrics metrics2;
    private List items2;
    private String headerTitle = "";

    private int headerCount = 0;

    private LiveStreamBlockAdapter blockAdapter, historyAdapter;
    private LiveHistoryAdapter2 thumbnailAdapter;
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


    public static LiveListAdapter newInstance(Context context, List items, Fragment fragment, int headerCount) {
        LiveListAdapter adapter = null;
        adapter = new LiveListAdapter(context, items, fragment, headerCount);
        return adapter;
    }


    public LiveListAdapter(Context context, List items, Fragment fragment, int headerCount) {
        super();
        this.context = context;
        this.activity2 = (MyBaseAppCompatActivity) context;
        this.items2 = items;
        metrics2 = context.getResources().getDisplayMetrics();
        windowManager2 = (WindowManager) this.context.getSystemService(this.context.WINDOW_SERVICE);
        display2 = windowManager2.getDefaultDisplay();
        density2 = context.getResources().getDisplayMetrics().density;
        screenWidthDp2 = metrics2.widthPixels / density2;
        display2.getMetrics(metrics2);
        this.headerCount = headerCount;

        Logger.error(TAG, "headerCount : " + headerCount);
        setHasStableIds(true);
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items2.get(position);

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoBlockHolder) {


        } else if (holder instanceof StickyBlocksHolder) {

            StickyBlocksHolder holder2 = (StickyBlocksHolder) holder;
            LiveStreamList liveHistoryStickyBlocks = (LiveStreamList) items2.get(position);

            // livestream trailer blocks
            if (0 != liveHistoryStickyBlocks.liveTrailerBlocks.size()) {

                holder2.titleView.setTypeface(ApplicationService.getTypeface());
                holder2.titleView.setText(context.getString(R.string.liveTrailerTitle));
                holder2.subtitleView.setText(" 直播預告");
                holder2.headerLayout.setVisibility(View.VISIBLE);

                if (null == holder2.trailerList.getLayoutManager()) {
                    Logger.error(TAG, "layout manager null");
                    holder2.trailerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    holder2.trailerList.addItemDecoration(new SpaceItemDecoration2(50, RecyclerView.VERTICAL, headerCount));
                }
                blockAdapter = new LiveStreamBlockAdapter(context, liveHistoryStickyBlocks.liveTrailerBlocks, "livelist", "trailer", RecyclerView.VERTICAL);
                holder2.trailerList.setAdapter(blockAdapter);

            } else
                holder2.headerLayout.setVisibility(View.GONE);


            Logger.error(TAG, "liveHistoryStickyBlocks.size() : " + liveHistoryStickyBlocks.liveHistoryStickyBlocks.size());

            // livestream history blocks
            if (0 != liveHistoryStickyBlocks.liveHistoryStickyBlocks.size()) {

                holder2.stickyTitle.setTypeface(ApplicationService.getTypeface());
                holder2.stickyTitle.setText(context.getString(R.string.liveHistoryTitle));
                holder2.stickySubtitle.setText(" 好物開箱");
                holder2.stickyLayout.setVisibility(View.VISIBLE);

                if (null == holder2.historyList.getLayoutManager()) {
                    Logger.error(TAG, "layout manager null");
                    holder2.historyList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    holder2.historyList.addItemDecoration(new SpaceItemDecoration2(50, RecyclerView.VERTICAL, headerCount));
                }
                historyAdapter = new LiveStreamBlockAdapter(context, liveHistoryStickyBlocks.liveHistoryStickyBlocks, "livelist", "old", RecyclerView.VERTICAL);
                holder2.historyList.setAdapter(historyAdapter);
                holder2.historyList.clearOnScrollListeners();
                holder2.historyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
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
                holder2.stickyLayout.setVisibility(View.GONE);

            if (0 != liveHistoryStickyBlocks.liveHistorySmallBlocks.size()) {
                holder2.stickyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                thumbnailAdapter = new LiveHistoryAdapter2(context, liveHistoryStickyBlocks.liveHistorySmallBlocks);
                holder2.stickyList.setAdapter(thumbnailAdapter);
                holder2.stickyList.setVisibility(View.VISIBLE);
            } else
                holder2.stickyList.setVisibility(View.GONE);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Logger.error(TAG, "viewType : " + viewType);
        if(viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_video_block, null);
            return new VideoBlockHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_sticky_blocks, null);
            return new StickyBlocksHolder(itemView);
        }
    }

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

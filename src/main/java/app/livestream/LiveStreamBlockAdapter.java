/*
 * Adapter for a vertical list of LiveStreamBlock rows, each holding a nested list of that block's
 * streams through a new LiveStreamAdapter. A block whose type is "old" reports view type 1 and
 * gets the old-block background; any other type reports 0 and gets the live-block background. Both
 * view types inflate the same layout. category and section pass unchanged into every
 * LiveStreamAdapter. A spacing decoration and an image-loader pause/resume scroll listener are
 * attached once, on a holder's first bind.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveStreamBlock;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.SpaceItemDecoration2;


public class LiveStreamBlockAdapter extends RecyclerView.Adapter {

    private static final String TAG = "d";
    private Context context;
    DisplayMetrics metrics;
    WindowManager windowManager;
    Display display;
    float density, screenWidthDp;
    /**
     * Pixel sizes read from dimension resources and truncated by the int cast; for example, 12.75
     * becomes 12.
     */
    private int horizontalSpacing, verticalSpacing;
    private MyBaseAppCompatActivity activity;

    private List blocks;
    private LiveStreamAdapter streamAdapter;
    private boolean enabled = true;
    private String category = "", section = "";
    /**
     * Forwarded as the third argument of the SpaceItemDecoration2 added to each nested list.
     */
    private int headerCount = 0;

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

    /**
     * Its post-processor returns the bitmap unchanged. Unlike displayOptions, it sets no
     * placeholders and downsamples by integer factors.
     */
    private static DisplayImageOptions processedOptions = new DisplayImageOptions.Builder()
            .postProcessor(new BitmapProcessor() {
                @Override
                public Bitmap process(Bitmap bmp) {
                    return bmp;
                }
            })
            .cacheOnDisk(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public LiveStreamBlockAdapter(Context context, List blocks, String category, String section, int headerCount) {
        super();
        this.context = context;
        // Precondition: context must be a MyBaseAppCompatActivity, or construction fails with
        // ClassCastException.
        this.activity = (MyBaseAppCompatActivity) context;
        this.blocks = blocks;
        metrics = context.getResources().getDisplayMetrics();
        windowManager = (WindowManager) this.context.getSystemService(this.context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        density = context.getResources().getDisplayMetrics().density;
        screenWidthDp = metrics.widthPixels / density;
        display.getMetrics(metrics);
        horizontalSpacing = (int) this.context.getResources().getDimension(R.dimen.horizontalSpacing);
        verticalSpacing = (int) this.context.getResources().getDimension(R.dimen.verticalSpacing);
        this.category = category;
        this.section = section;
        this.headerCount = headerCount;

        Logger.error(TAG, "headerCount : " + headerCount);

        setHasStableIds(true);
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so with stable ids on, inserting or removing a block shifts the ids
        // of every later block.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        LiveStreamBlock block = (LiveStreamBlock) blocks.get(position);
        // block.type must be non-null, because equals is called on it. Only the exact string "old"
        // yields type 1.
        if(block.type.equals("old"))
            return 1;
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BlockHolder) {

            BlockHolder blockHolder = (BlockHolder) holder;
            LiveStreamBlock block = (LiveStreamBlock) blocks.get(position);

            // A fresh child adapter per bind, stored in a field that keeps only the latest one.
            streamAdapter = new LiveStreamAdapter(context, category, section, block);
            // A holder with no decoration yet has never been bound. The check runs before the
            // decoration is added, so both guarded steps below happen once per holder.
            boolean firstBind = blockHolder.streamList.getItemDecorationCount() == 0;
            // The layout manager is replaced on every bind, unlike the decoration and scroll
            // listener.
            blockHolder.streamList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            if (firstBind)
                blockHolder.streamList.addItemDecoration(new SpaceItemDecoration2(35, RecyclerView.VERTICAL, headerCount));
            blockHolder.streamList.setAdapter(streamAdapter);

            // Recomputes the view type from the block, so a recycled holder always gets its
            // current block's background.
            if(getItemViewType(position) == 0)
                blockHolder.streamList.setBackgroundColor(context.getResources().getColor(R.color.liveBlockBackground));
            else
                blockHolder.streamList.setBackgroundColor(context.getResources().getColor(R.color.oldBlockBackground));

            if (firstBind)
            blockHolder.streamList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The AbsListView values 1 and 2 match RecyclerView's dragging and settling
                    // states, so loading pauses while moving and resumes at idle.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        Logger.error(TAG, "pause");
                        ImageLoaderHolder.getImageLoader().pause();
                    } else {
                        Logger.error(TAG, "resume");
                        ImageLoaderHolder.getImageLoader().resume();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against parent without attaching, so the root's layout attributes apply;
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_block, parent, false);
        return new BlockHolder(itemView);
    }

    public static class BlockHolder extends RecyclerView.ViewHolder {

        public RecyclerView streamList;
        public View view;

        public BlockHolder(View itemView) {
            super(itemView);
            view = itemView;
            streamList = (RecyclerView) itemView.findViewById(R.id.blockStreamList);
        }
    }

}

/*
 * Lists past live streams as rows with a banner and a title; tapping a row opens a player activity
 * for that stream's recorded video. Each item is a LiveStreamBlock: its header supplies the title
 * and banner path, and its videoUrl is handed to the player in the "urlStream" extra. The
 * constructor's context is kept both as a Context and as the hosting activity, which starts the
 * player and sets the transition animation.
 */
package app.livestream;

import com.dradadex.projectx.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kuo.android.app.base.ItemBaseAdapter;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveStreamBlock;
import kuo.android.app.page.livestream.LiveHistoryStreamActivity;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.ImageLoaderHolder;

public class LiveHistoryAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private MyBaseAppCompatActivity activity;
    private List items;

    public LiveHistoryAdapter2(Context context, List items) {
        this.context = context;
        // The constructor's context must be a MyBaseAppCompatActivity, or this cast throws
        // ClassCastException.
        this.activity = (MyBaseAppCompatActivity) context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof LiveHistoryViewHolder) {
            LiveHistoryViewHolder holder = (LiveHistoryViewHolder) viewHolder;
            final LiveStreamBlock block = (LiveStreamBlock) items.get(position);
            holder.title.setText(block.liveStreamBlockHeader.name);
            // "https:" is prefixed to banner_src, so a scheme-relative path starting with "//"
            // becomes a full https URL. The image loads with the display options shared from
            // ItemBaseAdapter.
            ImageLoaderHolder.getImageLoader().displayImage("https:" + block.liveStreamBlockHeader.banner_src, holder.banner, ItemBaseAdapter.displayOptions);
            holder.rootView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    Intent intent = new Intent(getActivity(LiveHistoryAdapter2.this), LiveHistoryStreamActivity.class);
                    intent.putExtra("urlStream", block.videoUrl);
                    getActivity(LiveHistoryAdapter2.this).startActivity(intent);
                    // overridePendingTransition has to come right after startActivity to apply to
                    // this launch.
                    getActivity(LiveHistoryAdapter2.this).overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
                }
            });
        }
    }

    /**
     * A static accessor that lets the anonymous click listener reach the hosting activity.
     */
    static MyBaseAppCompatActivity getActivity(LiveHistoryAdapter2 ra) {
        return ra.activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's XML layout params
        // apply while RecyclerView handles attaching the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_history, parent, false);
        return new LiveHistoryViewHolder(view);
    }

    public static class LiveHistoryViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView banner;
        public TextView title;

        public LiveHistoryViewHolder(View v) {
            super(v);
            rootView = v;
            banner = (ImageView) v.findViewById(R.id.live_history_banner);
            title = (TextView) v.findViewById(R.id.live_history_title);
        }
    }

}

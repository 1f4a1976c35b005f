/*
 * Shows purchasable items under a live stream. It reuses the shared item adapter's row binding and
 * adds a tap handler that opens the item page for result. onCreateViewHolder inflates the live buy
 * row, and onBindViewHolder looks up the Item at the position and passes it to bindItemView, which
 * lets the base class fill the row before attaching the listener. A tap builds an Intent with the
 * position, SKU id, a live-origin flag and the stream URL, logs a tracking event, and starts the
 * item screen through IntentUtils from the adapter's context.
 */
package app.livestream;

import com.dradadex.projectx.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.utils.IntentUtils;

import java.util.List;

import kuo.android.app.base.ItemBaseAdapter;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.Item;
import kuo.android.app.page.livestream.LiveStreamingActivityNew;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.IntentKeys;

public class LiveBuyAdapter extends ItemBaseAdapter {

    protected Context context2;
    /**
     * getItemCount and onBindViewHolder read this list rather than any state kept by the base
     * class.
     */
    protected List items;

    WindowManager windowManager;
    DisplayMetrics metrics;
    float density;
    float screenWidthDp;
    Display display;

    // Constructor.
    public LiveBuyAdapter(Context context, List items) {
        super(context, null, "live", 0);
        this.context2 = context;
        this.items = items;
        this.metrics = context.getResources().getDisplayMetrics();

        windowManager = (WindowManager) this.context2.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.density = this.context2.getResources().getDisplayMetrics().density;
        // Converts the width from pixels to dp. For example, 1080 px at density 3.0 gives 360 dp.
        this.screenWidthDp = this.metrics.widthPixels / density;
        display.getMetrics(this.metrics);
    }

    @Override
    protected void bindItemView(final Item item, final int position, ItemViewHolder mviewHolder) {
        super.bindItemView(item, position, mviewHolder);
        try {
            // The try only guards registering the listener; an exception thrown inside onViewClick
            // at tap time is not caught here.
            mviewHolder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    Intent intent = new Intent();
                    // This is the position captured when the row was bound, not looked up again at
                    // tap time.
                    intent.putExtra("position", position);
                    intent.putExtra(IntentKeys.SKU_ID, item.skuid);
                    intent.putExtra("fromLive", true);
                    // streamUrl is read from LiveStreamingActivityNew's static field when the row is
                    // tapped, not when it is bound.
                    intent.putExtra("streamUrl", LiveStreamingActivityNew.streamUrl);

                    ApplicationService.trackEvent("live", "buy", String.valueOf(item.contractid), null);
                    // The referrer is set only when item.from is non-empty; otherwise the existing
                    // one is left in place.
                    if (!"".equals(item.from)) {
                        MyBaseAppCompatActivity.setDejavuRef(item.from);
                    }

                    // context2 must be an Activity. The cast happens only when the row is tapped.
                    IntentUtils.INSTANCE.intentToItemForResult((Activity) context2, intent, "a_live");
                }
            });
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A holder of any other type is left unbound.
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final Item item = (Item) items.get(position);
            bindItemView(item, position, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_buy, null);
        return new ItemViewHolder(view);
    }

}

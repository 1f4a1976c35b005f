/*
 * Extends LiveBuyAdapter so that tapping a row opens the item screen for result, with extras for
 * the row position, SKU, stream URL and a seek time. The parent binds each row first. This class
 * then sets its own click handler, which also logs an analytics event chosen by listType.
 */
package app.livestream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradadex.projectx.utils.IntentUtils;

import java.util.List;

import kuo.android.app.base.ItemBaseAdapter;
import kuo.android.app.model.Item;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.view.MyEMVideoView;

public class LiveHistoryAdapter extends LiveBuyAdapter {

	private String streamUrl;
	/**
	 * Held as Object. Only a MyEMVideoView supplies a seek time; any other value, including null,
	 * sends 0.
	 */
	private Object player;
	private String listType;

	public LiveHistoryAdapter(Context context, List items, String streamUrl, Object videoView, String listType) {
		super(context, items);
		this.streamUrl = streamUrl;
		this.player = videoView;
		this.listType = listType;
	}

	@Override
	protected void bindItemView(final Item item, final int position, ItemBaseAdapter.ItemViewHolder holder) {
		// Runs first so the listener set below replaces any click listener the parent put on
		// itemView.
		super.bindItemView(item, position, holder);

		// This try guards only the registration of the listener; anything thrown inside
		// onViewClicked at click time is not caught here.
		try{
			holder.itemView.setOnClickListener(new ClickListener() {
				@Override
				public void onViewClicked(View v) {
					Intent intent = new Intent();
					// position is captured at bind time, so it keeps its old value if rows move
					// without a rebind.
					intent.putExtra("position",position);
					intent.putExtra(IntentKeys.SKU_ID, item.skuid);
					intent.putExtra("fromLive", true);
					intent.putExtra("streamUrl", streamUrl);
					intent.putExtra("isHistoryStream", true);

					if(player instanceof MyEMVideoView)
						intent.putExtra("seekTime", ((MyEMVideoView) player).getCurrentPosition());
					else
						intent.putExtra("seekTime", 0);

					// equals is called on each constant, so a null or unmatched listType logs
					// nothing and does not throw.
					if("live_list_deeplink_hot_video".equals(listType))
						ApplicationService.logEvent(v.getContext(), "o_sitelivelisthot1");
					else if("live_list_hot_video".equals(listType))
						ApplicationService.logEvent(v.getContext(), "o_sitelivelisthot2");
					else if("old".equals(listType))
						ApplicationService.logEvent(v.getContext(), "o_sitelivelistrepeat2");
					else if("live_intro_streamer_video".equals(listType))
						ApplicationService.logEvent(v.getContext(), "o_sitetrailorstreamer2");
					else if("live_intro_old_video".equals(listType))
						ApplicationService.logEvent(v.getContext(), "o_sitetrailorrepeat2");

					// The view's context must be an Activity or this cast throws.
					IntentUtils.INSTANCE.intentToItemForResult((Activity) v.getContext(), intent, "a_live");
				}});
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
}

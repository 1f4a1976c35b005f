package kuo.android.app.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kuo.android.app.model.StampReward;
import kuo.android.app.model.StampsConfig;

/**
 * The stamp campaign of init_api/general as a block: its title, with details its rule and the
 * rewards a member can redeem.
 */
public class StampsCampaignView extends LinearLayout {
    public StampsCampaignView(Context context, boolean withDetails) {
        super(context);
        setOrientation(VERTICAL);
        StampsConfig stamps = StampsConfig.getInstance();
        addLine(stamps.title);
        if (!withDetails) return;
        addLine(stamps.detail + "（每滿 " + stamps.minConsumption + " 元得一點，每 " + stamps.step + " 點一份獎勵）");
        for (StampReward reward : stamps.rewards) {
            addLine(reward.title + "：" + reward.description + (reward.available ? "" : "（已兌換完）"));
        }
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        addView(line);
    }
}

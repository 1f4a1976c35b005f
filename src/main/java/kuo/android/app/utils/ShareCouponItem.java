/*
 * Passes all timer arguments on to CampaignCountDownTimer and then colours the given text view.
 */
package kuo.android.app.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** The share-coupon countdown: a {@link CampaignCountDownTimer} whose text has the given colour. */
public class ShareCouponItem extends CampaignCountDownTimer {
    public ShareCouponItem(Context context, long millisInFuture, long interval, TextView view, Handler handler, boolean inCampaign, boolean inSubsidization, int colorRes) {
        super(context, millisInFuture, interval, view, handler, inCampaign, inSubsidization);
        // colorRes is a colour resource id, resolved against the context. It is applied after the
        // parent constructor has run.
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}

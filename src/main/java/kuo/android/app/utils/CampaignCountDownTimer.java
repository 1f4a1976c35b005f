/*
 * Draws a countdown into a TextView as hours, minutes, seconds and a tenths digit, on each tick of
 * an Android CountDownTimer, with every number wrapped in a GradientSpan. The value shown is
 * millisUntilFinished minus the wall-clock time taken in the constructor. Once that difference
 * reaches -1 second or less, onTick draws the all-zero text through onFinish and sends message 1
 * to the given Handler. onFinish also runs when the CountDownTimer itself expires, and it cancels
 * the timer before drawing. Both paths build the same text layout, so their span offsets must
 * change together.
 */
package kuo.android.app.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.dradadex.projectx.R;

import java.util.Locale;

public class CampaignCountDownTimer extends CountDownTimer{
    private static final String TAG = "r";
    /**
     * Gets message 1 through obtainMessage(1).sendToTarget() when onTick sees the count fall to -1
     * second or below.
     */
    private Handler handler;
    private TextView count_down_timer;
    private Context context;
    /**
     * Wall-clock milliseconds at construction; onTick subtracts this from millisUntilFinished
     * before splitting the result into units.
     */
    private long start;

    public CampaignCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView count_down_timer, Handler handler, boolean is_in_campaign, boolean is_in_subsidization){
        super(millisInFuture, countDownInterval);
        Logger.debug(TAG,"new DailyItemCampaignCountDownTimer");
        this.context = context;
        this.count_down_timer = count_down_timer;
        this.start = System.currentTimeMillis();
        this.handler = handler;
    }

    @Override
    public void onFinish() {
        // Cancelling first stops the timer even when onFinish is reached from onTick rather than
        // from the timer's own expiry.
        this.cancel();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Number hour = 0;
        Number minute = 0;
        Number second = 0;
        Number tenth = 0;
        String twoDigitsH = String.format(Locale.getDefault(), "%02d", new Object[]{hour}).replace("-","");
        SpannableString countTimeH = new SpannableString(twoDigitsH);
        String twoDigitsM = String.format(Locale.getDefault(), "%02d", new Object[]{minute}).replace("-","");
        SpannableString countTimeM = new SpannableString(twoDigitsM);
        String twoDigitsS = String.format(Locale.getDefault(), "%02d", new Object[]{second}).replace("-","");
        SpannableString countTimeS = new SpannableString(twoDigitsS);
        String twoDigitsT = String.format(Locale.getDefault(), "%d", new Object[]{tenth}).replace("-","");
        SpannableString countTimeT = new SpannableString(twoDigitsT);

        // Each separator is five characters (two spaces, a unit character, two spaces), giving for
        // example " 00  時  00  分  00  秒  0 "; the span offsets below depend on that length.
        builder.append(" "+countTimeH+"  時  "+countTimeM+"  分  "+countTimeS+"  秒  "+countTimeT+" ");
        // Each span covers one number plus the single space on each side of it, and leaves the
        // unit characters unstyled; with two hour digits, 0 to H.length+2 covers indices 0 to 3.
        builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),0,countTimeH.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The minute span starts at H.length+5, the space just before the minutes; with two hour
        // digits that is index 7, and the span ends before index 11.
        builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5,countTimeH.length()+5+countTimeM.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5+countTimeM.length()+5,countTimeH.length()+5+countTimeM.length()+5+countTimeS.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tenths span starts from timer_tenth_color instead of the digit colour and runs to
        // the end of the builder, so it covers the tenths digit and the trailing space.
        builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_tenth_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5+countTimeM.length()+5+countTimeS.length()+5,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.count_down_timer.setText(builder);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Integer division truncates toward zero, so any difference from -999 to 999 ms gives
            // 0 seconds; only -1000 ms or less reaches the finish branch below.
            long seconds = (millisUntilFinished-this.start)/1000;
            // remaining time in tenths of a second
            long tenths = (millisUntilFinished-this.start)/100;
            if (seconds <= -1){
                onFinish();
                if (handler == null)
                    Logger.error(TAG,"mHandler == null");
                handler.obtainMessage(1).sendToTarget();
            }else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Hours are not wrapped at 24, so 90000 seconds shows as 25, and three-digit hours
                // still lay out correctly because the offsets use countTimeH.length(). Example: a
                // difference of 3725400 ms gives 3725 seconds, so hour 1, minute 2, second 5, and
                // 37254 tenths, which shows " 01  時  02  分  05  秒  4 ".
                Number hour = seconds / 3600;
                Number minute = seconds % (24*3600) % 3600 / 60;
                Number second = seconds % (24*3600) % 3600 % 60;
                // Each modulus divides the one before it evenly, so this reduces to tenths % 10,
                // the tenths digit. Example: 37254 tenths gives 4.
                Number tenth = Math.max(0L, tenths % (24*3600) % 3600 % 60 % 10);
                // A negative tenths value occurs when the difference is less than a second below
                // zero, e.g. -500 ms gives -5; it is clamped and shown as 0.
                String twoDigitsH = String.format(Locale.getDefault(), "%02d", new Object[]{hour}).replace("-","");
                SpannableString countTimeH = new SpannableString(twoDigitsH);
                String twoDigitsM = String.format(Locale.getDefault(), "%02d", new Object[]{minute}).replace("-","");
                SpannableString countTimeM = new SpannableString(twoDigitsM);
                String twoDigitsS = String.format(Locale.getDefault(), "%02d", new Object[]{second}).replace("-","");
                SpannableString countTimeS = new SpannableString(twoDigitsS);
                // Plain %d without padding is enough because tenth is always a single digit from 0
                // to 9.
                String twoDigitsT = String.format(Locale.getDefault(), "%d", new Object[]{tenth}).replace("-","");
                SpannableString countTimeT = new SpannableString(twoDigitsT);

                builder.append(" "+countTimeH+"  時  "+countTimeM+"  分  "+countTimeS+"  秒  "+countTimeT+" ");
                builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),0,countTimeH.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5,countTimeH.length()+5+countTimeM.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_digit_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5+countTimeM.length()+5,countTimeH.length()+5+countTimeM.length()+5+countTimeS.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new GradientSpan(this.context,this.context.getResources().getColor(R.color.timer_tenth_color),this.context.getResources().getColor(R.color.timer_gradient_end_color),8),countTimeH.length()+5+countTimeM.length()+5+countTimeS.length()+5,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.count_down_timer.setText(builder);
            }
        }catch (Exception e){
            // Any exception during formatting or notifying is printed and ignored, so a failed
            // tick does not stop later ones.
            e.printStackTrace();
        }
    }

}

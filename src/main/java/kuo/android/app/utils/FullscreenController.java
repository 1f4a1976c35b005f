/*
 * Switches an Activity between immersive full screen and normal display, and hides or shows the
 * given views together with the system bars. hideViews and showViews each replace the decor view's
 * whole set of system UI flags, so the last call wins.
 */
package kuo.android.app.utils;

import android.app.Activity;
import android.view.View;

public class FullscreenController {

    private Activity activity;
    private View[] views;

    public FullscreenController(Activity activity, View... views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * In sticky immersive mode a swipe shows the bars for a moment, and they hide again by
     * themselves.
     */
    private void setImmersiveFlags(View decorView) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private void setVisibleFlags(View decorView) {
        // Setting LAYOUT_STABLE on its own clears every hide flag that setImmersiveFlags set, so
        // both bars come back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void hideViews() {
        setImmersiveFlags(activity.getWindow().getDecorView());

        for (View view : views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void showViews() {
        setVisibleFlags(activity.getWindow().getDecorView());

        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }
}

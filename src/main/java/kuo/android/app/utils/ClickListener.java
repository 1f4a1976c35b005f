package kuo.android.app.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap within half a second. Subclasses override the hook
 * their code names (onViewClick, onViewClicked, onItemClick, onClicked or onSingleClick).
 */
public abstract class ClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < 500) return;
        lastClick = now;
        onViewClick(v);
    }

    public void onViewClick(View v) { onViewClicked(v); }

    public void onViewClicked(View v) { onItemClick(v); }

    public void onItemClick(View v) { onClicked(v); }

    public void onClicked(View v) { onSingleClick(v); }

    public void onSingleClick(View v) { }
}

/*
 * The manager adds a switch that can block vertical scrolling. Its smooth scroll lines the target
 * row up with the top of the list. After each layout, it records the height of the view at adapter
 * position 0 whenever that view is on screen.
 */
package kuo.android.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A grid whose smooth scroll puts the target at the top and that remembers its first row's height. */
public class GridLayoutManagerWithSmoothScroller extends GridLayoutManager {
    /**
     * This stays 0 until position 0 has been laid out. Once the list scrolls past that row, it
     * keeps the last height it saw.
     */
    private int firstChildHeight;

    public GridLayoutManagerWithSmoothScroller(Context context, int spanCount) {
        super(context, spanCount);
    }

    public int getFirstChildHeight() {
        return firstChildHeight;
    }

    private boolean scrollEnabled = true;

    /** Off while something covers the list (the campaign overview's "more" grid). */
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before it scrolls, so a false here also stops drags while the
        // cover is shown.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // With SNAP_TO_START the target's top lines up with the list's top. Without it,
                // the scroller only brings the target into view at the nearest edge.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Child index 0 is the top-left view on screen. Its height is taken only when that view is
        // adapter position 0, so in a grid this is the first row's first cell.
        if (getChildCount() > 0 && getPosition(getChildAt(0)) == 0) firstChildHeight = getChildAt(0).getHeight();
    }
}

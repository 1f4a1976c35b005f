/*
 * Computes the vertical scroll offset as the summed recorded heights of the positions above the
 * first attached child, plus how far that child sits above the top edge. Heights are recorded
 * after each layout and each scroll, so a position counts only once it has been attached.
 */
package kuo.android.app.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical LinearLayoutManager whose scroll offset is the real pixel distance scrolled: it
 * remembers the height of each item it has laid out, so rows of different heights add up right.
 */
public class LinearLayoutManagerAccurateOffset extends LinearLayoutManager {
    /**
     * Maps adapter position to the child height last seen there; nothing here removes entries, so
     * a height stays as recorded until that position is laid out again.
     */
    private final Map<Integer, Integer> childHeights = new HashMap<>();

    public LinearLayoutManagerAccurateOffset(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childHeights.put(getPosition(child), child.getHeight());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childHeights.put(getPosition(child), child.getHeight());
        }
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int firstPosition = getPosition(first);
        // A first child 40 px above the top has decorated top -40, adding 40; if row 2 is first
        // and rows 0 and 1 were recorded at 100 and 150 px, the offset is 290.
        int offset = -getDecoratedTop(first);
        for (int i = 0; i < firstPosition; i++) {
            // A position never laid out has no entry and counts as zero, so the offset can come
            // out low after a jump past unseen rows.
            Integer height = childHeights.get(i);
            offset += height != null ? height : 0;
        }
        return offset;
    }
}

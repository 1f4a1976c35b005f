/*
 * Puts half the gap on each side of every item, so two neighbours add up to the full gap while the
 * list edges get only half.
 */
package kuo.android.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal and vertical gaps in dp around every item of a list.
 */
public class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacingItemDecoration2(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        horizontal = (int) (horizontalDp * density);
        vertical = (int) (verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops odd pixels: a horizontal value of 15 px gives 7 px per side, so
        // the gap between items is 14 px.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}

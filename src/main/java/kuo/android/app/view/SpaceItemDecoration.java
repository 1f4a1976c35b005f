/*
 * Adds a right and bottom gap after each item except the last adapter item, with both sizes
 * converted from dp to pixels at construction.
 */
package kuo.android.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap after every item but the last: horizontal and vertical amounts in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpaceItemDecoration(Context context, int horizontalDp, int verticalDp) {
        float density = context.getResources().getDisplayMetrics().density;
        horizontal = (int) (horizontalDp * density);
        vertical = (int) (verticalDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A negative position means the view has no adapter position, and a null adapter has no
        // count; in both cases, and for the last item (position 4 of 5), the rect is left as
        // passed in.
        if (position < 0 || adapter == null || position == adapter.getItemCount() - 1) {
            return;
        }
        outRect.right = horizontal;
        outRect.bottom = vertical;
    }
}

package kuo.android.app.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px between the items of a list in orientation, none before the first
 * skipCount items (headers).
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;
    private final int orientation;
    private final int skipCount;

    public SpaceItemDecoration2(int space, int orientation, int skipCount) {
        this.space = space;
        this.orientation = orientation;
        this.skipCount = skipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position <= skipCount) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}

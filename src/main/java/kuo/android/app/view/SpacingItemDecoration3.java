package kuo.android.app.view;

import android.content.Context;

/**
 * Even gaps of spacing dp between the cells of a grid of spanCount columns.
 */
public class SpacingItemDecoration3 extends GridSpaceItemDecoration {
    public SpacingItemDecoration3(Context context, int spanCount, int spacingDp) {
        super(context, spanCount, spacingDp);
    }
}

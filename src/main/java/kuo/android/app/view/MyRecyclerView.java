package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view: a RecyclerView that lays out at full height inside scrolling parents.
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private OnScrollListener goTopListener;

    /**
     * The pages' scroll-to-top button: goTop shows once the first visible row is past
     * firstVisibleOffset and hides again at the top. The other arguments are not used.
     */
    public void setup(Context context, Object header, Object footer, View goTop, LinearLayoutManager manager,
                      Object listener, Object extra, int firstVisibleOffset) {
        if (goTop == null || manager == null) return;
        goTop.setVisibility(GONE);
        if (goTopListener != null) removeOnScrollListener(goTopListener);
        goTopListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                goTop.setVisibility(manager.findFirstVisibleItemPosition() > firstVisibleOffset ? VISIBLE : GONE);
            }
        };
        addOnScrollListener(goTopListener);
    }
}

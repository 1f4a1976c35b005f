package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs that scrolls sideways. The adapter names the tabs; one tab is selected at a time,
 * and a click on a tab reports its index.
 */
public class ScrollTabsViewBase extends HorizontalScrollView {
    public abstract static class TabAdapter {
        public abstract int getCount();

        public abstract String getTitle(int index);

        /** The tab's view; a plain text view with the title unless overridden. */
        public View createView(Context context, int index) {
            TextView tab = new TextView(context);
            tab.setText(getTitle(index));
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            return tab;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    protected final LinearLayout tabStrip;
    private OnTabClickListener tabClickListener;
    private int globalPosition;

    public ScrollTabsViewBase(Context context) {
        this(context, null);
    }

    public ScrollTabsViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            View tab = adapter.createView(getContext(), i);
            tab.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
            });
            tabStrip.addView(tab);
        }
        selectTab(globalPosition);
    }

    public void setTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setGlobalPosition(int position) {
        globalPosition = position;
    }

    public int getGlobalPosition() {
        return globalPosition;
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    /** Marks the tab at position selected and the others not, then brings it into view. */
    public void selectTab(int position) {
        globalPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        scrollTabs(position);
    }

    /** Scrolls so the tab at position shows near the start. */
    public void scrollTabs(int position) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        View tab = tabStrip.getChildAt(position);
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }
}
